/*
 * Wraps an empty-state area inside a parent view. It looks up the container and two text views
 * once, exposes the texts for callers to fill, and shows or hides the container.
 */
package com.elrara.apps.carcare.holder;

import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcare.R;

public class EmptyStateView {

	private final View container;
	
	private TextView primaryText;
	
	private TextView secondaryText;
	
	public EmptyStateView(View parent) {
		container = parent.findViewById(R.id.empty_state_container);
		primaryText = (TextView)parent.findViewById(R.id.empty_view_primary_text);
		secondaryText = (TextView)parent.findViewById(R.id.empty_view_secondary_text);
	}
	
	
	public TextView getSecondaryText() {
		return secondaryText;
	}

	public TextView getPrimaryText() {
		return primaryText;
	}
	
	public void setHidden(boolean hidden) {
		if(hidden) {
			// GONE rather than INVISIBLE, so the hidden area takes no layout space.
			container.setVisibility(View.GONE);
		} else {
			container.setVisibility(View.VISIBLE);
		}
	} 
}
