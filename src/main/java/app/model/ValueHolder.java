package app.model;

import java.io.Serializable;

/**
 * Holder containing a value.
 */
public class ValueHolder implements Serializable {

    /**
     * May be null, which toString renders as "null".
     */
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
