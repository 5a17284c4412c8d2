/*
 * Plain holder for one ad item. parse fills it from one item object of the load reply, and the
 * getters return the stored values unchanged.
 */
package com.elrara.dsp.dtdsp.dt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ad item parsed from the load response
 */
public class NativeAdData {
    private String id;
    private String icon;
    private String picture;
    private String desc;
    private int action;
    private String title;
    private String link;
    private String btnText;
    private String appName;

    /**
     * @throws JSONException if the item has no id
     */
    public static NativeAdData parse(final JSONObject json) throws JSONException {
        // A null object yields null, which parseItems skips instead of adding.
        if (json == null) {
            return null;
        }

        NativeAdData adData = new NativeAdData();
        // getString makes id mandatory; its JSONException propagates out of parseItems and
        // parseAds.
        adData.setId(json.getString("id"));
        // optString gives an empty string for an absent key, so these text fields are not null
        // after parse when their keys are missing.
        adData.setPicture(json.optString("picture"));
        adData.setIcon(json.optString("icon"));
        // A missing action reads as 0, which is ACTION_JUMP.
        adData.setAction(json.optInt("action"));
        adData.setLink(json.optString("link"));
        adData.setTitle(json.optString("title"));
        adData.setDesc(json.optString("desc"));
        // The JSON keys are snake case here and for btn_text, unlike the field names.
        adData.setAppName(json.optString("app_name"));
        adData.setBtnText(json.optString("btn_text"));
        return adData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName(){
        return appName;
    }
}
