/*
 * Holds one of three payload shapes in three untyped slots, and the kind fixed at construction
 * selects how the slots are read and written. The JSON constructor parses only the keys of the
 * given kind and leaves a slot null when its key is absent or JSON null. toJson writes the same
 * keys back by hand-built string concatenation. A kind outside 0 to 2 is parsed as kind 0 but
 * written as kind 2, because the two switches route it through their default branches differently.
 * Parse and write failures are logged rather than thrown.
 */
package app.collect;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ListUtils;

public class EngagementPayload implements JsonSerializable {

    // 0: engagement, 1: typed value with conversions, 2: pre-evaluation with trigger rules
    public final int kind;
    /**
     * Kind 0 keeps the engagement id String here, kind 1 the value String, and kind 2 a
     * PreEvaluation of trigger rules.
     */
    public java.lang.Object primary;
    /**
     * Kind 0 keeps the next evaluation time as a Long here, kind 1 a DataType, and kind 2 an
     * ArrayList of trigger rules.
     */
    public java.lang.Object secondary;
    /**
     * Kind 0 keeps an MDEngagementType here, kind 1 an ArrayList of Conversion, and kind 2 a
     * trigger-rule list read from the nextEvaluationTime key.
     */
    public java.lang.Object tertiary;

    /**
     * Always builds kind 0, storing the id, time and type in primary, secondary and tertiary.
     */
    public EngagementPayload(String engagementId, Long nextEvaluationTime, com.medallia.digital.mobilesdk.MDEngagementType engagementType) {
        this.kind = 0;
        this.primary = engagementId;
        this.secondary = nextEvaluationTime;
        this.tertiary = engagementType;
    }

    /**
     * Both branches return the same cast, so the result does not depend on kind; the cast succeeds
     * only when the slot holds null or an ArrayList.
     */
    public ArrayList<?> getTertiary() {
        switch (this.kind) {
            case 1:  return (ArrayList<?>) this.tertiary;
            default: return (ArrayList<?>) this.tertiary;
        }
    }

    @Override
    public java.lang.String toJson() {
        // Case labels are matched by value, so kind 0 still reaches its own case even though
        // default is listed before it; only kinds other than 0 and 1 take the default branch.
        switch (this.kind) {
            case 1:
                String result1 = "";
                try {
                    // The value is passed through ListUtils.quote and the type is written via its
                    // toString, while a null type passes null to quote.
                    String head = "{" + "\"value\":" + ListUtils.quote((String) primary) + ",\"type\":" + ListUtils.quote(((com.medallia.digital.mobilesdk.DataType) secondary) != null ? ((com.medallia.digital.mobilesdk.DataType) secondary).toString() : null) + ",\"conversions\":";
                    // Stays the literal null, written unquoted, when no conversion list is set.
                    String conversions = "null";
                    com.medallia.digital.mobilesdk.ListSerializer.getInstance();
                    List<?> conversionList = (ArrayList<?>) tertiary;
                    if (conversionList != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append('[');
                        // Joins each conversion's own JSON with commas and no trailing comma, so
                        // two conversions a and b give [a,b] and an empty list gives [].
                        for (int i = 0; i < conversionList.size(); i++) {
                            builder.append(((Conversion) conversionList.get(i)).toJson());
                            if (i < conversionList.size() - 1) {
                                builder.append(',');
                            }
                        }
                        conversions = builder.append(']').toString();
                    }
                    result1 = head + conversions + "}";
                } catch (Exception e) {
                    Timber.e((String) e.getMessage());
                }
                // On any exception the message is logged and the empty string is returned instead
                // of partial JSON, because result1 is only assigned once the whole string is
                // built.
                return result1;
            default:
                String result2 = "";
                try {
                    // The triggerRules and nextEvaluationTime slots are both serialized as
                    // trigger-rule lists by ListSerializer, and a null pre-evaluation is written
                    // as the literal null.
                    result2 = "{" + "\"preEvaluation\":" + ((PreEvaluation<TriggerRule>) primary != null ? String.valueOf(((PreEvaluation<TriggerRule>) primary).toJson()) : "null") + ",\"triggerRules\":" + com.medallia.digital.mobilesdk.ListSerializer.getInstance().toJson((ArrayList<TriggerRule>) secondary) + ",\"nextEvaluationTime\":" + com.medallia.digital.mobilesdk.ListSerializer.getInstance().toJson((ArrayList<TriggerRule>) tertiary) + "}";
                } catch (Exception e) {
                    Timber.e((String) e.getMessage());
                }
                return result2;
            case 0:
                String result0 = "";
                try {
                    // String.valueOf on the Long writes the number unquoted, so 5000 becomes
                    // "nextEvaluationTime":5000 and a null time becomes null.
                    result0 = "{" + "\"engagementId\":" + ListUtils.quote((String) primary) + ",\"nextEvaluationTime\":" + String.valueOf((Long) secondary) + ",\"engagementType\":" + ListUtils.quote(((com.medallia.digital.mobilesdk.MDEngagementType) tertiary) != null ? ((com.medallia.digital.mobilesdk.MDEngagementType) tertiary).toString() : null) + "}";
                } catch (Exception e) {
                    Timber.e((String) e.getMessage());
                }
                return result0;
        }
    }

    /**
     * The kind argument is stored as given, and each field is read only when its key is present
     * and not JSON null; an exception part way through leaves the fields already read in place.
     */
    public EngagementPayload(JSONObject json, int kind) throws JSONException {
        this.kind = kind;
        switch (kind) {
            case 1:
                try {
                    if (json.has("value") && !json.isNull("value"))
                        primary = (String) json.getString("value");
                    if (json.has("type") && !json.isNull("type")) {
                        com.medallia.digital.mobilesdk.DataType dataType = null;
                        String dataTypeStr = json.getString("type");
                        if (dataTypeStr != null)
                            switch (dataTypeStr.toUpperCase()) {
                                case "STRING":
                                    dataType = com.medallia.digital.mobilesdk.DataType.STRING;
                                    break;
                                case "BOOLEAN":
                                    dataType = com.medallia.digital.mobilesdk.DataType.BOOLEAN;
                                    break;
                                case "INTEGER":
                                    dataType = com.medallia.digital.mobilesdk.DataType.INTEGER;
                                    break;
                                case "DOUBLE":
                                    dataType = com.medallia.digital.mobilesdk.DataType.DOUBLE;
                                    break;
                            }
                        this.secondary = dataType;
                    }
                    if (json.has("conversions") && !json.isNull("conversions")) {
                        com.medallia.digital.mobilesdk.ListSerializer.getInstance();
                        JSONArray conversionsJson = json.getJSONArray("conversions");
                        ArrayList<Conversion> conversions = null;
                        if (conversionsJson != null) {
                            conversions = new ArrayList<>();
                            // Stops at the first element that fails to parse and keeps the
                            // conversions built before it; with elements ok, bad, ok, only the
                            // first is kept.
                            for (int i = 0; i < conversionsJson.length(); i++) {
                                try {
                                    conversions.add(new Conversion(conversionsJson.getJSONObject(i)));
                                } catch (JSONException e) {
                                    Timber.e((String) e.getMessage());
                                    break;
                                }
                            }
                        }
                        this.tertiary = conversions;
                    }
                } catch (Exception e) {
                    Timber.e((String) e.getMessage());
                }
                break;
            case 2:
                try {
                    if (json.has("preEvaluation") && !json.isNull("preEvaluation"))
                        primary = (PreEvaluation<TriggerRule>) new PreEvaluation<TriggerRule>(json.getJSONObject("preEvaluation"));
                    if (json.has("triggerRules") && !json.isNull("triggerRules"))
                        this.secondary = com.medallia.digital.mobilesdk.ListSerializer.getInstance().fromJson((String) TriggerRule.class.getName(), json.getJSONArray("triggerRules"));
                    if (json.has("nextEvaluationTime") && !json.isNull("nextEvaluationTime"))
                        this.tertiary = com.medallia.digital.mobilesdk.ListSerializer.getInstance().fromJson((String) TriggerRule.class.getName(), json.getJSONArray("nextEvaluationTime"));
                } catch (Exception ex) {
                    Timber.e((String) ex.getMessage());
                }
                break;
            // Also handles kind 0 and any unknown kind value.
            default:
                try {
                    if (json.has("engagementId") && !json.isNull("engagementId"))
                        primary = (String) json.getString("engagementId");
                    if (json.has("nextEvaluationTime") && !json.isNull("nextEvaluationTime"))
                        secondary = (Long) json.getLong("nextEvaluationTime");
                    if (json.has("engagementType") && !json.isNull("engagementType")) {
                        String type = (String) json.getString("engagementType");
                        // The comparison is exact and case-sensitive: only form and appRating are
                        // recognised, and any other string leaves the type slot null.
                        if ("form".equals(type))
                            tertiary = (com.medallia.digital.mobilesdk.MDEngagementType) com.medallia.digital.mobilesdk.MDEngagementType.form;
                        else if ("appRating".equals(type))
                            tertiary = (com.medallia.digital.mobilesdk.MDEngagementType) com.medallia.digital.mobilesdk.MDEngagementType.appRating;
                    }
                } catch (Exception e) {
                    Timber.e((String) e.getMessage());
                }
        }
    }
}
