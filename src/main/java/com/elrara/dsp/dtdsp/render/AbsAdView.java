/*
 * Base for ad views: it inflates a shared frame holding a ViewStub that each subclass fills
 * through setContentView. render then takes one entity of the subclass's ad type from
 * BannerManager or NativeManager. With an entity, the view shows it through onRender. Without one,
 * it hides, remembers the position, the callback and the manager's source proxy, and registers as
 * an Observer. When the source reports new data, update drops the registration and renders again;
 * window attach and detach add and remove the registration while the view is still waiting.
 */
package com.elrara.dsp.dtdsp.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.config.AdConfig;
import com.elrara.dsp.dtdsp.manager.BannerManager;
import com.elrara.dsp.dtdsp.manager.NativeManager;

import java.util.Observable;
import java.util.Observer;

/**
 * 广告视图基类：取出本视图类型的一条广告并展示，没有广告时隐藏，等广告来源有新数据时再展示
 */
public abstract class AbsAdView<T extends AbsAdEntity> extends FrameLayout implements Observer {

    private int position;
    private DspAdViewRenderCallback callback;
    private AdSourceRender.SourceProxy waitingSource;

    public AbsAdView(Context context) {
        super(context);
        init();
    }

    public AbsAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The base layout must be inflated before initContentView runs, because setContentView
        // looks up the stub inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dt_ad_base, this, true);
        initContentView();
    }

    /**
     * Swaps the stub's layout and inflates it in place; a ViewStub can be inflated only once, so a
     * subclass calls this a single time, and a second call finds no stub.
     */
    protected View setContentView(int layoutResId) {
        ViewStub stub = (ViewStub) findViewById(R.id.dt_ad_base_vsb_content);
        stub.setLayoutResource(layoutResId);
        return stub.inflate();
    }

    public void render(int position) {
        render(position, null);
    }

    // position 是广告位，取广告按本视图的广告类型
    @SuppressWarnings("unchecked")
    public void render(int position, DspAdViewRenderCallback callback) {
        AdSourceRender manager;
        if (getAdDataType() == DspAdConfigCenter.AD_DATA_TYPE_BANNER) {
            manager = BannerManager.getInstance(getContext(), AdConfig.getAdSource());
        } else {
            manager = NativeManager.getInstance(getContext(), AdConfig.getAdSource());
        }
        AbsAdEntity entity = manager.getAdEntity(getAdDataType());
        if (entity == null) {
            this.position = position;
            this.callback = callback;
            waitingSource = manager.sourceProxy;
            manager.sourceProxy.addObserver(this);
            setVisibility(GONE);
            if (callback != null) {
                callback.onRenderFail();
            }
        } else {
            // Clearing the waiting source keeps a view that is now showing an ad from registering
            // again on a later attach.
            waitingSource = null;
            setVisibility(VISIBLE);
            // The cast is unchecked, so a subclass's getAdDataType must make the chosen manager
            // return an entity of type T.
            onRender((T) entity);
            if (callback != null) {
                callback.onRenderSucc();
            }
        }
    }

    // 广告来源有新数据：不再等待，在主线程重新展示
    @Override
    public void update(Observable source, Object data) {
        source.deleteObserver(this);
        post(new Runnable() {
            @Override
            public void run() {
                render(position, callback);
            }
        });
    }

    // 离开窗口时不再等待，免得广告来源一直持有本视图和它的Activity；回到窗口时继续等待
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (waitingSource != null) {
            waitingSource.addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waitingSource != null) {
            waitingSource.deleteObserver(this);
        }
    }

    protected abstract int getAdDataType();

    protected abstract void initContentView();

    protected abstract void onRender(T entity);
}
