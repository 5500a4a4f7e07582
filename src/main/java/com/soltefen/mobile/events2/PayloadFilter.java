/*
 * Holds a regex pattern and two collections of redaction rules, one for dropping and one for
 * masking, exactly as they were passed in. The getters return the same references, so later
 * changes to the caller's collections show through.
 */
package com.soltefen.mobile.events2;

import java.util.Collection;
import java.util.regex.Pattern;

public class PayloadFilter {

    public final Collection<RedactionRule> dropRules;

    public final Collection<RedactionRule> maskRules;

    public final Pattern pattern;

    public PayloadFilter(Pattern pattern,
                         Collection<RedactionRule> dropRules,
                         Collection<RedactionRule> maskRules) {

        this.pattern = pattern;
        this.dropRules = dropRules;
        this.maskRules = maskRules;

    }

    public Collection<RedactionRule> getDropRules() {
        return dropRules;
    }

    public Collection<RedactionRule> getMaskRules() {
        return maskRules;
    }

    public Pattern getPattern() {
        return pattern;
    }
}
