package com.ralvotec.util.buffer;

/**
 * 请求结果的计时标记（由缓存和请求管理器传递）
 */
public final class ElapsedTimer {
}
