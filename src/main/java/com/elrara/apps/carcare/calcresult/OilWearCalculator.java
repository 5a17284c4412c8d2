/*
 * Finds the fuel consumption for the car's brand and displacement by trying three sources in turn.
 * It checks a persisted ListCache first, then the brand table in the standard_oil_wear.json asset,
 * then the displacement-only general_oil_wear.json asset. A value of zero or less means not found
 * and moves the search to the next source. Only hits from the brand table are added to the cache,
 * so later lookups for the same car skip parsing that asset.
 */
package com.elrara.apps.carcare.calcresult;

import android.app.Activity;

import com.elrara.apps.carcare.calcresult.entity.CarOilWearEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.d.AssetReader;
import com.vanchu.libs.common.cache.ListCache;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OilWearCalculator {

    private Activity activity;
    private CarCareStateEntity carState;

    private ListCache<CarOilWearEntity> cache;

    OilWearCalculator(Activity activity, CarCareStateEntity carState) {
        this.activity = activity;
        this.carState = carState;
        // Entries persist under the CAR_OIL_WEAR key and are written only by findStandardOilWear.
        cache = new ListCache<>(activity, "CAR_OIL_WEAR", 100, null);
    }


    // Cached value first, then the per-brand table, then the general table by displacement.
    float getOilWear() {
        float oilWear = findSavedOilWear();
        if (oilWear <= 0.0f) {
            oilWear = findStandardOilWear();
        }

        if (oilWear <= 0.0f) {
            oilWear = findGeneralOilWear();
        }
        return oilWear;
    }

    private float findSavedOilWear() {
        List<CarOilWearEntity> entities = cache.getList();
        for (CarOilWearEntity entity : entities) {
            if (carState.getBrand().equals(entity.getBrand())
                    && carState.getCarEmissions() == entity.getOutputVolumn()) {
                return entity.getOilWear();
            }
        }
        return 0.0f;
    }

    private float findStandardOilWear() {
        String content = AssetReader.readAssetFile(activity, "standard_oil_wear.json");
        try {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonObject.getString("brand").equals(carState.getBrand())) {
                    JSONArray infoArray = jsonObject.getJSONArray("info");
                    for (int j = 0; j < infoArray.length(); j++) {
                        JSONObject itemObject = infoArray.getJSONObject(j);
                        // Displacement is stored as a string, parsed to float and compared with
                        // ==, so the parsed value must equal the car's value exactly.
                        if (Float.parseFloat(itemObject.getString("output_vol")) == carState.getCarEmissions()) {
                            float oilWear = Float.parseFloat(itemObject.getString("oil_wear"));
                            cache.add(new CarOilWearEntity(carState.getBrand(), carState.getCarEmissions(), oilWear));

                            return oilWear;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed asset is logged and yields 0, which getOilWear treats as not found.
            e.printStackTrace();
        }
        return 0.0f;
    }

    private float findGeneralOilWear() {
        String content = AssetReader.readAssetFile(activity, "general_oil_wear.json");

        try {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // The general table ignores the brand. The first row whose displacement matches
                // wins, and its value is not cached.
                if (Float.parseFloat(jsonObject.getString("output_vol")) == carState.getCarEmissions()) {
                    return Float.parseFloat(jsonObject.getString("oil_wear"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0.0f;
    }
}
