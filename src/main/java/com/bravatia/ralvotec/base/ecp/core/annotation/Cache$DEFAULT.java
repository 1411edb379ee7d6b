package com.bravatia.ralvotec.base.ecp.core.annotation;

/**
 * 未配置缓存类名时的默认标记
 */
public final class Cache$DEFAULT {
}
