/*
 * Hands out one shared cache client, built lazily under the class lock by the first call that
 * passes "ehcache"; any other name leaves it null. stop() passes on to that client.
 */
package com.bravatia.ralvotec.base.ecp.core.cache;

import com.bravatia.ralvotec.base.ecp.app.StartAble;
import com.bravatia.ralvotec.base.ecp.core.cache.ehcache.EhCacheClientImpl;

public class CacheClientFactory implements StartAble{

	public static final String TYPE_EHCACHE = "ehcache";
	public static final String TYPE_MEMCACHE = "memcache";
	
	private static CacheClient cacheClient = null;
	
	/**
	 * Once a client exists, the name is ignored: after a call with "ehcache", a later call with
	 * "memcache" still gets the EhCache client.
	 */
	public static synchronized CacheClient getCacheClient(String clientName){
		if(cacheClient == null){
			if(TYPE_EHCACHE.equals(clientName))
				cacheClient = new EhCacheClientImpl();
			else if(TYPE_MEMCACHE.equals(clientName)){
				// memcache 暂无实现，客户端保持为 null
			}
		}
		// Null while no client has been built, so callers must check.
		return cacheClient;
	}
	
	@Override
	public void start() {
		
	}

	@Override
	public void stop() {
		if(cacheClient != null)
			cacheClient.stop();
	}
	
}
