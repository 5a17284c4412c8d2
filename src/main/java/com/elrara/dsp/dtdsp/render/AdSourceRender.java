/*
 * Base for ad managers: each instance owns a SourceProxy that forwards entity lookups and observer
 * registration to the NativeAdRender set on it.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;

import java.util.Observer;

/**
 * 按配置的广告来源取广告
 */
public abstract class AdSourceRender {

    protected final SourceProxy sourceProxy = new SourceProxy();

    public abstract AbsAdEntity getAdEntity(int dataType);

    protected static class SourceProxy {

        /**
         * While null, getEntity returns null and the observer calls do nothing; observers go to
         * whichever source is current at the call, and a later setSource does not move them.
         */
        private NativeAdRender source;

        public void setSource(NativeAdRender source) {
            this.source = source;
        }

        public AbsAdEntity getEntity(int dataType) {
            return source == null ? null : source.getAd(dataType);
        }

        public void addObserver(Observer observer) {
            if (source != null) {
                source.addObserver(observer);
            }
        }

        public void deleteObserver(Observer observer) {
            if (source != null) {
                source.deleteObserver(observer);
            }
        }
    }
}
