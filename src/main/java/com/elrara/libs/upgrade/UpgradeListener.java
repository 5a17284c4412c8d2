/*
 * Result callbacks for an upgrade config request: onSuccess with the parsed info, or onFailure.
 */
package com.elrara.libs.upgrade;

public interface UpgradeListener {
    public void onSuccess(UpgradeInfo info);
    public void onFailure();
}
