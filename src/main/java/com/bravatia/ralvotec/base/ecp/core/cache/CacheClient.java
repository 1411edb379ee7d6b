/*
 * Declares operations to store, remove and read entries, in a named cache or without one, with
 * optional expiry and idle limits in seconds; through StartAble, implementations can also be
 * started and stopped.
 */
package com.bravatia.ralvotec.base.ecp.core.cache;

import com.bravatia.ralvotec.base.ecp.app.StartAble;

/**
 * 封装EHCache,memcache提供的操作接口
 */
public interface CacheClient extends StartAble{
	public void putIntoCache(String cacheName, Object key, Object value, int expiredSecond, int maxIdleSecond);
	public void putIntoCache(Object key,Object value);
	public void putIntoCache(Object key,Object value,int expiredSecond,int maxIdleSecond);
	public void putIntoCache(String cacheName, Object key, Object value);
	
	public Object removeElement(Object key);
	public Object removeElement(String cacheName,Object key);
	public void removeAllElement(String cacheName);
	public void removeCache(String cacheName);
	
	/**
	 * The caller's target type sets T, so a stored value of another type fails with a
	 * ClassCastException at the caller's assignment.
	 */
	public <T> T getFromCache(Object key);
	public <T> T getFromCache(String cacheName,Object key);

}
