/*
 * Decides whether an Android Context passes a class-name filter. Entries are lowercased once at
 * construction, and check compares them case-insensitively against the context's fully qualified
 * class name.
 */
package com.soltefen.mobile.config;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContextFilter implements ContextCheck {

    private final Set<String> classNames = new HashSet<>();

    public ContextFilter(List<Object> content) {
        for (Object o : content) {
            classNames.add(String.valueOf(o).toLowerCase());
        }
    }

    @Override
    public boolean check(Context ctx) {
        if (ctx == null) {
            return false;
        }
        if (classNames.isEmpty()) {
            return true;
        }
        String className = ctx.getClass().getName().toLowerCase();
        // Entries are compared as plain text, not as patterns; for example "activity" matches a
        // context class ending in Activity through endsWith.
        for (String regex : classNames) {
            if (className.startsWith(regex)
                    || className.endsWith(regex)
                    || className.equals(regex)) {
                return true;
            }
        }
        return false;
    }
}
