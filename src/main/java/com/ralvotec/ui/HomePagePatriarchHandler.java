/*
 * Handler that ends the pull-down list's loading states for HomePagePatriarchView: 0 ends a load,
 * 1 refreshes the adapter and ends a refresh, 2 appends a page of growth items and ends a
 * load-more.
 */
package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.data.GrowthProcessData;

import java.util.List;

final class HomePagePatriarchHandler extends Handler {
	final HomePagePatriarchView view;
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            view.pullDownView.notifyDidLoad();
            break;

        case 1:
            view.growthAdapter.notifyDataSetChanged();
            view.pullDownView.notifyDidRefresh();
            break;

        case 2:
            // A null page object still ends the load-more, just without adding items.
            if (message.obj != null)
                view.growthList.addAll((List<GrowthProcessData>) message.obj);
            view.growthAdapter.notifyDataSetChanged();
            view.pullDownView.notifyDidMore();
            break;
        }
    }

    HomePagePatriarchHandler(HomePagePatriarchView homepagepatriarchview)
    {
    	view = homepagepatriarchview;
    }

}
