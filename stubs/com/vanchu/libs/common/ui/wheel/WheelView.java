// Stand-in for the maker's library (com.vanchu.libs.common.ui.wheel.WheelView): a small wheel that draws five rows
// around the current item and moves it by vertical drags.
package com.vanchu.libs.common.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private int currentColor = 0xff000000;
    private int otherColor = 0xff999999;
    private int currentSize = 40;
    private int otherSize = 32;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentItemTxtColor(int color) {
        currentColor = color;
    }

    public void setOtherItemTxtColor(int color) {
        otherColor = color;
    }

    public void setCurrentItemTxtSizePx(int px) {
        currentSize = px;
    }

    public void setOtherItemTxtSizePx(int px) {
        otherSize = px;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : listeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private int getItemHeight() {
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            boolean current = index == currentItem;
            paint.setColor(current ? currentColor : otherColor);
            paint.setTextSize(current ? currentSize : otherSize);
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, itemHeight * row + itemHeight / 2f + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
            int steps = (int) ((lastY - event.getY()) / getItemHeight());
            if (steps != 0 && adapter != null) {
                lastY -= steps * getItemHeight();
                setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
            }
            return true;
        default:
            return super.onTouchEvent(event);
        }
    }
}
