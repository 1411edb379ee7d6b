/*
 * Converts between Java objects and JSON text with json-lib. Serialization builds a fresh
 * JsonConfig per call that prints java.util.Date and java.sql.Date through DateProcessor with
 * Constants' timestamp pattern, and the static block registers a matching DateMorpher so toBean
 * turns such strings back into dates.
 */
package com.bravatia.ralvotec.base.json;

import com.bravatia.ralvotec.base.common.Constants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.ezmorph.object.DateMorpher;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.JSONUtils;
import net.sf.json.util.PropertyFilter;

/**
 * json-lib封装：日期按 yyyy-MM-dd HH:mm:ss 输出，读回时按同一格式转为日期
 */
public class JsonUtils {

    static {
        // The morpher registry is global, so this affects every json-lib bean conversion in the
        // process, not only calls through this class.
        JSONUtils.getMorpherRegistry().registerMorpher(new DateMorpher(new String[]{Constants.TIME_STAMP_FORMAT_Y_M_D_H_M_S}));
    }

    private static JsonConfig getJsonConfig() {
        // A new config each call because the three-argument toJson sets excludes and a filter on
        // it; a shared one would carry them into later calls.
        JsonConfig config = new JsonConfig();
        DateProcessor dateProcessor = new DateProcessor(Constants.TIME_STAMP_FORMAT_Y_M_D_H_M_S);
        config.registerJsonValueProcessor(Date.class, dateProcessor);
        config.registerJsonValueProcessor(java.sql.Date.class, dateProcessor);
        return config;
    }

    public static String toJson(Object object) {
        return toJson(object, getJsonConfig());
    }

    /**
     * @param excludes 不输出的属性名
     * @param filter   属性过滤器，如 NullAvoidFilter
     */
    public static String toJson(Object object, String[] excludes, PropertyFilter filter) {
        JsonConfig config = getJsonConfig();
        config.setExcludes(excludes);
        config.setJsonPropertyFilter(filter);
        return toJson(object, config);
    }

    private static String toJson(Object object, JsonConfig config) {
        // Collections and arrays become a JSON array; everything else, including maps and beans,
        // goes through JSONObject.
        if (object instanceof Collection || (object != null && object.getClass().isArray())) {
            return JSONArray.fromObject(object, config).toString();
        }
        return JSONObject.fromObject(object, config).toString();
    }

    /**
     * @param json     json字符串或Map
     * @param classMap 属性名到集合元素（或属性）类型的映射
     */
    public static Object toBean(Object json, Class clazz, Map<String, ?> classMap) {
        // classMap tells json-lib the element class for list properties, e.g. {"items":
        // Item.class} makes items hold Item objects rather than maps.
        return JSONObject.toBean(JSONObject.fromObject(json), clazz, classMap);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toBeans(List<? extends Map<String, ?>> list, Class<T> clazz, Map<String, ?> classMap) {
        List<T> beans = new ArrayList<T>();
        for (Map<String, ?> map : list) {
            beans.add((T) toBean(map, clazz, classMap));
        }
        return beans;
    }
}
