/*
 * Receives an ApiRequest's outcome: parseResponse turns a successful reply into T for onSuccess.
 */
package com.elrara.dsp.dtdsp.util.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseCallback<T> {

    void onFailure(int code, String msg);

    void onSuccess(T t);

    T parseResponse(JSONObject json) throws JSONException;
}
