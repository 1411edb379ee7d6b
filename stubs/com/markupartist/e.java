// Stand-in for the pull-down list library's obfuscated listener (com.markupartist.e), served by the app's own
// com.ralvotec.ui.wxclient.main.pulldown.PullDownView.OnPullDownListener.
package com.markupartist;

public interface e {
	/** onRefresh: the list was pulled down. */
	void a();

	/** onMore: more rows are wanted at the bottom. */
	void b();
}
