/*
 * List container built in code, with a pull-to-refresh header and a "more" footer that can be
 * tapped or triggered on scroll. A downward drag past touch slop is intercepted only while the
 * list is at its top. The header then follows half the drag and fires onRefresh when released past
 * a 60dp threshold. One loading flag blocks pulls and more-loads until the owner calls
 * notifyDidLoad, notifyDidRefresh or notifyDidMore.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、底部加载更多的列表
 */
public class PullDownView extends LinearLayout implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface OnPullDownListener {
		void onRefresh();

		void onMore();
	}

	private boolean pullEnabled = true;
	private boolean moreEnabled = true;
	private final TextView header;
	private final ListView listView;
	private final TextView footer;
	/**
	 * Header height while refreshing and the pull needed to refresh; at density 2.0 it is 120 px,
	 * reached by a 240 px drag.
	 */
	private final int threshold;
	private final int touchSlop;
	private OnPullDownListener listener;
	private boolean autoFetchMore;
	private int autoFetchIndex;
	/**
	 * Starts true, so pulls and the footer stay inactive until the first notifyDidLoad.
	 */
	private boolean loading = true;
	private float downY;

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText("加载中...");
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setMinHeight(threshold);
		footer.setText("更多");
		footer.setVisibility(GONE);
		footer.setOnClickListener(this);
		// The footer sits inside a row the list keeps, so its own visibility can change; false
		// makes the row unselectable.
		FrameLayout footerRow = new FrameLayout(context);
		footerRow.addView(footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.addFooterView(footerRow, null, false);
	}

	public ListView getListView() {
		return listView;
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		this.listener = listener;
	}

	/** 列表滚到底部、且条数多于index时自动加载更多 */
	public void enableAutoFetchMore(boolean enable, int index) {
		autoFetchMore = enable;
		autoFetchIndex = index;
	}

	/** 首次加载完成 */
	public void notifyDidLoad() {
		loading = false;
		showHeader(0, null);
		footer.setText("更多");
		footer.setVisibility(moreEnabled ? VISIBLE : GONE);
	}

	public void notifyDidRefresh() {
		loading = false;
		showHeader(0, null);
	}

	public void notifyDidMore() {
		loading = false;
		footer.setText("更多");
	}

	/** 顶部下拉刷新开关 */
	public void setPullEnabled(boolean enable) {
		pullEnabled = enable;
	}

	/** 底部“更多”开关 */
	public void showFooter(boolean show) {
		moreEnabled = show;
		// While loading the footer stays hidden even when enabled; notifyDidLoad shows it later
		// according to moreEnabled.
		footer.setVisibility(show && !loading ? VISIBLE : GONE);
	}

	private void showHeader(int height, String text) {
		header.getLayoutParams().height = height;
		header.setText(text);
		header.requestLayout();
	}

	private boolean atTop() {
		// An empty list counts as at the top; otherwise the first item must be position 0 with its
		// top not above the list padding.
		return listView.getChildCount() == 0 || listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			// Down is never intercepted, so the list still gets the gesture; downY is kept for
			// later moves.
			return false;
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && pullEnabled && !loading
				&& ev.getY() - downY > touchSlop && atTop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Half the drag distance, never negative; a 300 px drag gives 150, which passes a 120 px
		// threshold.
		int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pullEnabled && !loading) {
				showHeader(pulled, pulled >= threshold ? "松开刷新" : "下拉刷新");
			}
			break;
		default:
			if (loading) {
				break;
			}
			// Only a release past the threshold refreshes; a cancel or a short pull collapses the
			// header.
			if (ev.getAction() == MotionEvent.ACTION_UP && pulled >= threshold && pullEnabled) {
				loading = true;
				showHeader(threshold, "正在刷新...");
				if (listener != null) {
					listener.onRefresh();
				}
			} else {
				showHeader(0, null);
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (!moreEnabled || loading) {
			return;
		}
		loading = true;
		footer.setText("加载中...");
		if (listener != null) {
			listener.onMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer row, hence the minus one. With autoFetchIndex 10,
		// twelve items plus the footer give 13, and 12 > 10 holds, so loading starts once the last
		// row shows. onClick's loading check stops repeated calls.
		if (autoFetchMore && footer.getVisibility() == VISIBLE && totalItemCount - 1 > autoFetchIndex
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			onClick(footer);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
