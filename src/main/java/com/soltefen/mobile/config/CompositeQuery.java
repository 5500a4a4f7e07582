/*
 * Combines child queries under one logical operator. matches asks each operand in order whether
 * the device matches, and stops as soon as the outcome is settled: false on the first miss for
 * and, true on the first hit for or. Operands can themselves be CompositeQuery objects, which is
 * how nested filter trees are evaluated.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Locale;

/**
 * Allows query A from remote configuration to be compounded as follows:
 * if A.and(B) or A.or(B), both Operand A and Operand B will be processed grouped into a single CompositeQuery
 */
public class CompositeQuery implements Query {

    private static final Logger LOGGER = LogFactory.getLogger(CompositeQuery.class);

    private FilterUtils.LogicalOperator logicalOperator;
    private Collection<Query> queries;
    /**
     * Holds the result of the last operand evaluated. Because it is an instance field, an empty
     * operand collection makes matches return whatever the previous call left here, which is false
     * on a fresh instance.
     */
    boolean matched = false;

    public CompositeQuery(FilterUtils.LogicalOperator logicalOperator, Collection<Query> queryOperands) {
        if (logicalOperator == null || queryOperands == null) {
            throw new NullPointerException("filterOperand and queryOperands can't be null");
        }

        this.logicalOperator = logicalOperator;
        this.queries = queryOperands;
    }

    @Override
    public boolean matches(com.soltefen.mobile.events2.DeviceInfo deviceInfo, Collection<String> excludedFields) {
        for (Query query : queries) {
            matched = query.matches(deviceInfo, excludedFields);
            LOGGER.log('d', "Executed query %s. result %b, number of operans=%d, filterOperand=%s", query, matched, queries.size(), logicalOperator);
            // The constructor accepts xor, but xor reaches the default branch, so it throws as
            // soon as there is at least one operand.
            switch (logicalOperator) {
                case and:
                    if (!matched)
                        return false;
                    break;

                case or:
                    if (matched)
                        return true;
                    break;

                default:
                    throw new UnsupportedOperationException(String.format("Operation %s not supported", logicalOperator));
            }
        }
        LOGGER.log('d', "return %b", matched);
        // Reached only when no early return fired: for and every operand matched, so this is true;
        // for or none matched, so it is false.
        return matched;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "Nested query with %d operands", queries.size());
    }
}
