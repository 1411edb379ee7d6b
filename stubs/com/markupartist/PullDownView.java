// Stand-in for the pull-down list library's obfuscated widget (com.markupartist.PullDownView): the same widget
// as the app's own com.ralvotec.ui.wxclient.main.pulldown.PullDownView, under the library's names.
package com.markupartist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ralvotec.ui.wxclient.main.pulldown.PullDownView.OnPullDownListener;

public class PullDownView extends com.ralvotec.ui.wxclient.main.pulldown.PullDownView {

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** pull down at the top on/off */
	public void a(boolean enable) {
		pullEnabled = enable;
	}

	/** "more" at the bottom on/off */
	public void b(boolean enable) {
		showFooter(enable);
	}

	/** hide the header: no pull down */
	public void a() {
		a(false);
	}

	/** show the footer: "more" at the bottom */
	public void f() {
		b(true);
	}

	public void a(final e listener) {
		setOnPullDownListener(new OnPullDownListener() {
			public void onRefresh() {
				listener.a();
			}

			public void onMore() {
				listener.b();
			}
		});
	}

	public ListView e() {
		return getListView();
	}

	public void b() {
		notifyDidLoad();
	}

	public void c() {
		notifyDidRefresh();
	}

	public void d() {
		notifyDidMore();
	}
}
