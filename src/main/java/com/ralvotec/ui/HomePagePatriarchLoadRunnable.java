/*
 * Runnable that asks HomePagePatriarchView for the next page of growth items, passing a message id
 * as the paging cursor.
 */
package com.ralvotec.ui;

import com.ralvotec.data.GrowthProcessData;

final class HomePagePatriarchLoadRunnable implements Runnable
{
	final HomePagePatriarchView view;
	
    public final void run()
    {
        String s = "";
        // Continue after the id of the last loaded item
        if(view.growthList.size() == 1)
            s = "0";
        else
            s = ((GrowthProcessData)view.growthList.get(view.growthList.size() - 1)).getMsgID();
        view.loadPage(s);
    }

    HomePagePatriarchLoadRunnable(HomePagePatriarchView homepagepatriarchview)
    {
    	view = homepagepatriarchview;
    }
}
