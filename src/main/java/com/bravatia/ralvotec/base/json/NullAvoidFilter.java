/*
 * json-lib property filter that returns true for any property whose value is null. json-lib leaves
 * out properties for which a filter returns true, so null-valued fields do not appear in the
 * output.
 */
package com.bravatia.ralvotec.base.json;

import net.sf.json.util.PropertyFilter;

/**
 * <p>
 * json-lib的null值属性过滤器<br />
 * net.sf.json.util.PropertyFilter
 * </p>
 */
public class NullAvoidFilter implements PropertyFilter {

    /*
     * (non-Javadoc)
     * @see net.sf.json.util.PropertyFilter#apply(java.lang.Object, java.lang.String,
     * java.lang.Object)
     */
    @Override
    public boolean apply(final Object source, final String name, final Object value) {
        return (value == null);
    }

}
