/*
 * Supplies a ListView child whose unselectable header text doubles as the refresh prompt. The
 * readiness checks compare visible positions with the adapter count, and the header switches
 * between the idle and loading texts.
 */
package com.zalmebex.pos_wy_s.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可刷新的 ListView；列表首行是一个提示头（点击位置因此比数据下标大 1）
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private TextView mHeader;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context);
		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setPadding(0, 16, 0, 16);
		mHeader.setText("下拉刷新，上拉加载更多");
		// false makes the header unselectable; item listeners still count it, so the data index is
		// position - 1.
		lv.addHeaderView(mHeader, null, false);
		return lv;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// Position 0 is the header row, so this holds while the header is at least partly on
		// screen.
		return mRefreshableView.getFirstVisiblePosition() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListAdapter adapter = mRefreshableView.getAdapter();
		// With a header added, getAdapter returns the wrapping adapter, whose count includes the
		// header, so the last row is count - 1. No adapter counts as ready.
		return adapter == null || mRefreshableView.getLastVisiblePosition() >= adapter.getCount() - 1;
	}

	@Override
	protected void onRefreshStateChanged(boolean refreshing) {
		mHeader.setText(refreshing ? "正在加载..." : "下拉刷新，上拉加载更多");
	}

	public void setAdapter(ListAdapter adapter) {
		mRefreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mRefreshableView.setOnItemClickListener(listener);
	}
}
