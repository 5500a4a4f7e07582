/*
 * Declares the parse contract that JsonParser implements and the JsonType tags that JsonListener
 * callbacks receive. Each tag records whether it is scalar or a container, and it can convert a
 * value's text into a Long or Boolean.
 */
package com.soltefen.mobile.json;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import org.json.JSONException;

/**
 * The interface to handle JSON parsing
 */
public interface JsonSource {
    void parse(byte[] buffer, int offset, JsonListener listener) throws JSONException;

    enum JsonType {
        ARRAY(false),
        OBJECT(false),
        STRING(true),
        NUMBER(true),
        BOOL(true),
        NULL(true);

        public static final Logger LOG = LogFactory.getLogger(JsonType.class);
        public boolean scalar;

        JsonType(boolean scalar) {
            this.scalar = scalar;
        }

        /**
         * NUMBER uses Long.parseLong, so "1.5" throws NumberFormatException, which is logged, and
         * the string is returned unchanged; BOOL yields true only for "true" in any case; every
         * other type returns the input.
         */
        public Object convert(String value) {
            try {
                switch (this) {
                    case NUMBER:
                        return Long.parseLong(value);
                    case BOOL:
                        return Boolean.parseBoolean(value);
                }
            } catch (Exception e) {
                LOG.log('e', "failed parser value=%s, type=%s", e, value, this);
            }
            return value;
        }

        public boolean isScalar() {
            return scalar;
        }
    }
}
