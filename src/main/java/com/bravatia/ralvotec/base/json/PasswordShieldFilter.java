/*
 * json-lib property filter that returns true only when the property name is exactly
 * "userPassword", compared case-sensitively. That field is therefore dropped from serialized JSON,
 * while every other property, including one with a null name, passes through.
 */
package com.bravatia.ralvotec.base.json;

import net.sf.json.util.PropertyFilter;

/**
 * <p>
 * json-lib的字段过滤器<br />
 * JsonConfig#setJsonPropertyFilter(PropertyFilter) net.sf.json.util.PropertyFilter
 * </p>
 */
public class PasswordShieldFilter implements PropertyFilter {

    /*
     * (non-Javadoc)
     * @see net.sf.json.util.PropertyFilter#apply(java.lang.Object, java.lang.String,
     * java.lang.Object)
     */
    @Override
    public boolean apply(final Object source, final String name, final Object value) {
        return "userPassword".equals(name);
    }

}
