/*
 * Click handler that ends the HomeWorkView session by calling its closeSession method, whichever
 * view was clicked.
 */
package com.ralvotec.ui;

import android.view.View;

final class HomeWorkViewClickListener  implements View.OnClickListener{
	final HomeWorkView view;
    public final void onClick(View view)
    {
        this.view.closeSession();
    }

    HomeWorkViewClickListener(HomeWorkView homeworkview)
    {
    	view = homeworkview;
    }
}
