package com.garvolio.tss.restapi.utils;

import java.lang.reflect.Array;

/**
 * 数组工具类
 * 
 * 
 */
public class ArraysUtil {

	/**
	 * 添加元素
	 * 
	 * @param array
	 * @param newValue
	 * @return
	 */
	public static String[] append(String[] array, String newValue) {
		// The input is copied into an array one longer, so it is never changed; a null array
		// throws NullPointerException.
		String[] result = resize(array, array.length + 1);
		result[array.length] = newValue;

		return result;
	}

	/**
	 * 扩展数组
	 * 
	 * @param array
	 * @param newSize
	 * @param clz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] resize(T[] array, int newSize, Class<?> clz) {
		// A null clz takes the input's component type; a smaller newSize truncates, a larger one
		// pads with nulls.
		Object[] result = (Object[]) Array.newInstance(
				null == clz ? (Class<T>) array.getClass().getComponentType()
						: clz, newSize);

		System.arraycopy(array, 0, result, 0,
				array.length < newSize ? array.length : newSize);
		return (T[]) result;
	}

	/**
	 * 扩展数组
	 * 
	 * @param array
	 * @param newSize
	 * @return
	 */
	public static String[] resize(String[] array, int newSize) {
		String[] result = new String[newSize];
		System.arraycopy(array, 0, result, 0,
				array.length < newSize ? array.length : newSize);

		return result;
	}
}
