package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;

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
