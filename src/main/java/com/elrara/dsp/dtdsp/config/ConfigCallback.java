/*
 * Told by ConfigResponseHandler whether a config request succeeded or failed.
 */
package com.elrara.dsp.dtdsp.config;

interface ConfigCallback {
    void onSuccess();

    void onFailure();
}
