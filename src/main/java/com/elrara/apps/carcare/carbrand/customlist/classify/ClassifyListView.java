/*
 * ListView that draws a column of section names along its right edge and turns touches on that
 * strip into section events. onMeasure splits the available height evenly among the sections, draw
 * paints the strip over the rows, and the touch handlers map a finger's y to a section and report
 * start, change and end to the listener. The strip is one sectionHeight plus the side and right
 * margins wide, both for painting and for hit testing.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ClassifyListView extends ListView {

	private TextPaint textPaint;
	/**
	 * The view's own copy of the styling, updated field by field, so no object from a caller is
	 * kept.
	 */
	private ClassifyViewParams viewParams = new ClassifyViewParams();

	private ClassifiedListAdapter adapter;

	private OnClassificationChangeListener listener;

	public ClassifyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ClassifyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClassifyListView(Context context) {
		super(context);
		init();
	}

	public void setClassificationViewParams(ClassifyViewParams viewParams) {
		if (viewParams == null) {
			return;
		}
		boolean invalidate = false;
		// Each field that differs is copied, and one invalidate at the end redraws only when
		// something changed.
		if (viewParams.backgroundColor != this.viewParams.backgroundColor) {
			this.viewParams.setBackgroundColor(viewParams.backgroundColor);
			invalidate = true;
		}
		if (viewParams.maxTextSize != this.viewParams.maxTextSize) {
			this.viewParams.maxTextSize = viewParams.maxTextSize;
			invalidate = true;
		}
		if (viewParams.textColor != this.viewParams.textColor) {
			this.viewParams.setTextColor(viewParams.textColor);
			invalidate = true;
		}
		if (viewParams.sideMargin != this.viewParams.sideMargin) {
			this.viewParams.setSideMargin(viewParams.sideMargin);
			invalidate = true;
		}
		if (viewParams.rightMargin != this.viewParams.rightMargin) {
			this.viewParams.setRightMargin(viewParams.rightMargin);
			invalidate = true;
		}
		if (viewParams.topMargin != this.viewParams.topMargin) {
			this.viewParams.setTopMargin(viewParams.topMargin);
			invalidate = true;
		}
		if (viewParams.bottomMargin != this.viewParams.bottomMargin) {
			this.viewParams.setBottomMargin(viewParams.bottomMargin);
			invalidate = true;
		}
		if (invalidate) {
			this.invalidate();
		}
	}

	@TargetApi(9)
	protected void init() {
		setVerticalScrollBarEnabled(false);

		if (Build.VERSION.SDK_INT >= 9) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		initPaint();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Takes a down press inside the strip so the rows below don't receive the gesture and
		// onTouchEvent handles it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN
				&& isInClassifyArea(getWidth() - ev.getX())) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Read as (dragging and UP) or CANCEL: a release ends only an active drag, while any
		// cancel clears the selection and reports end.
		if (dragging && ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			dragging = false;
			clearSelection();
			return true;
		} else {

			float distanceFromRightSide = getWidth() - ev.getX();
			float y = ev.getY();
			// Touches above or below the view fall through to normal list handling.
			if (y < 0 || y > getHeight()) {
				return super.onTouchEvent(ev);
			}
			if (ev.getAction() == MotionEvent.ACTION_DOWN
					&& isInClassifyArea(distanceFromRightSide)) {
				dragging = true;
				int index = sectionAt(y);
				selectSection(index);
				return true;
			} else if (dragging && ev.getAction() == MotionEvent.ACTION_MOVE) {
				int index = sectionAt(y);
				changeSection(index);
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}

	private boolean dragging = false;

	private boolean isInClassifyArea(float distanceFromRightSide) {
		// sectionHeight is 0 before the first measure and when there are no sections, so no touch
		// counts as inside the strip then. With sectionHeight 30 and margins 5 and 5 the strip is
		// 40 px wide.
		return sectionHeight > 0
				&& distanceFromRightSide < sectionHeight + viewParams.sideMargin
						+ viewParams.rightMargin;
	}

	private void selectSection(int index) {
		pressedIndex = index;
		if (listener != null) {
			listener.onClassificationStart(index,
					adapter.getSectionName(index));
		}
	}

	private void changeSection(int newIndex) {
		// Skips moves within the same section; after clearSelection pressedIndex is -1, so the
		// next section is always reported.
		if (this.pressedIndex >= 0 && this.pressedIndex == newIndex) {
			return;
		}
		pressedIndex = newIndex;
		if (listener != null) {
			listener.onClassificationChanged(newIndex,
					adapter.getSectionName(newIndex));
		}
	}

	private void clearSelection() {
		pressedIndex = -1;
		if (listener != null) {
			listener.onClassificationEnd();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void draw(Canvas canvas) {
		// The strip is painted after the children so it lies above the rows.
		super.draw(canvas);
		drawSections(canvas);
	}

	private float sectionHeight = 0.0f;
	private int pressedIndex = -1;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (adapter != null && adapter.getSectionCount() > 0) {
			// With measured height 1000, default margins of 5 and top and bottom margins of 50,
			// 890 px remain, which gives 89 px per section for 10 sections.
			sectionHeight = getClassificationHeight()
					/ adapter.getSectionCount();
		} else {
			sectionHeight = 0.0f;
		}
	}

	private float getClassificationHeight() {
		return getMeasuredHeight() - 2 * default_margin - viewParams.topMargin
				- viewParams.bottomMargin;
	}

	private int sectionAt(float y) {
		// Continuing that example, y 200 gives (200 - 5 - 50) / 89 = 1.63, truncated to section 1.
		// Higher points clamp to 0 and points past the last slot clamp to the last section.
		int index = (int) ((y - default_margin - viewParams.topMargin) / sectionHeight);
		if (index >= adapter.getSectionCount()) {
			index = adapter.getSectionCount() - 1;
		} else if (index <= 0) {
			index = 0;
		}
		return index;
	}

	private void initPaint() {
		if (textPaint == null) {
			textPaint = new TextPaint();
			textPaint.setColor(Color.BLACK);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setAntiAlias(true);
		}
	}

	private static final int default_margin = 5;

	private void drawSections(Canvas canvas) {
		if (adapter == null || adapter.getSectionCount() <= 0) {
			return;
		}
		drawBackground(canvas);

		// The text size equals the section height, capped at the maximum size converted from sp;
		// the default MAX_VALUE leaves it uncapped.
		float maxPix = spToPx(viewParams.maxTextSize);
		float size = sectionHeight;
		if (sectionHeight > maxPix) {
			size = maxPix;
		}
		textPaint.setTextSize(size);
		textPaint.setColor(viewParams.textColor);

		canvas.save();

		// The first baseline is at the bottom of the first slot, and each later name moves down
		// one slot.
		float baseLine = default_margin + sectionHeight + viewParams.topMargin;
		float x = getMeasuredWidth() - sectionHeight / 2.0f
				- viewParams.rightMargin;

		for (int i = 0; i < adapter.getSectionCount(); i++) {
			String characters = adapter.getSectionName(i);
			canvas.drawText(characters, x, baseLine, textPaint);
			baseLine += sectionHeight;
		}

		canvas.restore();
	}

	private void drawBackground(Canvas canvas) {
		// The text paint is reused for the background, which is why drawSections sets the text
		// color again after this call.
		textPaint.setColor(viewParams.backgroundColor);
		canvas.save();
		// A full-height rectangle over exactly the area that isInClassifyArea accepts.
		canvas.drawRect(getWidth() - sectionHeight - viewParams.sideMargin
				- viewParams.rightMargin, 0, getWidth(), getHeight(), textPaint);
		canvas.restore();
	}

	@Override
	@Deprecated
	public void setAdapter(ListAdapter adapter) {
		// Rejects a plain ListAdapter so the stored adapter always supplies section data.
		throw new UnsupportedOperationException(
				"please use ClassifiedListAdapter");
	}

	public void setAdapter(ClassifiedListAdapter adapter) {
		this.adapter = adapter;
		super.setAdapter(adapter);
	}

	public void setOnClassificationChangeListener(
			OnClassificationChangeListener listener) {
		this.listener = listener;
	}

	private float spToPx(int sp) {
		Context context = getContext();
		Resources r;
		if (context == null) {
			r = Resources.getSystem();
		} else {
			r = context.getResources();
		}
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				r.getDisplayMetrics());
	}
}
