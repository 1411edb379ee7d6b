/*
 * Mirrors the banner gallery's selected position onto the dot indicator, so the highlighted dot
 * index equals the gallery position; an empty selection leaves the dots as they are.
 */
package com.ralvotec.ui.wxclient.background;

import android.view.View;
import android.widget.AdapterView;

final class DotSelectListener implements AdapterView.OnItemSelectedListener {

	final FeedFragment fragment;
	
	DotSelectListener(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}
	
	@Override
    public final void onItemSelected(AdapterView<?> parent, View view,
    		int position, long id) {
        this.fragment.dotIndicator.setCurrentIndex(position);
    }

	@Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
