/*
 * Click listener set by DspMessageView.onRender that passes the clicked View to the rendered
 * entity's onClick.
 */
package com.elrara.dsp.dtdsp;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;

class MessageViewClickListener implements View.OnClickListener{

    final AbsNativeEntity entity;
    final DspMessageView view;

    MessageViewClickListener(DspMessageView view,AbsNativeEntity entity){
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        entity.onClick(v);
    }
}
