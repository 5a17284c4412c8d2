/*
 * Adds the section count and section names that ClassifyListView draws in its index strip.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.widget.ListAdapter;

public interface ClassifiedListAdapter extends ListAdapter {
	int getSectionCount();
	String getSectionName(int index);
}
