/*
 * Handles the server's reply to an upload. parse reads the new id, stores it on the entity and
 * saves the cache, so the entity now has a server id and syncAll will not upload it again;
 * onSuccess and onError do nothing further.
 */
package com.elrara.apps.carcare.care.state;

import com.elrara.libs.http.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class SaveCallback implements Callback<Object> {
    final CarCareStateManager manager;
    final CarCareStateEntity entity;

    SaveCallback(CarCareStateManager manager, CarCareStateEntity entity) {
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void onSuccess(Object resp) {
        handleResponse((String) resp);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseServerId(json);
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    public void handleResponse(String carCareStateId) {

    }

    /**
     * Expects a response shaped {"data":{"id":...}}. A missing data object or id throws
     * JSONException before the entity is touched, leaving its server id empty.
     */
    public String parseServerId(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        String carCareStateId = data.getString("id");
        entity.setServerId(carCareStateId);
        manager.save();
        return carCareStateId;
    }
}
