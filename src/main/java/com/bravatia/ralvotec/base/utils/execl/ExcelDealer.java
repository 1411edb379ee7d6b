/*
 * Row callback that turns one spreadsheet row's cells into an object.
 */
package com.bravatia.ralvotec.base.utils.execl;

import jxl.Cell;

public interface ExcelDealer {
	
	/**
	 * 若将excel转化为一个list对象，则处理单行数据
	 */
	public Object dealSingleLineForList(Cell[] cells) ;
}
