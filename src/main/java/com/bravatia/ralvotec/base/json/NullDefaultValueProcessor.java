/*
 * json-lib default-value processor that returns the JSONNull singleton whatever the declared type.
 * As a result, null values are written as JSON null instead of json-lib's type defaults, such as 0
 * for numbers or an empty string.
 */
package com.bravatia.ralvotec.base.json;

import net.sf.json.JSONNull;
import net.sf.json.processors.DefaultValueProcessor;

/**
 * <p>
 * json-lib的null处理器<br />
 * net.sf.json.processors.DefaultValueProcessor
 * </p>
 */
public class NullDefaultValueProcessor implements DefaultValueProcessor {

    /*
     * (non-Javadoc)
     * @see net.sf.json.processors.DefaultValueProcessor#getDefaultValue(java.lang.Class)
     */
    @Override
    public Object getDefaultValue(final Class type) {
        return JSONNull.getInstance();
    }
}
