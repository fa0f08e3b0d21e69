/*
 * Wraps one scrollable child in a vertical LinearLayout and turns a finished drag into a refresh
 * request. The subclass supplies the child and reports whether it is at its top or bottom. On
 * ACTION_UP, the drag distance and mMode choose between pull-down and pull-up. mRefreshing then
 * blocks further triggers until onRefreshComplete clears it.
 */
package com.zalmebex.pos_wy_s.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可下拉、上拉刷新的容器：内容视图在顶端再下拉时调 onPullDownToRefresh，在底端再上拉时调 onPullUpToRefresh，
 * 刷新完成后由 onRefreshComplete 复位
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 触发刷新的最小拖动距离（像素） */
	private static final int PULL_DISTANCE = 60;

	protected V mRefreshableView;
	/**
	 * With this default, only pull-down works until setMode changes it.
	 */
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<V> mOnRefreshListener;
	private boolean mRefreshing;
	private float mDownY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Runs inside the superclass constructor, before subclass field initializers, so
		// createRefreshableView must not depend on subclass state set elsewhere.
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract V createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** 刷新状态变化时更新提示 */
	protected abstract void onRefreshStateChanged(boolean refreshing);

	public V getRefreshableView() {
		return mRefreshableView;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<V> listener) {
		mOnRefreshListener = listener;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	/**
	 * The listener must call this when loading ends; until then every later drag is ignored.
	 */
	public void onRefreshComplete() {
		mRefreshing = false;
		onRefreshStateChanged(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !mRefreshing && mOnRefreshListener != null) {
			float dy = ev.getY() - mDownY;
			if (dy > PULL_DISTANCE && (mMode == Mode.BOTH || mMode == Mode.PULL_FROM_START) && isReadyForPullStart()) {
				mRefreshing = true;
				onRefreshStateChanged(true);
				mOnRefreshListener.onPullDownToRefresh(this);
			} else if (-dy > PULL_DISTANCE && (mMode == Mode.BOTH || mMode == Mode.PULL_FROM_END) && isReadyForPullEnd()) {
				mRefreshing = true;
				onRefreshStateChanged(true);
				mOnRefreshListener.onPullUpToRefresh(this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
