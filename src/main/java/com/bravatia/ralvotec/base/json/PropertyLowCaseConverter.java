/*
 * json-lib property-name processor that lowercases each name using the default locale, so
 * "userName" becomes "username". The class argument is ignored.
 */
package com.bravatia.ralvotec.base.json;

import net.sf.json.processors.PropertyNameProcessor;

/**
 * json-lib的字段小写转换器.
 */
public class PropertyLowCaseConverter implements PropertyNameProcessor {

    /*
     * (non-Javadoc)
     * @see
     * net.sf.json.processors.PropertyNameProcessor#processPropertyName(java.lang.Class,
     * java.lang.String)
     */
    @Override
    public String processPropertyName(final Class clz, final String name) {
        return name.toLowerCase();
    }
}
