/*
 * Handles the server's reply to a delete request: parse ignores the body and returns an empty
 * string, and onSuccess then removes the flagged entity from the manager's cache. After an error
 * the entity stays flagged for the next syncAll.
 */
package com.elrara.apps.carcare.care.state;

import com.elrara.libs.http.Callback;

import org.json.JSONObject;

class DeleteCallback implements Callback<Object> {
    final CarCareStateManager manager;
    final CarCareStateEntity entity;

    DeleteCallback(CarCareStateManager manager, CarCareStateEntity entity) {
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void onSuccess(Object data) {
        handleResponse((String) data);
    }

    @Override
    public Object parse(JSONObject json) {
        return buildResult(json);
    }

    @Override
    public void onError(int errorCode, String msg) {
    }

    public void handleResponse(String serverId) {
        manager.cache.remove(entity);
    }

    public String buildResult(JSONObject json) {
        return "";
    }
}
