/*
 * Per-type cache of native ads fetched from the load endpoint, with one FIFO queue and one
 * in-flight flag for each type in DATA_TYPE_ARRAY. Creating the singleton starts a load of 2 ads
 * for every type. getNativeAd takes ads from the front of a queue and triggers a refill when 2 or
 * fewer remain or the queue is empty. DtAdLoadCallback fills the queues, clears the flags and
 * notifies observers.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;
import android.util.SparseArray;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.NativeAdRender;
import com.elrara.dsp.dtdsp.util.DeviceInfo;
import com.elrara.dsp.dtdsp.util.LogUtil;
import com.elrara.dsp.dtdsp.util.PrefsStore;
import com.elrara.dsp.dtdsp.util.http.ApiRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DtNativeAdCache extends NativeAdRender {

    // 4kind type & 4load states
    SparseArray<List<DtNativeEntity>> adCache;

    /**
     * True while a request for that type is in flight; types that were never put here read as true
     * through the default in requestAds.
     */
    SparseArray<Boolean> loadingFlags;

    private Context context;


    private volatile static DtNativeAdCache instance;

    private DtNativeAdCache(Context context) {
        this.context = context.getApplicationContext();

        adCache = new SparseArray<>(4);
        loadingFlags = new SparseArray<>(4);
        for (int dataType : DspAdConfigCenter.DATA_TYPE_ARRAY) {
            adCache.put(dataType, new LinkedList<DtNativeEntity>());
            loadingFlags.put(dataType, false);
            // The flag was set to false just before this call, so the first request is never
            // skipped.
            requestAds(dataType, 2);
        }
    }

    public static DtNativeAdCache getInstance(Context context) {
        // Double-checked locking, which relies on instance being volatile so other threads see a
        // fully built object.
        if (instance == null) {
            synchronized (DtNativeAdCache.class) {
                if (instance == null) {
                    instance = new DtNativeAdCache(context);
                }
            }
        }
        return instance;
    }

    //parse json to objects
    List<NativeAdData> parseItems(JSONObject json) throws JSONException {
        // optJSONArray returns null for a missing key, so an absent or empty items array yields
        // null rather than an empty list.
        JSONArray itemsJson = json.optJSONArray("items");
        List<NativeAdData> adDataList = null;
        if (itemsJson != null && itemsJson.length() > 0) {
            adDataList = new ArrayList<NativeAdData>();
            for (int i = 0, size = itemsJson.length(); i < size; i++) {
                JSONObject itemJson = itemsJson.getJSONObject(i);
                NativeAdData adData = NativeAdData.parse(itemJson);
                if (adData != null) {
                    adDataList.add(adData);
                }
            }
        }

        return adDataList;
    }

    private void requestAds(int viewType, int loadLimit) {
        if (loadingFlags.get(viewType, true)) { // 未配置的类型不加载
            return;
        }
        // Set before sending, so another call for the same type is skipped until DtAdLoadCallback
        // clears the flag.
        loadingFlags.put(viewType, true);
        ApiRequest.create("/v1/load")
                .addParam("appid", DspAdConfigCenter.getAppId())
                .addParam("version", DeviceInfo.getVersionName(context))
                .addParam("limit", String.valueOf(loadLimit))
                .addParam("type", String.valueOf(viewType))
                .setCallback(new DtAdLoadCallback(this, viewType))
                .send();
    }

    private void log(String log) {
        LogUtil.log(DtNativeAdCache.class.getSimpleName(), log);
    }

    //use data to preload
    private void preloadIfLow(int viewType) {
        // Refills once at most 2 ads remain; requestAds drops the call if a load for that type is
        // already running.
        if (adCache.get(viewType).size() <= 2) {
            loadAds(viewType);
        }
    }

    private int getLoadLimit(int type) {
        // The key is built per type, so type 3 uses "dt3" for both its load limit and its load
        // time.
        return  PrefsStore.getInstance().getLoadLimit("dt" + type);
    }

    final void markLoadTime(int type) {
        PrefsStore.getInstance().markLoadTime("dt" + type);
    }

    public void loadAds(int type) {
        requestAds(type, getLoadLimit(type));
    }

    @Override
    public AbsAdEntity getAd(int dataType) {
        return getNativeAd(dataType);
    }

    public AbsNativeEntity getNativeAd(int viewType) {
        List<DtNativeEntity> cache = adCache.get(viewType);
        if (cache != null && cache.size() > 0) {
            // At most 4 entries are taken per call. Each one taken is gone from the cache whether
            // or not it is returned, and if all 4 are unavailable or the queue runs out, the
            // result is null.
            int loopNum = 4;
            DtNativeEntity nativeEntity;
            do {
                if (cache.size() > 0 && loopNum > 0) {
                    nativeEntity = cache.remove(0);
                } else {
                    nativeEntity = null;
                    break;
                }

                if (nativeEntity != null && nativeEntity.isAvailable()) {
                    break;
                }
                log("loop cause current disavailabel,loop num:" + loopNum);
                loopNum -= 1;
            } while (true);

            log("getAdData.size=" + cache.size() + ",viewType=" + viewType);
            preloadIfLow(viewType);
            return nativeEntity;
        } else {
            // An empty queue requests a load and returns null at once; the new ads can only be
            // taken by a later call.
            loadAds(viewType);
            return null;
        }
    }
}
