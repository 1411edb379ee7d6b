/*
 * Dealer that returns null for every row, so parsing collects nothing.
 */
package com.bravatia.ralvotec.base.utils.execl;

import jxl.Cell;

public class ImportUserDealer implements ExcelDealer{

	@Override
	public Object dealSingleLineForList(Cell[] cells) {
		return null;
	}

}
