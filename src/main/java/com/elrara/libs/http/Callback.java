/*
 * parse turns a ret-0 response into T for onSuccess, and failures reach onError.
 */
package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface Callback<T> {

    T parse(JSONObject json) throws JSONException;

    void onSuccess(T t);

    void onError(int code, String message);
}
