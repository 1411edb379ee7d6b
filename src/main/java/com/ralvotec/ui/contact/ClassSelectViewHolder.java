/*
 * Caches a selectable class row's title, count label and checkbox. The byte constructor only
 * forwards to the private one, which records the adapter.
 */
package com.ralvotec.ui.contact;

import android.widget.CheckBox;
import android.widget.TextView;

final class ClassSelectViewHolder {
	final ClassSelectAdapter owner;

	public TextView titleView;
	public TextView countView;
	public CheckBox checkBox;

	private ClassSelectViewHolder(ClassSelectAdapter adapterArg)
	{
		super();
		owner = adapterArg;
	}

	ClassSelectViewHolder(ClassSelectAdapter adapterArg, byte unused)
	{
		this(adapterArg);
	}
}
