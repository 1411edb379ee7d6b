/*
 * Implements CacheClient on an ehcache 2 CacheManager: start creates the manager, and stop shuts
 * it down and nulls the field, so every call other than stop and removeCache needs start to have
 * run first. Named regions are made on first touch through getCache, and the overloads without a
 * name route to one default region. Puts wrap the pair in an Element, optionally with time-to-live
 * and time-to-idle in seconds.
 */
package com.bravatia.ralvotec.base.ecp.core.cache.ehcache;

import com.bravatia.ralvotec.base.ecp.core.cache.CacheClient;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

/**
 * ehcache 2.x 实现，缓存区按名称在首次使用时创建
 */
public class EhCacheClientImpl implements CacheClient {

	/**
	 * Region used by every overload that takes no cache name.
	 */
	private static final String DEFAULT_CACHE = "ecpDefaultCache";

	private CacheManager cacheManager;

	private Ehcache getCache(String cacheName) {
		// addCacheIfAbsent creates a missing region with the manager's default settings, so a
		// misspelled name silently yields a new empty region.
		return cacheManager.addCacheIfAbsent(cacheName);
	}

	@Override
	public void start() {
		cacheManager = CacheManager.create();
	}

	@Override
	public void stop() {
		if (cacheManager != null) {
			cacheManager.shutdown();
			cacheManager = null;
		}
	}

	@Override
	public void putIntoCache(String cacheName, Object key, Object value, int expiredSecond, int maxIdleSecond) {
		Element element = new Element(key, value);
		element.setTimeToLive(expiredSecond);
		element.setTimeToIdle(maxIdleSecond);
		getCache(cacheName).put(element);
	}

	@Override
	public void putIntoCache(Object key, Object value) {
		putIntoCache(DEFAULT_CACHE, key, value);
	}

	@Override
	public void putIntoCache(Object key, Object value, int expiredSecond, int maxIdleSecond) {
		putIntoCache(DEFAULT_CACHE, key, value, expiredSecond, maxIdleSecond);
	}

	@Override
	public void putIntoCache(String cacheName, Object key, Object value) {
		getCache(cacheName).put(new Element(key, value));
	}

	@Override
	public Object removeElement(Object key) {
		return removeElement(DEFAULT_CACHE, key);
	}

	@Override
	public Object removeElement(String cacheName, Object key) {
		// The value is read before removal so the caller gets what was stored, or null if nothing
		// was.
		Object value = getFromCache(cacheName, key);
		getCache(cacheName).remove(key);
		return value;
	}

	@Override
	public void removeAllElement(String cacheName) {
		getCache(cacheName).removeAll();
	}

	@Override
	public void removeCache(String cacheName) {
		if (cacheManager != null) {
			cacheManager.removeCache(cacheName);
		}
	}

	@Override
	public <T> T getFromCache(Object key) {
		return getFromCache(DEFAULT_CACHE, key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getFromCache(String cacheName, Object key) {
		Element element = getCache(cacheName).get(key);
		// Unchecked cast: a wrong T only surfaces as a ClassCastException in the caller.
		return element == null ? null : (T) element.getObjectValue();
	}

}
