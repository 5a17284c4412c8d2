/*
 * String evaluator for animations that jumps from start to end at the halfway point: fraction 0.49
 * gives start and 0.5 gives end.
 */
package com.elrara.libs.h5;

import com.nineoldandroids.animation.TypeEvaluator;

class StringEvaluator implements TypeEvaluator<String> {
    final H5LoadingView loadingView;
    
    StringEvaluator(H5LoadingView loadingView) {
        this.loadingView = loadingView;
    }
    
    @Override
    public String evaluate(float fraction, String start, String end) {
        return fraction < 0.5 ? start : end;
    }
}
