package com.elrara.dsp.dtdsp;

import com.elrara.dsp.dtdsp.util.DeviceInfo;

/**
 * Runs once per initContentView and does not follow later width changes.
 */
class MessageViewHeightAdjuster implements Runnable {

    final DspMessageView view;


    MessageViewHeightAdjuster(DspMessageView view){
        this.view =view;
    }

    // sizes the picture to a 1280x720 aspect ratio, using the screen width before layout
    @Override
    public void run() {
        int width = view.pictureImage.getWidth();
        if(width<=0){
            width = DeviceInfo.getScreenWidth(view.pictureImage.getContext());
        }
        // Multiplying first keeps integer precision: 1080 wide gives 1080*720/1280 = 607 high.
        int height =width*720/1280;
        view.pictureImage.getLayoutParams().height = height;
        view.pictureImage.requestLayout();
    }
}
