package com.zalmebex.pos_wy_s.pulltorefresh;

import android.view.View;

/**
 * Simple Interface which adds the ability for View's to have their setEmptyView
 * method called.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Calls the <code>View.setEmptyView(...)</code> method of the class
	 * implementing this interface.
	 * 
	 * @param newEmptyView
	 *            - Empty View to be used
	 */
	void setEmptyView(View newEmptyView);

	/**
	 * Sets the empty view internally.
	 * 
	 * @param newEmptyView
	 *            - Empty View to be used.
	 */
	void setEmptyViewInternal(View newEmptyView);
}
