/*
 * Names the four kinds of cache operation as lowercase constants.
 */
package com.bravatia.ralvotec.base.ecp.core.cache;

/**
 * Cache的操作类型
 */
public enum CacheOperator {
	add,update,delete,get;
}
