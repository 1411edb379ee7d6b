/*
 * Parses the bundled newContacts.xls resource with ImportUserDealer and discards the result.
 */
package com.bravatia.ralvotec.base.utils.execl;

public class ImportExcel {
	public void  readExcel(){
		ExcelParserUtils.getAsList(ImportExcel.class.getClassLoader()
				.getResourceAsStream("execl/newContacts.xls"),
				new ImportUserDealer());
	}
}
