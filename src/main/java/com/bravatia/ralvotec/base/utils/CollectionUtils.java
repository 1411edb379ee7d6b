package com.bravatia.ralvotec.base.utils;

/**
 * 扩展org.apache.commons.collections.CollectionUtils
 */
public class CollectionUtils extends org.apache.commons.collections.CollectionUtils {
}
