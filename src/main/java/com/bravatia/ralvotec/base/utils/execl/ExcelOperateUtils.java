package com.bravatia.ralvotec.base.utils.execl;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import lombok.SneakyThrows;

/**
 * 功能描述：Excel 操作工具类
 */
public class ExcelOperateUtils {
	// 日期类型
	public static final String DATA_TYPE = "DateFormat";
	// 字符串类型
	public static final String STRING_TYPE = "Label";
	// 数字类型
	public static final String NUMBER_TYPE = "Number";
	// boolean类型
	public static final String BOOLEAN_TYPE = "Boolean";

	/**
	 * 功能描述：根据指定文件全路径产生Excel表格
	 * 
	 * @param filePath
	 *            文件路径
	 * @param rows
	 *            行数据
	 * @param columnTypes
	 *            列类型，可以通过本类指定，若无需要转化，直接传null
	 * @param dateFormat
	 *            数据类型的时间格式，若无，可直接传null
	 * @param quantityLimit
	 *            sheet的限定量
	 */
	@SneakyThrows
	public static void createExcelByFilePath(String filePath,
			List<List<String>> rows, List<String> columnTypes,
			String dateFormat, int quantityLimit) {
		// 创建excelbook
		WritableWorkbook workbook = Workbook.createWorkbook(new File(filePath));
		createXLS(workbook, rows, columnTypes, dateFormat, quantityLimit);
	}

	/**
	 * 功能描述：根据指定的流产生Excel表格
	 * 
	 * @param stream
	 *            文件流
	 * @param rows
	 *            行数据
	 * @param columnTypes
	 *            列类型，可以通过本类指定，若无需要转化，直接传null
	 * @param dateFormat
	 *            数据类型的时间格式，若无，可直接传null
	 * @param quantityLimit
	 *            sheet的限定量
	 */
	@SneakyThrows
	public static void createExcelByStream(OutputStream stream,
			List<List<String>> rows, List<String> columnTypes,
			String dateFormat, int quantityLimit) {
		// 创建excelbook
		WritableWorkbook workbook = Workbook.createWorkbook(stream);
		createXLS(workbook, rows, columnTypes, dateFormat, quantityLimit);
	}

	/**
	 * 功能描述：将WritableWorkbook对象创建为文件
	 * 
	 * @param rows
	 *            行数据
	 * @param columnTypes
	 *            列类型，可以通过本类指定，若无需要转化，直接传null
	 * @param datePattern
	 *            数据类型的时间格式，若无，可直接传null
	 * @param quantityLimit
	 *            sheet的限定量
	 */
	@SneakyThrows
	private static void createXLS(WritableWorkbook workbook,
			List<List<String>> rows, List<String> columnTypes,
			String datePattern, int quantityLimit) {
		try {
		// Null or empty rows return before anything is written.
		if (rows == null || rows.size() == 0) {
			return;
		}
		// 边界
		if (quantityLimit <= 0) {
			// A non-positive limit falls back to 65535 rows per sheet, within the 65536-row limit
			// of an .xls sheet.
			quantityLimit = 65535;
		}
		// 时间格式化类型
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null or empty pattern keeps the default yyyy-MM-dd HH:mm:ss.
		if (datePattern != null && !datePattern.equals("")) {
			sdf = new SimpleDateFormat(datePattern);
		}
		// Dates are parsed as GMT so the cell keeps the clock time written in the text instead of
		// shifting by the server's offset.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		int sheetNum = 0;
		WritableSheet sheet = workbook.createSheet("sheet1", sheetNum);
		for (int i = 0; i < rows.size(); i++) {
			List<String> columns = rows.get(i);
			// Skipped rows still advance i, so each one leaves a blank row in the sheet.
			if (columns == null || columns.size() == 0) {
				continue;
			}
			// Sheet breaks follow the row index: with limit 100, rows 0-99 go to sheet1 and row
			// 100 starts sheet2.
			if (i / quantityLimit != sheetNum) {
				// 新创建sheet
				sheetNum = i / quantityLimit;
				sheet = workbook.createSheet("sheet" + (sheetNum + 1), sheetNum);
			}
			for (int j = 0; j < columns.size(); j++) {
				// Row inside the current sheet: i=250, limit 100 gives sheetNum 2 and row 50. The
				// header row (row 0) is always text.
				createXLSDataByType(i == 0 ? null : columnTypes, j,
						(i - sheetNum * quantityLimit), columns.get(j), sheet,
						sdf);
			}
		}
		// 写入数据
		workbook.write();
		} finally {
		// Write must come before close; the workbook cannot be used after close.
		workbook.close();
		}
	}

	/**
	 * 功能描述：根据类型创建Excel数据
	 * 
	 * @param columnTypes
	 *            列类型，可以通过本类指定，若无需要转化，可直接传list的字符串类型
	 * @param column
	 *            数据的角标
	 * @param row
	 *            数据的行数
	 * @param data
	 *            数据
	 * @param sheet
	 *            本数据的table
	 * @param sdf
	 *            时间格式化类
	 */
	@SneakyThrows
	private static void createXLSDataByType(List<String> columnTypes,
			int column, int row, String data, WritableSheet sheet,
			SimpleDateFormat sdf) {
		// A null type list, or a column past its end, is written as text.
		if (columnTypes == null || columnTypes.size() <= column) {
			// 字符类型
			sheet.addCell(new Label(column, row, data));
		} else if (BOOLEAN_TYPE.equals(columnTypes.get(column))) {
			// Any text other than "true" (ignoring case) becomes false.
			sheet.addCell(new jxl.write.Boolean(column, row, Boolean
					.parseBoolean(data)));
		} else if (NUMBER_TYPE.equals(columnTypes.get(column))) {
			// Non-numeric text throws NumberFormatException, which is passed on to the caller.
			sheet.addCell(new jxl.write.Number(column, row, Double
					.parseDouble(data)));
		} else if (DATA_TYPE.equals(columnTypes.get(column))) {
			// Text not matching the pattern throws ParseException, rethrown unchecked through
			// @SneakyThrows.
			sheet.addCell(new DateTime(column, row, sdf.parse(data)));
		} else {
			sheet.addCell(new Label(column, row, data));
		}
	}
}
