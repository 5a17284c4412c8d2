/*
 * Sits between ClassifyListView and the screen's own listener. Each event first updates the
 * activity's strip highlight and tip, then goes to the delegate when one was given. Start and
 * change highlight the touched section, and end clears the highlight.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

class ClassifyEventBridge implements OnClassificationChangeListener {
	final ClassifyListActivity activity;
	final ClassifyListView view;
	final OnClassificationChangeListener delegate;

	ClassifyEventBridge(ClassifyListActivity activity, ClassifyListView view,
			OnClassificationChangeListener delegate) {
		this.activity = activity;
		this.view = view;
		this.delegate = delegate;
	}

	@Override
	public void onClassificationStart(int section, String name) {
		activity.highlightSection(view, name);
		if (delegate != null) {
			delegate.onClassificationStart(section, name);
		}
	}

	@Override
	public void onClassificationChanged(int section, String name) {
		activity.highlightSection(view, name);
		if (delegate != null) {
			delegate.onClassificationChanged(section, name);
		}
	}

	@Override
	public void onClassificationEnd() {
		activity.resetHighlight(view);
		if (delegate != null) {
			delegate.onClassificationEnd();
		}
	}
}
