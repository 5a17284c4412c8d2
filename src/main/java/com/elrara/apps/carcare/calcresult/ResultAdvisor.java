/*
 * Turns the care records in CarCareStateEntity into status labels and a summary that can be
 * shared. Each status call increments okCount or warnCount, though the tire call may touch
 * neither. getOverallAdvice and getShareTitle pick their text from these totals, so they must run
 * after the status calls. share builds a URL-encoded JSON of the results and sends it through
 * QuickShare.
 */
package com.elrara.apps.carcare.calcresult;

import android.app.Activity;
import android.content.res.Resources;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.calcresult.entity.CalcResultEntity;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.d.DateUtil;
import com.elrara.apps.carcare.d.DecimalUtil;
import com.elrara.libs.upgrade.UpgradeConfigLoader;
import com.elrara.libs.share.ShareBoard;
import com.elrara.libs.share.quick.QuickShare;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultAdvisor {

    private Activity activity;
    private CarCareStateEntity carState;
    /**
     * The counters are never reset here, so every status call on this instance adds to the same
     * totals.
     */
    public int okCount = 0;
    public int warnCount = 0;

    ResultAdvisor(Activity activity, CarCareStateEntity carState) {
        this.activity = activity;
        this.carState = carState;
    }

    String getTireStatus() {
        String status;
        long recentTime;
        // Tire care uses item id 1000; without a record, the buy time serves as the start date.
        CarCareItemEntity itemEntity = findItemById(1000);
        if (itemEntity == null) {
            recentTime = carState.getBuyTime();
        } else {
            recentTime = itemEntity.getCareTime();
        }

        long currentTime = System.currentTimeMillis();
        int month = DateUtil.monthsBetween(recentTime, currentTime);

        // Example: a last change 40 months ago gives excellent and raises okCount; 32 months gives
        // basic_ok with no count; 10 months gives recommend and raises warnCount.
        if (month < 30) {
            status = activity.getString(R.string.recommend);
            warnCount++;
        } else if (month < 36) {
            status = activity.getString(R.string.basic_ok);
        } else {
            status = activity.getString(R.string.excellent);
            okCount++;
        }
        return status;
    }

    /**
     * Example with id 1001, maxMileage 5000 and duration 5: with no record, a mileage of 6000
     * gives true and excellent. With a record 3 months old, 3 >= 5 is false, giving need_check and
     * a warning.
     */
    String getMileageStatus(int id, int maxMileage, int duration) {
        boolean status = true;
        CarCareItemEntity itemEntity = findItemById(id);
        if (itemEntity == null) {
            status = carState.getMileage() >= maxMileage;
        } else {
            long recentTime = itemEntity.getCareTime();
            long currentTime = System.currentTimeMillis();
            status = DateUtil.monthsBetween(recentTime, currentTime) >= duration;
        }

        String statusName;
        if (status) {
            statusName = activity.getString(R.string.excellent);
            okCount++;
        } else {
            statusName = activity.getString(R.string.need_check);
            warnCount++;
        }
        return statusName;
    }


    String getOverallAdvice() {
        String advice;
        Resources resources = activity.getResources();
        // Warnings are checked first, so three or more warnings take precedence over the ok count.
        if (warnCount >= 3) {
            advice = resources.getString(R.string.need_check_comment);
        } else if (okCount >= 3) {
            advice = activity.getString(R.string.good_comment);
        } else {
            advice = resources.getString(R.string.ok_comment);
        }

        return advice;
    }

    void share(ShareBoard shareDialog, CalcResultEntity result) {
        QuickShare.share(shareDialog, getShareTitle(),
                activity.getResources().getString(R.string.share_content),
                UpgradeConfigLoader.getAppIcon(activity, ServerConfig.staticUrl + "/s1/65218dd2224a4bd6896cf33119abc0b8.png"),
                ServerConfig.baseUrl + "/share_page.html?param=" + buildShareParams(result));
        shareDialog.resetShare();
    }

    String getShareTitle() {
        String title;
        Resources resources = activity.getResources();
        // Uses the same thresholds and order as getOverallAdvice, so the share title matches the
        // advice tier shown on screen.
        if (warnCount >= 3) {
            title = resources.getString(R.string.maintain1);
        } else if (okCount >= 3) {
            title = activity.getString(R.string.maintain2);
        } else {
            title = resources.getString(R.string.maintain3);
        }

        return title;
    }

    private String buildShareParams(CalcResultEntity result) {
        // On a JSONException the empty string is returned, and the share link ends with an empty
        // param.
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", DateUtil.formatYearMonth(carState.getProduceTime()));
            jsonObject.put("carname", carState.getBrand());
            jsonObject.put("oilwear", String.format("%s升/百公里", DecimalUtil.format2(result.getOilWear())));
            jsonObject.put("tyer", result.getTireStatus());
            jsonObject.put("machine", result.getOilFilterStatus());
            jsonObject.put("air", result.getAirFilterStatus());
            jsonObject.put("stoped", result.getBrakeOilStatus());
            jsonObject.put("airclear", result.getAirConditioningStatus());
            jsonObject.put("title", getShareTitle());

            params = jsonObject.toString();
            // The JSON is percent-encoded so it can sit as a single query value after param=.
            params = URLEncoder.encode(params, "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Linear search over the car's care items. The first item with the id wins, and null means the
     * car has no record of that care.
     */
    private CarCareItemEntity findItemById(int id) {
        List<CarCareItemEntity> entities = carState.getCarCareItemEntities();
        for (CarCareItemEntity entity : entities) {
            if (id == entity.getId()) {
                return entity;
            }
        }
        return null;
    }


}
