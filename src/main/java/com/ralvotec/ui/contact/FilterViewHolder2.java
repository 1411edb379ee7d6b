/*
 * Caches a filter row's title label between getView calls.
 */
package com.ralvotec.ui.contact;

import android.widget.TextView;

final class FilterViewHolder2 {
	final FilterResultAdapter owner;

	FilterViewHolder2(FilterResultAdapter adapterArg)
	{
		super();
		owner = adapterArg;
	}

	public TextView textView;
}
