/*
 * Writes sheets with ExcelOperateUtils from rows of strings, title row first and one declared type
 * per column, then reads them back with ExcelParserUtils, which compares the title row with
 * configured titles before handing each data row's cells to an ExcelDealer. The last test checks
 * how a row limit spreads rows over several sheets.
 */
package com.bravatia.ralvotec.base.utils.execl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import jxl.Cell;
import jxl.DateCell;
import jxl.NumberCell;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Export rows to .xls with ExcelOperateUtils and read them back with ExcelParserUtils and a dealer. */
public class ExcelTest {

    /** Header titles in test resources application.properties; one "name|age|birthday" per row. */
    public static class StudentRowDealer implements ExcelDealer {
        @Override
        public Object dealSingleLineForList(Cell[] cells) {
            // Formatting in GMT keeps the printed day independent of the machine's time zone.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The casts rely on the declared column types: age must come back as a NumberCell and
            // birthday as a DateCell; the int cast turns 12.0 into "12".
            return cells[0].getContents() + "|" + (int) ((NumberCell) cells[1]).getValue() + "|"
                    + day.format(((DateCell) cells[2]).getDate());
        }
    }

    /**
     * One type per column, in column order: text, number, date.
     */
    private static final List<String> TYPES = Arrays.asList(ExcelOperateUtils.STRING_TYPE,
            ExcelOperateUtils.NUMBER_TYPE, ExcelOperateUtils.DATA_TYPE);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportedRowsReadBackThroughTheDealer() throws Exception {
        File file = new File(tmp.getRoot(), "students.xls");
        ExcelOperateUtils.createExcelByFilePath(file.getPath(), Arrays.asList(
                Arrays.asList("姓名", "年龄", "生日"),
                Arrays.asList("韩梅梅", "12", "2014-03-05"),
                Arrays.asList("李雷", "13", "2013-01-02")), TYPES, "yyyy-MM-dd", 0);

        try (InputStream in = new FileInputStream(file)) {
            // Only the two data rows come back; the title row is checked, not passed to the
            // dealer.
            assertEquals(Arrays.asList("韩梅梅|12|2014-03-05", "李雷|13|2013-01-02"),
                    ExcelParserUtils.getAsList(in, new StudentRowDealer()));
        }
    }

    @Test
    public void sheetWithOtherTitlesIsRefused() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelOperateUtils.createExcelByStream(out, Arrays.asList(
                Arrays.asList("名字", "年龄", "生日"),
                Arrays.asList("韩梅梅", "12", "2014-03-05")), TYPES, "yyyy-MM-dd", 0);

        Workbook workbook = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray()));
        // The first title differs from the configured one, so checkFormat rejects the sheet and
        // getAsList returns null instead of rows.
        assertFalse(ExcelParserUtils.checkFormat(workbook.getSheet(0), new StudentRowDealer()));
        assertNull(ExcelParserUtils.getAsList(new ByteArrayInputStream(out.toByteArray()), new StudentRowDealer()));
    }

    @Test
    public void rowsPastTheLimitGoToTheNextSheet() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With limit 2 the title and "a" fill the first sheet and "b" becomes row 0 of the second;
        // the title is not repeated there.
        ExcelOperateUtils.createExcelByStream(out, Arrays.asList(
                Arrays.asList("姓名"), Arrays.asList("a"), Arrays.asList("b")), null, null, 2);

        Workbook workbook = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, workbook.getNumberOfSheets());
        assertEquals("b", workbook.getSheet(1).getCell(0, 0).getContents());

        // an empty row at the limit still starts the next sheet
        out = new ByteArrayOutputStream();
        ExcelOperateUtils.createExcelByStream(out, Arrays.asList(
                Arrays.asList("姓名"), Arrays.asList("a"), Arrays.<String>asList(), Arrays.asList("c")), null, null, 2);
        workbook = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, workbook.getNumberOfSheets());
        // The empty row takes row 0 of the second sheet, so "c" sits in row 1; getCell takes the
        // column first, then the row.
        assertEquals("c", workbook.getSheet(1).getCell(0, 1).getContents());
    }
}
