package com.bravatia.ralvotec.base.json;

import com.nebhale.jsonpath.JsonPath;
import com.bravatia.ralvotec.base.utils.BeanUtils;

import java.util.Map;

/**
 * <p>
 * JosnPath简单封装
 * </p>
 */
public class JsonPathUtils {

    /**
     * JsonPath.read.
     *
     * @param <T>      the generic type
     * @param json     the json
     * @param jsonPath the json path
     * @param clz      the clz
     * @return the value
     */
    public static <T> T getValue(final String json, final String jsonPath, final Class<T> clz) {
        return JsonPath.read(jsonPath, json, clz);
    }

    /**
     * <p>
     * 按 jsonPath 读取为Map, 再填充到指定类型的Bean中
     * </p>
     *
     * @param json     the json
     * @param jsonPath the json path
     * @param beanClz  the bean clz
     * @return the t
     */
    @SuppressWarnings("unchecked")
    public static <T> T toBean(final String json, final String jsonPath, final Class<T> beanClz) {
        // The path must select a JSON object so that it can be read as a Map.
        Map<String, String> map = JsonPath.read(jsonPath, json, Map.class);
        T b;
        try {
            // Needs an accessible no-arg constructor. Any failure here or in populate is rethrown
            // unwrapped, including checked exceptions.
            b = beanClz.newInstance();
            BeanUtils.populate(b, map);
            return b;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 不经包装地重新抛出任意异常.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws E {
        // The cast to E is erased, so the original throwable escapes unchanged. The declared
        // RuntimeException is never actually returned.
        throw (E) e;
    }

}
