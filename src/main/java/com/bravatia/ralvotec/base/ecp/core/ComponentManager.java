/*
 * Keeps one registry of StartAble components by name for the whole process, in a static concurrent
 * map, so registration, lookup and removal may run from different threads. Looking up a name that
 * was never registered throws instead of returning null.
 */
package com.bravatia.ralvotec.base.ecp.core;

import com.bravatia.ralvotec.base.ecp.app.StartAble;
import com.bravatia.ralvotec.base.ecp.core.exception.AppRuntimeException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件管理器：用于保存容器中所定义的所有组件
 */
public class ComponentManager {
    public static final String EVENT = "event";
    private static final Logger log = LoggerFactory.getLogger(ComponentManager.class);
    /**
     * ConcurrentHashMap rejects null keys and values, so a null name or component throws here.
     */
    private static Map<String, StartAble> components = new ConcurrentHashMap<String, StartAble>();

    public static StartAble getComponent(String name) {
        StartAble component = components.get(name);
        if (component == null) {
            throw new AppRuntimeException("组件" + name + "未被注册");
        }
        return component;
    }

    public static void registerComponent(String name, StartAble service) {
        // Registering a second component under the same name replaces the first.
        components.put(name, service);
    }

    public static void removeComponent(String name) {
        components.remove(name);
    }

}
