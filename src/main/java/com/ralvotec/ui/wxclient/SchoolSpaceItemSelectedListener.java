/*
 * Keeps the dot indicator in step with the gallery: each selected position becomes the indicator's
 * current index, and losing the selection leaves the indicator as it is.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import android.widget.AdapterView;

final class SchoolSpaceItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    SchoolSpaceItemSelectedListener(SchoolSpaceActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.dotIndicator.setCurrentIndex(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	private SchoolSpaceActivity activity;

}
