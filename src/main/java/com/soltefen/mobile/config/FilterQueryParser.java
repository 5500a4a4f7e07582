/*
 * Turns a remote-config filter document into a tree of Query objects. parse reads the top-level
 * filter map and makes its operator and operands the root CompositeQuery. buildQueries then
 * recurses through the operands, creating a CompositeQuery for each map with a logicalOperator key
 * and a FieldFilter for every other map. Malformed leaf entries throw IllegalArgumentException.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;

import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds CompositeQuery and FieldFilters from the remote config. For each filter in the remote config:
 * 1. If the filter has a logical operator (AND/OR )
 * parse its operands (filters) and recursively build the filter based on its type.
 * 2. Otherwise the field will be parsed and built with its operator and value into a FieldFilter
 */
public class FilterQueryParser implements QueryParser {

    public static final String FILTER_KEY = "filter";
    public static final String VALUE_KEY = "value";
    public static final String VALUES_KEY = "values";
    public static final String LOGICAL_OPERATOR_KEY = "logicalOperator";
    public static final String OPERANDS_KEY = "operands";

    @SuppressWarnings("unchecked")
    private Collection<Query> buildQueries(List<Object> operands) {
        ArrayList<Query> queries = new ArrayList<>();
        // Each operand must be a map. The double cast is unchecked, so any other element fails
        // with ClassCastException while the loop iterates.
        for (Map<String, Object> operand : (List<Map<String, Object>>) (List<?>) operands) {
            if (hasLogicalOperator(operand)) {
                // Only the presence of the key is tested. If the operator lookup yields null, the
                // CompositeQuery constructor throws NullPointerException, and a missing operands
                // list fails when buildQueries iterates it.
                queries.add(new CompositeQuery(getLogicalOperator(operand), buildQueries(getOperands(operand))));
            } else {
                queries.add(buildFieldFilter(operand));
            }
        }
        return queries;
    }

    @SuppressWarnings("unchecked")
    private FieldFilter buildFieldFilter(Map<String, Object> operand) {
        final String rawOperation = (String) operand.get("operation");

        if (TextUtils.isEmpty(rawOperation)) {
            throw new IllegalArgumentException("Expecting operation value");
        }

        FilterUtils.Operation operation;
        // A leading ! negates the operation and the text after it names the operation. For example
        // "!eq" splits into "" and "eq", which yields eq with isNegated true, and FieldFilter then
        // inverts the match result.
        final boolean isNegated = isNegated(rawOperation);
        if (isNegated) {
            operation = EnumUtils.valueOfIgnoreCase(FilterUtils.Operation.class, rawOperation.split("!")[1]);
        } else {
            operation = EnumUtils.valueOfIgnoreCase(FilterUtils.Operation.class, rawOperation);
        }

        if (operation == null) {
            throw new IllegalArgumentException(String.format("invalid operation, filter operation %s not recognized", rawOperation));
        }

        final String field = (String) operand.get("field");
        if (field == null) {
            throw new IllegalArgumentException("Expecting filter value");
        }

        // values wins when both keys are present. Either value is stored unconverted, and the
        // operation decides at match time whether to treat it as a string, number, version or
        // collection.
        if (operand.containsKey(VALUES_KEY)) {
            return new FieldFilter<Object>(field, operation, operand.get(VALUES_KEY), isNegated);
        } else if (operand.containsKey(VALUE_KEY)) {
            return new FieldFilter<Object>(field, operation, operand.get(VALUE_KEY), isNegated);
        } else {
            throw new IllegalArgumentException("expecting operand to have either value or values fields");
        }
    }

    private boolean isNegated(String rawOperation) {
        return rawOperation.startsWith("!");
    }

    @SuppressWarnings("unchecked")
    private List<Object> getOperands(Map<String, Object> operand) {
        return (List<Object>) operand.get(OPERANDS_KEY);
    }

    private FilterUtils.LogicalOperator getLogicalOperator(Map<String, Object> query) {
        return EnumUtils.valueOfIgnoreCase(FilterUtils.LogicalOperator.class, (String) query.get(LOGICAL_OPERATOR_KEY));
    }

    private boolean hasLogicalOperator(Map<String, Object> query) {
        return query.containsKey(LOGICAL_OPERATOR_KEY);
    }

    @Override
    public Query parse(String query) throws JSONException {
        return parse(new JSONObject(query));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Query parse(Map<String, Object> query) {
        // The input must hold a filter map whose logicalOperator and operands describe the root.
        // The result is always a CompositeQuery, even when there is a single operand.
        Map<String, Object> filterAsMap = (Map<String, Object>) query.get(FILTER_KEY);
        FilterUtils.LogicalOperator logicalOperator = getLogicalOperator(filterAsMap);
        List<Object> queryOperands = getOperands(filterAsMap);
        return new CompositeQuery(logicalOperator, buildQueries(queryOperands));
    }

    @Override
    public Query parse(JSONObject query) throws JSONException {
        // The JSON form is converted to a map first, so all three parse overloads share the
        // map-based path.
        return parse(JsonUtils.jsonToMap(query));
    }
}
