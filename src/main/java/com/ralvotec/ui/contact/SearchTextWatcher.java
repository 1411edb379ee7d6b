/*
 * After each edit of the search box, sets the loading state from whether the box is empty. It then
 * filters by the new text if the owner is ready, or builds the owner's views if it is not.
 */
package com.ralvotec.ui.contact;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	final ContactBase owner;

	SearchTextWatcher(ContactBase adapterArg)
	{
		super();
		owner = adapterArg;
	}

	public void afterTextChanged(Editable arg0) {
		if (owner.searchBox.getText().toString() == null
				|| "".equals(owner.searchBox.getText().toString())) {
			owner.setLoading(true);
		} else {
			owner.setLoading(false);
		}
		// Exceptions from filtering or from view setup are printed and swallowed, so editing
		// continues.
		try {
			if (owner.ready) {
				owner.filter(owner.searchBox.getText()
						.toString());
			} else {
				owner.initViews();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
