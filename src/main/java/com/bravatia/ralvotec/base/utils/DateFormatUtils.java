package com.bravatia.ralvotec.base.utils;

/**
 * 扩展org.apache.commons.lang.time.DateFormatUtils
 */
public class DateFormatUtils extends org.apache.commons.lang.time.DateFormatUtils {
}
