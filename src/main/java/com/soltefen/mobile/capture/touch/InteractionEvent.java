/*
 * Immutable record of a detected user-interaction pattern: its kind, whether a sequence started,
 * and a sequence counter, serialized to JSON for the event payload. The enum pairs each kind with
 * the label written to JSON, and toString reuses that JSON.
 */
package com.soltefen.mobile.capture.touch;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionEvent implements JsonSupplier {
    public static final String DEAD_CLICK = "deadClick";
    public static final String FORM_VALIDATION = "formValidation";
    public static final String RAGE_CLICK = "rageClick";
    public static final String TOO_MANY_TILTS = "tooManyTilts";
    public static final String ZOOM = "zoom";
    public static Logger LOG = LogFactory.getLogger(InteractionEvent.class);
    public final Integer sequenceCounter;
    public final Boolean sequenceStarted;
    public final InteractionType type;

    /**
     * Each label equals one of the string constants above, so either form names the same kind.
     */
    public enum InteractionType {
        TOO_MANY_TILTS("tooManyTilts"),
        RAGE_CLICK("rageClick"),
        DEAD_CLICK("deadClick"),
        ZOOM("zoom"),
        FORM_VALIDATION_ERROR("formValidation");
        
        public String label;

        private InteractionType(String label2) {
            this.label = label2;
        }

        public String getLabel() {
            return this.label;
        }
    }

    public InteractionEvent(InteractionType type2, Boolean sequenceStarted2, Integer sequenceCounter2) {
        this.type = type2;
        this.sequenceStarted = sequenceStarted2;
        this.sequenceCounter = sequenceCounter2;
    }

    @Override // com.soltefen.mobile.event.payload.JsonSupplier
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // org.json's put removes the key when given a null value, so a null type, flag or counter
        // leaves its key out instead of writing null.
        try {
            // The type is written as its label.
            json.put("type", this.type != null ? this.type.getLabel() : null);
            json.put("sequenceStarted", this.sequenceStarted);
            json.put("sequenceCounter", this.sequenceCounter);
        } catch (JSONException e) {
            // A failed put is only logged; the object is still returned with whatever fields were
            // written before the failure.
            LOG.log('e', "field to parse to JSONObject", e, new Object[0]);
        }
        return json;
    }

    /**
     * Unboxes the field, so it throws NullPointerException when the event was built with a null
     * counter; isSequenceStarted behaves the same way for the flag.
     */
    public int getSequenceCounter() {
        return this.sequenceCounter.intValue();
    }

    public InteractionType getType() {
        return this.type;
    }

    public boolean isSequenceStarted() {
        return this.sequenceStarted.booleanValue();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
