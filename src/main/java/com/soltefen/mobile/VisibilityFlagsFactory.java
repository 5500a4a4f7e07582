package com.soltefen.mobile;

/**
 * Starting points for the masking flags the SDK uses.
 */
public final class VisibilityFlagsFactory {

    private VisibilityFlagsFactory() {
    }

    public static VisibilityFlags.VisibilityFlagsBuilder create(boolean sensitive) {
        return VisibilityFlags.builder().sensitive(sensitive);
    }

    /**
     * Masked because the screen's masking mode covers the view's kind.
     */
    public static VisibilityFlags.VisibilityFlagsBuilder mask() {
        return VisibilityFlags.builder().byDefault();
    }

    public static VisibilityFlags.VisibilityFlagsBuilder unmask() {
        return VisibilityFlags.builder().unmask();
    }

    /**
     * Flags of a view that no rule names yet: not masked, and matched on its class name and
     * content description.
     */
    public static VisibilityFlags.VisibilityFlagsBuilder defaults() {
        return VisibilityFlags.builder().sensitive(false).matchOnViewProperties();
    }

    public static VisibilityFlags.VisibilityFlagsBuilder copy(VisibilityFlags flags) {
        VisibilityFlags.VisibilityFlagsBuilder builder = VisibilityFlags.builder()
                .sensitive(flags.isSensitive())
                .group(flags.getGroup())
                .touchMode(flags.getTouchState());
        if (flags.isSensitiveByDefault()) {
            builder.byDefault();
        }
        if (flags.isUnmasked()) {
            builder.unmask();
        }
        if (flags.shouldEncrypt()) {
            builder.encrypt();
        }
        if (flags.isOmitAnalytics()) {
            builder.omitAnalytics();
        }
        if (flags.isSensitiveByClassName() || flags.isSensitiveByContentDescription()) {
            builder.matchOnViewProperties();
        }
        return builder;
    }

    public static VisibilityFlags.VisibilityFlagsBuilder forGroup(String group) {
        return VisibilityFlags.builder().group(group);
    }
}
