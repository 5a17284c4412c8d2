/*
 * Styling for the index strip: colors, a maximum text size in sp, and margins in pixels. The
 * fields are package-private so ClassifyListView compares and copies them directly. The defaults
 * are white text on black with no margins and no cap on text size.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.graphics.Color;

public class ClassifyViewParams {
	int textColor = Color.WHITE;
	int maxTextSize = Integer.MAX_VALUE;
	int backgroundColor = Color.BLACK;
	int sideMargin = 0;
	int rightMargin = 0;
	int topMargin = 0;
	int bottomMargin = 0;

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setMaxTextSize(int maxTextSize) {
		this.maxTextSize = maxTextSize;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setSideMargin(int sideMargin) {
		this.sideMargin = sideMargin;
	}

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}

	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

}
