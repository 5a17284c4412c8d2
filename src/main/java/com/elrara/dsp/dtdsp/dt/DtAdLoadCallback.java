/*
 * Handles the reply to one ad load request for a single ad type. It parses the items, appends them
 * to the owner's queue for that type, clears the in-flight flag and notifies the owner's
 * observers.
 */
package com.elrara.dsp.dtdsp.dt;

import com.elrara.dsp.dtdsp.util.http.ResponseCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class DtAdLoadCallback implements ResponseCallback {
    final DtNativeAdCache owner;
    final int adType;

    DtAdLoadCallback(DtNativeAdCache owner, int dataType) {
        this.owner = owner;
        this.adType = dataType;
    }

    public List<NativeAdData> parseAds(JSONObject responseJson) throws JSONException {
        JSONObject data = responseJson.getJSONObject("data");
        return owner.parseItems(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Clearing the flag lets the next requestAds for this type go out; if it stayed true, that
        // type would never load again.
        owner.loadingFlags.put(adType, false);
    }

    @Override
    public void onSuccess(Object data) {
        onDataLoaded((List<NativeAdData>) data);
    }

    // load success to add ad to list,update loading flag,and notify obs
    public void onDataLoaded(List<NativeAdData> adDataList) {
        owner.loadingFlags.put(adType, false);
        // The flag is cleared before this check, so an empty reply still allows a new request, but
        // no observers are notified and no load time is marked.
        if (adDataList == null || adDataList.size() == 0) {
            return;
        }
        for (int i = 0, length = adDataList.size(); i < length; i++) {
            // Entities are added at the end and getNativeAd takes from the front, so ads are
            // served in the order they arrived.
            owner.adCache.get(adType).add(new DtNativeEntity(adDataList.get(i), adType));
        }
        owner.setChanged();
        owner.notifyObservers();

        //mark load time,should load when limit time reach
        owner.markLoadTime(adType);
    }

    @Override
    public Object parseResponse(JSONObject responseJson) throws JSONException {
        return parseAds(responseJson);
    }
}
