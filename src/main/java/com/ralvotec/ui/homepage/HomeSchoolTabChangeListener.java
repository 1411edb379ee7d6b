package com.ralvotec.ui.homepage;

import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ralvotec.R;

final class HomeSchoolTabChangeListener implements
        TabHost.OnTabChangeListener {
    
    /** The tab widget.*/
    private final TabWidget tabWidget;
    
    /** The host. */
    final HomeSchoolInfo homeSchoolInfo;
    
    /**
     * Instantiates a new home school tab change listener.
     * @param host the host
     * @param widget the widget
     */
    HomeSchoolTabChangeListener(final HomeSchoolInfo host,
            final TabWidget widget) {
        this.homeSchoolInfo = host;
        this.tabWidget = widget;
    }
    
    @Override
    public final void onTabChanged(final String tabId) {
        // Every tab indicator must contain a TextView with id tv_tab. The current tab gets -1,
        // which is opaque white; the others get opaque black.
        for (int i = 0; i < this.tabWidget.getChildCount(); i++) {
            TextView title = (TextView) this.tabWidget.
                    getChildAt(i).findViewById(R.id.tv_tab);
            if (this.homeSchoolInfo.tabHost.getCurrentTab() == i) {
                // 选中
                title.setTextColor(-1);
            } else {
                // 不选中
                title.setTextColor(0xFF000000);
            }
        }

        // Titles are recoloured first, then the host switches content for the new tab.
        this.homeSchoolInfo.selectTabType(tabId);
    }
}
