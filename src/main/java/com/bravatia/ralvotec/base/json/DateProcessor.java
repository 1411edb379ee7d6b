/*
 * json-lib value processor that turns date values, both single fields and arrays, into strings in
 * the pattern given at construction. java.util.Date and java.sql.Date values are formatted through
 * DateFormatUtils, and any other value yields null.
 */
package com.bravatia.ralvotec.base.json;

import com.bravatia.ralvotec.base.utils.DateFormatUtils;

import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * json-lib的日期时间处理器.
 */
public class DateProcessor implements JsonValueProcessor {

    private String datePatten;

    /**
     * Instantiates a new date processor.
     *
     * @param datePatten the date patten
     */
    public DateProcessor(final String datePatten) {
        this.datePatten = datePatten;
    }

    /*
     * (non-Javadoc)
     * @see net.sf.json.processors.JsonValueProcessor#processArrayValue(java.lang.Object,
     * net.sf.json.JsonConfig)
     */
    @Override
    public Object processArrayValue(final Object value, final JsonConfig config) {
        // valArr stays null when the value is neither date array type, so json-lib receives null
        // for other arrays.
        String[] valArr = null;
        if (value instanceof Date[]) {
            Date[] dateArr = (Date[]) value;
            valArr = new String[dateArr.length];
            for (int i = 0; i < dateArr.length; i++) {
                valArr[i] = DateFormatUtils.format(dateArr[i], datePatten);
            }
        } else if (value instanceof java.sql.Date[]) {
            java.sql.Date[] dateArr = (java.sql.Date[]) value;
            valArr = new String[dateArr.length];
            for (int i = 0; i < dateArr.length; i++) {
                // Copies the millisecond time into a plain java.util.Date before formatting, the
                // same conversion used for single values below.
                valArr[i] = DateFormatUtils.format(new Date(dateArr[i].getTime()), datePatten);
            }
        }
        return valArr;
    }

    /*
     * (non-Javadoc)
     * @see net.sf.json.processors.JsonValueProcessor#processObjectValue(java.lang.String,
     * java.lang.Object, net.sf.json.JsonConfig)
     */
    @Override
    public Object processObjectValue(final String key, final Object value, final JsonConfig config) {

        if (value instanceof Date) {
            return DateFormatUtils.format((Date) value, datePatten);
        }

        if (value instanceof java.sql.Date) {
            return DateFormatUtils.format(new Date(((java.sql.Date) value).getTime()), datePatten);
        }

        // Values that are not dates, including null, come back as null rather than being passed
        // through unchanged.
        return null;
    }
}
