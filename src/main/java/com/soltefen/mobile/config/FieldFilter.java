package com.soltefen.mobile.config;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;

/**
 * A FieldFilter is derived out of the Remote Configuration that is sent to the mobile-sdk
 * FieldFilter will hold the field name, operation, value and whether the filter is inversed
 */
public class FieldFilter<T> implements Query {
    private static final Logger LOGGER = LogFactory.getLogger(FieldFilter.class);

    private FilterUtils.Operation operation;
    private T value;
    private String field;
    private boolean negated;

    public FieldFilter(String field, FilterUtils.Operation operation, T value, boolean negated) {
        this(field, operation, negated);
        this.value = value;
    }

    public FieldFilter(String field, FilterUtils.Operation operation, boolean negated) {
        this.field = field;
        this.operation = operation;
        this.negated = negated;
    }

    @Override
    public boolean matches(com.soltefen.mobile.events2.DeviceInfo deviceInfo, Collection<String> excludedFields) {
        if (excludedFields.contains(field)) {
            LOGGER.log('d', "filter exclude=%s", field);
            return true;
        }
        // The filter value is passed first and the device value second, which matches the argument
        // order every Operation expects.
        boolean matchResult = operation.test(value,/* actualValue=*/ FilterUtils.getDeviceProperty(deviceInfo, field));
        return negated ? !matchResult : matchResult;
    }

    @Override
    public String toString() {
        return String.format("[field : %s; value : %s; operation : %s; isNot : %b]", field, value, operation, negated);
    }
}
