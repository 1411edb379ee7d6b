package com.bravatia.ralvotec.base.utils;

/**
 * 扩展org.apache.commons.beanutils.BeanUtils
 */
public class BeanUtils extends org.apache.commons.beanutils.BeanUtils {
}
