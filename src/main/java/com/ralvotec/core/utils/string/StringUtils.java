/*
 * Inherits every static helper from Commons Lang StringUtils, adding nothing.
 */
package com.ralvotec.core.utils.string;

public class StringUtils extends org.apache.commons.lang.StringUtils {

}
