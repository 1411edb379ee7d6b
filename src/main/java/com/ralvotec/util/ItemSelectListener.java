package com.ralvotec.util;

/**
 * which arrives with the header row offset already removed.
 */
public interface ItemSelectListener {
	/**
	 * This method will be invoked when an item in the dialog is clicked.
	 * 
	 * @param which
	 *            : The position of the item clicked
	 */
	void onClick(int which);
}
