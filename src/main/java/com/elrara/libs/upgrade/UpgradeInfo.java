/*
 * Holds the upgrade text and links, and derives updateType in the constructor from three version
 * strings. If the current version is at or above latest, the type is 2. Otherwise it is 0 when
 * isForce is set or the current version is below lowVersion, and 1 in all other cases. Versions
 * are compared number by number, one dot-separated segment at a time.
 */
package com.elrara.libs.upgrade;

/**
 * 升级信息。升级类型：0 强制升级，1 可选升级，2 不需要升级
 */
public class UpgradeInfo {

    private String title;
    private String downloadUrl;
    private String desc;
    private String attachUrl;
    private String attachDesc;
    private int updateType;

    public UpgradeInfo(String currentVersion, String lowVersion, String latestVersion, boolean isForce,
                       String title, String downloadUrl, String desc, String attachUrl, String attachDesc) {
        this.title = title;
        this.downloadUrl = downloadUrl;
        this.desc = desc;
        this.attachUrl = attachUrl;
        this.attachDesc = attachDesc;

        // Example: current 1.2, low 1.3 and latest 2.0 give 0, since 1.2 is below both. With low
        // 1.0 and isForce false the result is 1. Current 2.0.0 against latest 2.0 gives 2.
        if (compareVersion(currentVersion, latestVersion) >= 0) {
            updateType = 2;
        } else if (isForce || compareVersion(currentVersion, lowVersion) < 0) {
            updateType = 0;
        } else {
            updateType = 1;
        }
    }

    // 按点分隔的数字逐段比较，缺少的段当作0
    private static int compareVersion(String v1, String v2) {
        // split takes a regex, so the dot has to be escaped; a null version throws here.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        // Comparing 1.10 with 1.9 finds 10 > 9 and returns 1, where a plain text comparison would
        // give the reverse.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public String getAttachDesc() {
        return attachDesc;
    }

    public int getUpdateType() {
        return updateType;
    }
}
