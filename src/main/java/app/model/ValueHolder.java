package app.model;

import java.io.Serializable;

/**
 * Holder containing a value.
 */
public class ValueHolder<T> implements Serializable {

    /**
     * May be null, which toString renders as "null".
     */
    public Object value;

    public ValueHolder() {
    }

    /** Holds the given value (app.mapping.ResponseMapper wraps a value this way). */
    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
