package com.soltefen.mobile;

/**
 * How the SDK treats one view: masked (sensitive) or shown, masked only by the screen's default
 * mode, explicitly unmasked, encrypted under a group, left out of analytics, and how a touch on it
 * is reported. The by-class-name and by-content-description flags say which properties a rule
 * built from these flags matches on.
 */
public class VisibilityFlags {

    /**
     * Where a touch on the view is reported: at the real point, at the view's center, or not at
     * all.
     */
    public enum TouchMode {FULL, CENTER, NONE}

    public boolean sensitive;
    public final boolean sensitiveByDefault;
    public boolean unmasked;
    public final boolean encrypt;
    public final String group;
    public final boolean omitAnalytics;
    public final TouchMode touchMode;
    public final boolean sensitiveByClassName;
    public final boolean sensitiveByContentDescription;
    public final String selector;
    public final String screenName;

    public VisibilityFlags(VisibilityFlagsBuilder builder) {
        sensitive = builder.sensitive;
        sensitiveByDefault = builder.sensitiveByDefault;
        unmasked = builder.unmasked;
        encrypt = builder.encrypt;
        group = builder.group;
        omitAnalytics = builder.omitAnalytics;
        touchMode = builder.touchMode;
        sensitiveByClassName = builder.sensitiveByClassName;
        sensitiveByContentDescription = builder.sensitiveByContentDescription;
        selector = builder.selector;
        screenName = builder.screenName;
    }

    /**
     * A builder of masking flags.
     */
    public static VisibilityFlagsBuilder builder() {
        return new VisibilityFlagsBuilder();
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public boolean isSensitiveByDefault() {
        return sensitiveByDefault;
    }

    public boolean isUnmasked() {
        return unmasked;
    }

    /**
     * Turns these flags into unmasking ones.
     */
    public void setUnmask() {
        unmasked = true;
        sensitive = false;
    }

    public boolean shouldEncrypt() {
        return encrypt;
    }

    public String getGroup() {
        return group;
    }

    public boolean isOmitAnalytics() {
        return omitAnalytics;
    }

    public TouchMode getTouchState() {
        return touchMode;
    }

    public boolean isSensitiveByClassName() {
        return sensitiveByClassName;
    }

    public boolean isSensitiveByContentDescription() {
        return sensitiveByContentDescription;
    }

    public String getSelector() {
        return selector;
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public String toString() {
        return "VisibilityFlags{sensitive=" + sensitive + ", byDefault=" + sensitiveByDefault + ", unmasked=" + unmasked
                + ", encrypt=" + encrypt + ", group=" + group + ", omitAnalytics=" + omitAnalytics + ", touchMode=" + touchMode + '}';
    }

    public static class VisibilityFlagsBuilder {
        boolean sensitive = true;
        boolean sensitiveByDefault;
        boolean unmasked;
        boolean encrypt;
        String group;
        boolean omitAnalytics;
        TouchMode touchMode = TouchMode.FULL;
        boolean sensitiveByClassName;
        boolean sensitiveByContentDescription;
        String selector;
        String screenName;

        public VisibilityFlagsBuilder sensitive(boolean value) {
            sensitive = value;
            return this;
        }

        public VisibilityFlagsBuilder byDefault() {
            sensitiveByDefault = true;
            return this;
        }

        public VisibilityFlagsBuilder unmask() {
            unmasked = true;
            sensitive = false;
            return this;
        }

        /**
         * Encrypts the view's content instead of only masking it; an encrypted view is sensitive.
         */
        public VisibilityFlagsBuilder encrypt() {
            encrypt = true;
            sensitive = true;
            return this;
        }

        public VisibilityFlagsBuilder group(String value) {
            group = value;
            return this;
        }

        public VisibilityFlagsBuilder omitAnalytics() {
            omitAnalytics = true;
            return this;
        }

        public VisibilityFlagsBuilder touchMode(TouchMode value) {
            touchMode = value;
            return this;
        }

        public VisibilityFlagsBuilder matchOnViewProperties() {
            sensitiveByClassName = true;
            sensitiveByContentDescription = true;
            return this;
        }

        public VisibilityFlags build() {
            return new VisibilityFlags(this);
        }
    }
}
