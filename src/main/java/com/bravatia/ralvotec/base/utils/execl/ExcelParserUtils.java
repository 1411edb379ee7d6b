/*
 * Reads the first sheet of an .xls stream with JExcelApi and passes each data row to an
 * ExcelDealer. The expected header titles come from a properties value, keyed by the dealer's
 * class name and split on commas. getAsList checks row 0 against these titles before it hands rows
 * 1 onward to the dealer.
 */
package com.bravatia.ralvotec.base.utils.execl;

import com.bravatia.ralvotec.base.utils.PropertiesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * 功能描述：Excel解析工具类
 */
public class ExcelParserUtils {

	/**
	 * Compares each expected title with the first cell of the column at the same index. A
	 * mismatch, or an exception such as a missing column, gives false. Columns beyond the title
	 * list are not checked.
	 */
	public static boolean checkFormat(Sheet sheet, ExcelDealer dealer) {
		boolean flag = false;
		String[] columnTile = getOriginalFormat(dealer);
		try {
			for (int i = 0, len = columnTile.length; i < len; i++) {
				if (!sheet.getColumn(i)[0].getContents().equals(
						columnTile[i].toString())) {
					return flag;
				}
			}
		} catch (Exception e) {
			return flag;
		}
		return true;
	}

	/**
	 * 纯字符转成list对象
	 */
	public static List getAsList(InputStream inputStream, ExcelDealer dealer) {
		Workbook workbook = null;
		List result = new ArrayList();
		try {
			workbook = Workbook.getWorkbook(inputStream);
			// 获取第一个工作表(sheet)
			Sheet sheet = workbook.getSheet(0);
			// 判断格式
			if (!(checkFormat(sheet, dealer))) {
				// A header mismatch returns null. Read errors are only printed, so the list built
				// so far is returned.
				return (List) (result = null);
			}
			// 遍历每一行
			int allLine = sheet.getRows();
			for (int i = 1; i < allLine; i++) {
				// 从下标1开始为真实数据
				Cell[] cells = sheet.getRow(i);
				Object obj = dealer.dealSingleLineForList(cells);
				// A null from the dealer drops that row from the result.
				if (obj != null) {
					result.add(obj);
				}
			}
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (workbook != null) {
				workbook.close();
			}
		}
		return result;
	}

	/**
	 * 根据对应的处理类，来查询属性文件的key值来得到本excel文件的原始格式.
	 */
	private static String[] getOriginalFormat(ExcelDealer dealer) {
		Class c = dealer.getClass();
		String propertiesValue = PropertiesUtils
				.getValue(c.getName());
		return propertiesValue.split(",");
	}
}
