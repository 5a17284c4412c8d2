/*
 * Single-method callback that RetryClickListener runs when the user asks to retry.
 */
package com.elrara.libs.h5;

public interface RetryCallback {
    void onRetry();
}
