/*
 * Shows a bottom popup with a year wheel and a month wheel bounded by beginTime and endTime, and
 * dims the host activity's window while it is open. show() rebuilds the wheel adapters, positions
 * both wheels, displays the popup and starts the dim animation. Each change of the year wheel
 * calls updateWheels again, so the month range follows the selected year. Confirming sends the
 * first day of the selected month, in epoch milliseconds, to the listener and then dismisses, and
 * dismiss() restores the window's alpha. startMonth is shared state: every month wheel index is an
 * offset from it.
 */
package com.elrara.apps.carcare.care.datepicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.d.DateUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.vanchu.libs.common.ui.wheel.WheelView;
import com.vanchu.libs.common.util.ScreenUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerPopup extends PopupWindow {

    private DateSelectListener dateSelectListener;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private TextView confirmView;
    private Activity activity;

    private long beginTime;
    private long endTime;

    /**
     * Lowest month on the month wheel, set by updateWheels. Month item indexes are offsets from
     * this value, so show and getSelectedMonth give wrong months if it is stale.
     */
    private int startMonth;
    private View contentView;
    private DatePickerClickListener confirmClickListener;

    public DatePickerPopup(Activity activity, long beginTime, long endTime) {
        super(activity);
        this.activity = activity;

        this.beginTime = beginTime;
        this.endTime = endTime;
        this.initViews();
    }

    /**
     * The new begin time only takes effect at the next show(), because updateWheels reads it
     * there.
     */
    public void setBeginTime(long time) {
        this.beginTime = time;
    }

    public void show(int year, int month, DateSelectListener listener) {
        this.updateWheels();
        this.dateSelectListener = listener;
        int startYear = DateUtil.getYear(beginTime);

        // The year index is an offset from beginTime's year: with a 1990 begin time, year 2015
        // becomes item 25.
        yearWheel.setCurrentItem(year-startYear);
        // startMonth here is the value updateWheels computed a moment earlier from the year
        // wheel's previous position.
        monthWheel.setCurrentItem(month - startMonth);
        update();
        super.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Fades the activity window to half alpha over 200 ms while the popup is visible.
        dimWindow(activity.getWindow());
    }

    /**
     * initConfirmButton must run first because it inflates contentView, which initWheels and
     * setupPopupWindow both read.
     */
    private void initViews() {

        initConfirmButton();
        initWheels();
        setupPopupWindow();
    }

    private void initConfirmButton() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_date_picker, null);
        confirmView = (TextView) contentView.findViewById(R.id.date_confirm);
        confirmClickListener = new DatePickerClickListener(this);
        confirmView.setOnClickListener(confirmClickListener);
    }

    private void initWheels() {
        
        yearWheel = (WheelView) contentView.findViewById(R.id.date_year);
        monthWheel = (WheelView) contentView.findViewById(R.id.date_month);

        // 亮色
        yearWheel.setCurrentItemTxtColor(yearWheel.getResources().getColor(R.color.vivid));
        yearWheel.setOtherItemTxtColor(yearWheel.getResources().getColor(R.color.middle));

        yearWheel.setCurrentItemTxtSizePx(ScreenUtil.dpToPx(yearWheel.getContext(), 18));
        yearWheel.setOtherItemTxtSizePx(ScreenUtil.dpToPx(yearWheel.getContext(), 14));

        // Only the year wheel gets this listener, because the month range depends on the year and
        // not the other way round.
        yearWheel.addChangingListener(new DatePickerWheelListener(this));

        // 亮色
        monthWheel.setCurrentItemTxtColor(monthWheel.getResources().getColor(R.color.vivid));
        monthWheel.setOtherItemTxtColor(monthWheel.getResources().getColor(R.color.middle));

        monthWheel.setCurrentItemTxtSizePx(ScreenUtil.dpToPx(monthWheel.getContext(), 18));
        monthWheel.setOtherItemTxtSizePx(ScreenUtil.dpToPx(monthWheel.getContext(), 14));
    }

    /**
     * Rebuilds both adapters from the begin and end times and the current year selection, then
     * keeps the month selection inside the new range.
     */
    final void updateWheels() {

        int startYear = DateUtil.getYear(beginTime);
        int endYear = DateUtil.getYear(endTime);

        // Read before startMonth is reassigned, because getSelectedMonth adds the old startMonth
        // to the wheel index.
        int currentMonth = getSelectedMonth();

        startMonth = DateUtil.getMonth(beginTime);
        int endMonth = DateUtil.getMonth(endTime);

        int selectYear = getSelectedYear();

        // Only the boundary years are trimmed. With a begin time in March 1990 and 1990 selected,
        // months run 3..12. Any year strictly between the boundaries gets 1..12.
        startMonth = startYear == selectYear ? startMonth : 1;
        endMonth = endYear == selectYear ? endMonth : 12;

        yearWheel.setAdapter(new SimpleNumericWheelAdapter(startYear, endYear));

        monthWheel.setAdapter(new NumericWheelAdapter(startMonth, endMonth));

        // Clamps the previous month into the new range: above endMonth gives the last index, below
        // startMonth gives 0, otherwise the offset. Example: previous month 1 with range 3..12
        // gives index 0, which is March.
        currentMonth = currentMonth > endMonth ? endMonth - startMonth : currentMonth < startMonth ? 0 : currentMonth - startMonth;
        monthWheel.setCurrentItem(currentMonth);
    }

    private void setupPopupWindow() {

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // PopupWindow needs a non-null background so that, together with setOutsideTouchable,
        // touches outside the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.PopupAnimationFade);
        setContentView(contentView);
    }

    /**
     * The popup dismisses even when no listener is set.
     */
    final void onConfirmClick() {
        if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(getSelectedTime());
        }
        this.dismiss();
    }

    /**
     * Any dismissal that goes through this method also restores the window's alpha.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        undimWindow(activity.getWindow());
    }

    private static void dimWindow(Window window) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f);
        animator.setDuration(200L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new DimWindowAnimatorListener(window));
        animator.start();
    }

    private static void undimWindow(Window window) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
        animator.setDuration(200L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new UndimWindowAnimatorListener(window));
        animator.start();
    }

    /**
     * Builds a string such as "2015-3-01" from year 2015 and month 3. SimpleDateFormat parses the
     * single-digit month and returns midnight in the device's default time zone. On a
     * ParseException the method returns 0.
     */
    public long getSelectedTime() {
        int year = getSelectedYear();
        int month = getSelectedMonth();

        StringBuffer selectedDate = new StringBuffer();
        selectedDate.append(year).append("-").append(month).append("-").append("01");

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = null;
        try {
            date = formatter.parse(selectedDate.toString());
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private int getSelectedMonth() {
        // Turns the wheel index back into a month number: index 2 with startMonth 3 gives month 5.
        return monthWheel.getCurrentItem() + startMonth;
    }

    private int getSelectedYear() {
        int item = yearWheel.getCurrentItem();
        // Turns the wheel index back into a year: index 25 with a 1990 begin time gives 2015.
        return item + DateUtil.getYear(beginTime);
    }
}
