/*
 * Click handler that closes the HomePagePatriarchView screen through its closeWithAnimation
 * method, whichever view was clicked.
 */
package com.ralvotec.ui;

import android.view.View;

final class HomePagePatriarchClickListener implements View.OnClickListener{
	final HomePagePatriarchView view;
    public final void onClick(View view)
    {
        this.view.closeWithAnimation();
    }

    HomePagePatriarchClickListener(HomePagePatriarchView homepagepatriarchview)
    {
    	view = homepagepatriarchview;
    }
}
