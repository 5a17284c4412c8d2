package com.elrara.libs.h5;

import com.nineoldandroids.a.m;
import com.nineoldandroids.a.t;

//进度动画控制器
class H5LoadingViewTextListener implements t {

    final H5LoadingView view;

    H5LoadingViewTextListener(H5LoadingView view) {
        this.view = view;
    }

    @Override
    public void a( m animation) {
        //进度文字
        view.loadingText.setText((String) animation.a("text"));
    }

}
