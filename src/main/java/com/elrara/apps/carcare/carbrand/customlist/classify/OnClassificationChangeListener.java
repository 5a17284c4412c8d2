/*
 * Strip events arrive in order: Start on press, Changed for each new section while dragging, and
 * End on release or cancel.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

public interface OnClassificationChangeListener {
	void onClassificationStart(int index, String section);
	void onClassificationChanged(int index, String section);
	void onClassificationEnd();
}
