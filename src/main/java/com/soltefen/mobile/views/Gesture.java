package com.soltefen.mobile.views;

import android.graphics.Rect;
import android.text.TextUtils;

/**
 * What the SDK knows of the view an event happened on: its type, texts, ids, selectors, bounds and
 * state, and whether its content is masked or encrypted.
 */
public class Gesture {

    public final Class<?> viewClass;
    public final String text;
    public final String hint;
    public final String contentDescription;
    public final int viewHash;
    public final String tag;
    public final String resourceName;
    public final String idSelector;
    public final String classSelector;
    public final Rect rect;
    public final int progress;
    public final boolean checked;
    public final String value;
    public final boolean masked;
    public final boolean encrypted;

    public Gesture(Builder builder) {
        viewClass = builder.viewClass;
        text = builder.text;
        hint = builder.hint;
        contentDescription = builder.description;
        viewHash = builder.id;
        tag = builder.tag;
        resourceName = builder.resourceName;
        idSelector = builder.idSelector;
        classSelector = builder.classSelector;
        rect = builder.bounds;
        progress = builder.progress;
        checked = builder.checked;
        value = builder.value;
        masked = builder.masked;
        encrypted = builder.encrypted;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Class<?> getViewClass() {
        return viewClass;
    }

    public String getName() {
        return viewClass != null ? viewClass.getSimpleName() : null;
    }

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    /**
     * The view's resource entry name, its id as the app knows it.
     */
    public String getId() {
        return resourceName;
    }

    public String getComponentId() {
        return getId();
    }

    /**
     * The id of the view object (its hash code).
     */
    public String getViewId() {
        return String.valueOf(viewHash);
    }

    public String getTag() {
        return tag;
    }

    public Rect getRect() {
        return rect;
    }

    public String getSelector() {
        return idSelector;
    }

    /**
     * The selected position of a progress view, or -1.
     */
    public int getSelectedIndex() {
        return progress;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The value shown to the user; null when the view is masked.
     */
    public String getVisualName() {
        return value;
    }

    public boolean isSensitive() {
        return masked || encrypted;
    }

    public boolean shouldEncrypt() {
        return encrypted;
    }

    /**
     * One line naming the view: its class, resource name and selector.
     */
    public String getDescription() {
        StringBuilder builder = new StringBuilder(getName() != null ? getName() : "View");
        if (!TextUtils.isEmpty(resourceName)) {
            builder.append(" id=").append(resourceName);
        }
        if (!TextUtils.isEmpty(idSelector)) {
            builder.append(" selector=").append(idSelector);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "Gesture{" + getDescription() + ", text=" + (isSensitive() ? "*****" : text) + ", rect=" + rect
                + ", masked=" + masked + ", encrypted=" + encrypted + '}';
    }

    public static class Builder {
        Class<?> viewClass;
        String text;
        String hint;
        String description;
        int id;
        String tag;
        String resourceName;
        String idSelector;
        String classSelector;
        Rect bounds;
        int progress = -1;
        boolean checked;
        String value;
        boolean masked;
        boolean encrypted;

        private static String asString(CharSequence cs) {
            return cs != null ? cs.toString() : null;
        }

        public Builder type(Class<?> type) {
            viewClass = type;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = asString(text);
            return this;
        }

        public Builder hint(CharSequence hint) {
            this.hint = asString(hint);
            return this;
        }

        public Builder description(CharSequence description) {
            this.description = asString(description);
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder resourceName(String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        public Builder idSelector(String idSelector) {
            this.idSelector = idSelector;
            return this;
        }

        public Builder classSelector(String classSelector) {
            this.classSelector = classSelector;
            return this;
        }

        public Builder bounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        public Builder progress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder checked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder mask() {
            masked = true;
            return this;
        }

        public Builder encrypt() {
            encrypted = true;
            return this;
        }

        public Gesture build() {
            return new Gesture(this);
        }
    }
}
