package com.zalmebex.pos_wy_s.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Define an interface for the labels, drawable and typeface of a loading
 * layout
 */
public interface ILoadingLayout {

	/**
	 * Set typeface for the text elements of this loading layout.
	 * 
	 * @param tf
	 *            - Typeface
	 */
	public void setTextTypeface(Typeface tf);

	/**
	 * Set the last update label.
	 * 
	 * @param lastUpdatedLabel
	 *            - CharSequence to display as Last Updated message
	 */
	public void setLastUpdatedLabel(CharSequence lastUpdatedLabel);

	/**
	 * Set the drawable used in the loading layout.
	 * 
	 * @param imageDrawable
	 *            - Drawable to display
	 */
	public void setLoadingDrawable(Drawable imageDrawable);

	/**
	 * String to display when the view is in it's "Pull to Refresh" state.
	 * 
	 * @param pullLabel
	 *            - CharSequence to display for Pulling
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * String to display when the view is in it's "Refreshing" state.
	 * 
	 * @param refreshingLabel
	 *            - CharSequence to display when Refreshing
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * String to display when the view is in it's "Release to Refresh" state.
	 * 
	 * @param releaseLabel
	 *            - CharSequence to display when releasing
	 */
	public void setReleaseLabel(CharSequence releaseLabel);
}
