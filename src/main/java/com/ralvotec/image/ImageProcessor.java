package com.ralvotec.image;

import com.ralvotec.cache.Request;
import com.ralvotec.util.buffer.BinaryData;

/**
 * 图像处理器接口
 */
public interface ImageProcessor
{

	/**
	 * 处理二进制数据
	 * @param data 二进制数据
	 * @param entry 缓存条目
	 * @return 异常：正常处理返回null
	 */
	Exception process(BinaryData data, Request entry);
}
