/*
 * Native ad backed by one parsed NativeAdData item plus the view type it was loaded for. The
 * display getters pass item fields through. Exposure and clicks send reports tagged with the item
 * id and view type, and a click also opens the link in-app or downloads it.
 */
package com.elrara.dsp.dtdsp.dt;

import android.text.TextUtils;
import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.util.download.FileDownloader;
import com.elrara.dsp.dtdsp.util.h5.DspH5Activity;

public class DtNativeEntity extends AbsNativeEntity {
    private NativeAdData adData;
    private int viewType;

    public DtNativeEntity(NativeAdData adData, int viewType) {
        this.adData = adData;
        this.viewType = viewType;
    }

    @Override
    public int getAction() {
        return adData.getAction();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDesc() {
        return adData.getDesc();
    }

    @Override
    public String getIcon() {
        return adData.getIcon();
    }

    @Override
    public String getPic() {
        return adData.getPicture();
    }

    @Override
    public String getBtnText() {
        // When the item has no button text, falls back to a download label for ACTION_DOWNLOAD and
        // a details label otherwise.
        String defaultBtn = getAction() == ACTION_DOWNLOAD ? "立即下载" : "查看详情";
        return TextUtils.isEmpty(adData.getBtnText()) ? defaultBtn : adData.getBtnText();
    }

    @Override
    public int getStarNum() {
        return 5;
    }

    @Override
    public long getCreateTime() {
        return 0;
    }

    @Override
    public boolean isAvailable() {
        // Always true, so the cache's skip loop returns the first entry it takes.
        return true;
    }

    //open webview,download doc
    @Override
    public void onClick(View view) {
        // The click is reported before it is acted on; an action other than jump or download is
        // only reported.
        reportEvent(view, "click");
        if (getAction() == ACTION_DOWNLOAD) {
            FileDownloader.download(view.getContext(), adData.getLink(), adData.getAppName(), "");
        } else if (getAction() == ACTION_JUMP) {
            DspH5Activity.start(view.getContext(), adData.getLink(), "");
        }
    }

    //only report show
    @Override
    public void onExposured(View view) {
        reportEvent(view, "show");
    }

    private void reportEvent(View view, String action) {
        AdReporter.report(view.getContext(), adData.getId(), viewType, action);
    }
}
