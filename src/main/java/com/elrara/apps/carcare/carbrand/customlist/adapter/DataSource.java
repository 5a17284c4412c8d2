package com.elrara.apps.carcare.carbrand.customlist.adapter;

/**
 * The size is cached. getSize returns the value from the last updateSize call, not a live count.
 */
public abstract class DataSource {
	private int size;

	public final int getSize() {
		return size;
	}

	/*
	 * Recomputes the size from the underlying data; called by the adapter
	 * when it is created and on notifyDataSetChanged().
	 */
	public abstract int updateSize();

	protected void setSize(int newSize) {
		this.size = newSize;
	}

	public abstract Object getItemAt(int position);
}
