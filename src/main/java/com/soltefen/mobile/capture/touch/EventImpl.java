/*
 * Holds one captured event and uploads it through a Transport, sending an optional snapshot before
 * the event's own data. Events built with the first constructor take numbers from the static
 * eventCounter, reserving two consecutive numbers when a snapshot is attached, and write the
 * latest snapshot event's number into the SessionStore as its sequence. The other two constructors
 * take a number from the caller: one carries a plain description, the other encrypted metadata
 * bytes and a storage key. upload picks the batch or single send path from the event type, while
 * getSize and getPriority report how heavy an event is and whether it carries a snapshot.
 */
package com.soltefen.mobile.capture.touch;

import android.text.TextUtils;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.dispatch.Transport;
import com.soltefen.mobile.events2.SessionStore;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Arrays;
import java.util.UUID;

public class EventImpl implements Event {
    public static final Logger LOGGER = LogFactory.getLogger(EventImpl.class);
    /**
     * Next number to hand out, shared by all instances built with the first constructor and
     * advanced by one, or by two when a snapshot is attached.
     */
    public static int eventCounter = 1;
    /**
     * Number of the latest event built by the first constructor with a snapshot, which is written
     * into the SessionStore as its sequence.
     */
    public static int lastEventNumber = 1;
    /**
     * Not final, because getDescription fills it lazily from the session store while it is still
     * null.
     */
    public String description;
    public final String encryption;
    public final int eventNumber;
    public final EventType eventType;
    public final boolean isEncrypted;
    public final byte[] metadataPayload;
    public final int numEventsInBatch;
    /**
     * Set only by the first constructor; the other two leave it null, so updateModelData does
     * nothing for them.
     */
    public SessionStore modelData;
    /**
     * Stays null when no correlation id is supplied, and getCorrelationUUIDString then returns an
     * empty string.
     */
    public UUID correlationUUID;
    public final String sessionId;
    public final String storageKey;
    public VisualPayload visualPayload;

    /**
     * modelData is dereferenced unconditionally, so it must not be null. Example: with
     * eventCounter at 5 and a snapshot, the event gets number 5, lastEventNumber becomes 5 and
     * eventCounter 7, leaving 6 for the event part that sendSingle sends after the snapshot.
     * Without a snapshot the event gets 5, eventCounter becomes 6 and lastEventNumber keeps its
     * old value.
     */
    public EventImpl(String sessionId, EventType eventType, UUID correlationUUID, SessionStore modelData, VisualPayload visualPayload, String encryption) {
        this.description = null;
        this.sessionId = sessionId;
        this.visualPayload = visualPayload;
        this.eventType = eventType;
        this.encryption = encryption;
        // No metadata or storage key and not encrypted, so sendSingle reports this event's
        // description rather than metadata bytes.
        this.metadataPayload = null;
        this.storageKey = null;
        this.numEventsInBatch = 0;
        this.isEncrypted = false;
        int i = eventCounter;
        this.eventNumber = i;
        // An event with a snapshot uses one number for the snapshot and the next one for the event itself
        if (visualPayload == null) {
            eventCounter = i + 1;
        } else {
            lastEventNumber = i;
            eventCounter = i + 2;
        }
        // Only a non-null id is stored and pushed into the session store; otherwise the store's
        // session id is left as it was.
        if (correlationUUID != null) {
            this.correlationUUID = correlationUUID;
            modelData.setSessionId(correlationUUID);
        }
        // The sequence is the last snapshot event's number, which differs from this event's own
        // number when it has no snapshot.
        modelData.setSequence(lastEventNumber);
        this.modelData = modelData;
    }

    public static int getEventCounter() {
        return eventCounter;
    }

    public static int getLastEventNumber() {
        return lastEventNumber;
    }

    /**
     * Restarts numbering at 1 for both counters; events created earlier keep their numbers.
     */
    public static void resetCounters() {
        eventCounter = 1;
        lastEventNumber = 1;
    }

    /**
     * eventCounter keeps running, and until the next snapshot event is built, constructors and
     * updateModelData write -1 as the sequence.
     */
    public static void resetLastEventNumber() {
        lastEventNumber = -1;
    }

    /**
     * Returns the literal text NULL for null, so toString shows absent fields explicitly.
     */
    public static String toStringOrNull(Object obj) {
        return obj != null ? obj.toString() : "NULL";
    }

    /**
     * Afterwards getPriority returns 2, getSize drops the snapshot size and upload sends no
     * snapshot, so sendSingle sends the event part under eventNumber itself instead of eventNumber
     * + 1.
     */
    @Override
    public void clearVisualPayload() {
        this.visualPayload = null;
    }

    /**
     * The inherited code is the event number.
     */
    @Override
    public int getCode() {
        return this.eventNumber;
    }

    /**
     * Returns an empty string rather than null when no correlation id was set.
     */
    @Override
    public String getCorrelationUUIDString() {
        UUID uuid = this.correlationUUID;
        return uuid != null ? uuid.toString() : "";
    }

    public UUID getCorrelationUUID() {
        return this.correlationUUID;
    }

    /**
     * With no description, the first call copies the session store's session id into the field and
     * later calls reuse it. This changes what equals, hashCode and getSize see, since they read
     * the field directly.
     */
    @Override
    public String getDescription() {
        if (this.description == null) {
            SessionStore sessionStore = this.modelData;
            if (sessionStore != null) {
                this.description = sessionStore.getSessionId();
            }
        }
        return this.description;
    }

    @Override
    public String getEncryption() {
        return this.encryption;
    }

    @Override
    public int getEventNumber() {
        return this.eventNumber;
    }

    @Override
    public EventType getEventType() {
        return this.eventType;
    }

    @Override
    public byte[] getMetadataPayload() {
        return this.metadataPayload;
    }

    /**
     * The inherited name is the session id.
     */
    @Override
    public String getName() {
        return getSessionId();
    }

    @Override
    public int getNumEventsInBatch() {
        return this.numEventsInBatch;
    }

    /**
     * 1 when a snapshot is attached, 2 otherwise; clearVisualPayload moves an event from the first
     * value to the second.
     */
    @Override
    public int getPriority() {
        return this.visualPayload == null ? 2 : 1;
    }

    /**
     * Adds the snapshot's declared size to the description length, or to the metadata byte count
     * when the description is null or empty. Example: snapshot size 100 with description "abc"
     * gives 103; no snapshot, no description and 20 metadata bytes gives 20.
     */
    @Override
    public int getSize() {
        int descriptionLength;
        int contentSize;
        VisualPayload visualPayload = this.visualPayload;
        int metadataSize = 0;
        int size = visualPayload != null ? visualPayload.getSize() : 0;
        String description = this.description;
        if (description != null) {
            descriptionLength = description.length();
        } else {
            descriptionLength = 0;
        }
        // The description counts when present, the metadata payload otherwise
        if (descriptionLength != 0) {
            contentSize = descriptionLength;
        } else {
            byte[] metadataPayload = this.metadataPayload;
            if (metadataPayload != null) {
                metadataSize = metadataPayload.length;
            }
            contentSize = metadataSize;
        }
        return size + contentSize;
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public String getStorageKey() {
        return this.storageKey;
    }

    public EventType getType() {
        return this.eventType;
    }

    @Override
    public VisualPayload getVisualPayload() {
        return this.visualPayload;
    }

    @Override
    public boolean isEncrypted() {
        return this.isEncrypted;
    }

    /**
     * Overwrites the store's sequence with the current static lastEventNumber, which may belong to
     * a later event than this one.
     */
    @Override
    public void updateModelData() {
        SessionStore sessionStore = this.modelData;
        if (sessionStore != null) {
            sessionStore.setSequence(lastEventNumber);
        }
    }

    /**
     * Batch events go through sendBatch, every other type through sendSingle.
     */
    @Override
    public boolean upload(Transport transport) {
        if (getEventType() == EventType.batchEvent) {
            return sendBatch(transport);
        }
        return sendSingle(transport);
    }

    /**
     * Compares every field except modelData; sessionId is dereferenced, so it must be non-null,
     * while the optional fields are compared null-safely and metadata by content.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an EventImpl.
        if (obj == null || EventImpl.class != obj.getClass()) {
            return false;
        }
        EventImpl other = (EventImpl) obj;
        if (this.eventNumber != other.eventNumber || this.numEventsInBatch != other.numEventsInBatch || this.isEncrypted != other.isEncrypted || this.eventType != other.eventType || !this.sessionId.equals(other.sessionId)) {
            return false;
        }
        String encryption = this.encryption;
        if (encryption != null) {
            if (!encryption.equals(other.encryption)) {
                return false;
            }
        } else if (other.encryption != null) {
            return false;
        }
        String description = this.description;
        if (description != null) {
            if (!description.equals(other.description)) {
                return false;
            }
        } else if (other.description != null) {
            return false;
        }
        VisualPayload visualPayload = this.visualPayload;
        if (visualPayload != null) {
            if (!visualPayload.equals(other.visualPayload)) {
                return false;
            }
        } else if (other.visualPayload != null) {
            return false;
        }
        String storageKey = this.storageKey;
        if (storageKey != null) {
            if (!storageKey.equals(other.storageKey)) {
                return false;
            }
        } else if (other.storageKey != null) {
            return false;
        }
        if (!Arrays.equals(this.metadataPayload, other.metadataPayload)) {
            return false;
        }
        UUID uuid = this.correlationUUID;
        UUID otherUuid = other.correlationUUID;
        if (uuid != null) {
            return uuid.equals(otherUuid);
        }
        return otherUuid == null;
    }

    /**
     * Combines the same fields as equals with multiplier 31, hashing null optional fields as 0 and
     * metadata bytes by content.
     */
    @Override
    public int hashCode() {
        int result = ((((this.eventNumber * 31) + this.eventType.hashCode()) * 31) + this.sessionId.hashCode()) * 31;
        UUID uuid = this.correlationUUID;
        result = (result + (uuid != null ? uuid.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String encryption = this.encryption;
        result = (result + (encryption != null ? encryption.hashCode() : 0)) * 31;
        VisualPayload visualPayload = this.visualPayload;
        result = (result + (visualPayload != null ? visualPayload.hashCode() : 0)) * 31;
        String storageKey = this.storageKey;
        result = (result + (storageKey != null ? storageKey.hashCode() : 0)) * 31;
        return ((((result + Arrays.hashCode(this.metadataPayload)) * 31) + (this.isEncrypted ? 1 : 0)) * 31) + this.numEventsInBatch;
    }

    /**
     * Sends the snapshot first, then the metadata bytes, both tagged with the batch count and
     * storage key; a failed snapshot stops before the metadata is sent.
     */
    private boolean sendBatch(Transport transport) {
        boolean sent;
        if (getVisualPayload() != null) {
            sent = transport.sendPayload(getVisualPayload().getPayload(), getSessionId(), getNumEventsInBatch(), getStorageKey(), 1);
            if (!sent) {
                LOGGER.log('e', "Failed sending snapshot of batch event to acme server");
                return false;
            }
        } else {
            sent = false;
        }
        // A batch event must carry a metadata array here, since its length is read directly.
        if (getMetadataPayload().length > 0) {
            sent = transport.sendPayload(getMetadataPayload(), getSessionId(), getNumEventsInBatch(), getStorageKey(), 0);
            if (!sent) {
                LOGGER.log('e', "Failed sending metadata of batch event to acme server");
                return false;
            }
        }
        // True only if the last attempted send succeeded; with no snapshot and an empty metadata
        // array nothing is sent and the result is false.
        return sent;
    }

    /**
     * Sends the snapshot under the event number and the event part under the following number,
     * matching the two numbers the first constructor reserves.
     */
    private boolean sendSingle(Transport transport) {
        boolean snapshotSent;
        int number = getEventNumber();
        if (getVisualPayload() != null) {
            // Encrypted events send the snapshot with their storage key, plain ones only with
            // session, number and correlation id.
            if (this.isEncrypted) {
                snapshotSent = transport.sendPayloadWithKey(getVisualPayload().getPayload(), getSessionId(), number, this.storageKey, getCorrelationUUID());
            } else {
                snapshotSent = transport.sendPayloadById(getVisualPayload().getPayload(), getSessionId(), number, getCorrelationUUID());
            }
            // The snapshot took this number, the event itself goes with the next one
            number++;
            // A failed snapshot ends the upload before the event part is sent.
            if (!snapshotSent) {
                LOGGER.log('e', "Failed sending snapshot event to globex server");
                return false;
            }
        }
        try {
            // Encrypted events upload their metadata bytes, plain ones their description, which
            // getDescription may fill from the session store.
            if (this.isEncrypted) {
                return transport.sendBatch(getMetadataPayload(), getSessionId(), number, getEventType(), this.storageKey, getCorrelationUUID(), this.encryption);
            }
            return transport.sendReport(getDescription(), getSessionId(), number, getEventType(), getCorrelationUUID(), this.encryption);
        } catch (NullPointerException e) {
            LOGGER.log('e', e.getMessage(), e, new Object[0]);
            return false;
        }
    }

    /**
     * Prints payload sizes rather than contents, and the session store only by its session id.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EventImpl{");
        builder.append("eventNumber=");
        builder.append(this.eventNumber);
        builder.append(", eventType=");
        builder.append(this.eventType.name());
        builder.append(", sessionId='");
        builder.append(this.sessionId).append('\'').append(", encryption='");
        builder.append(this.encryption).append('\'').append(", correlationUUID='");
        SessionStore sessionStore = this.modelData;
        VisualPayload visualPayload = this.visualPayload;
        byte[] metadataPayload = this.metadataPayload;
        return builder.append(this.correlationUUID).append('\'').append(", desc='").append(toStringOrNull(this.description)).append('\'')
                .append(", modelData=").append(sessionStore != null ? sessionStore.getSessionId() : "NULL")
                .append(", visualPayloadSize=").append(visualPayload != null ? visualPayload.getSize() : 0)
                .append(", storageKey='").append(toStringOrNull(this.storageKey)).append('\'')
                .append(", metadataPayLoadSize=").append(metadataPayload != null ? metadataPayload.length : 0)
                .append(", isEncrypted=").append(this.isEncrypted)
                .append(", numEventsInBatch=").append(this.numEventsInBatch).append('}').toString();
    }

    /**
     * Builds an unencrypted event with a caller-supplied number and description, leaving the
     * static counters untouched. A null or empty correlation id leaves correlationUUID null, and a
     * malformed one makes UUID.fromString throw IllegalArgumentException.
     */
    public EventImpl(String sessionId, EventType eventType, String description, VisualPayload visualPayload, int eventNumber, String correlationUUID, String encryption, int numEventsInBatch) {
        this.description = description;
        this.sessionId = sessionId;
        this.eventType = eventType;
        this.visualPayload = visualPayload;
        this.eventNumber = eventNumber;
        this.encryption = encryption;
        this.metadataPayload = null;
        this.isEncrypted = false;
        this.storageKey = null;
        if (!TextUtils.isEmpty(correlationUUID)) {
            this.correlationUUID = UUID.fromString(correlationUUID);
        }
        this.numEventsInBatch = numEventsInBatch;
    }

    /**
     * Builds an encrypted event carrying metadata bytes and a storage key with a caller-supplied
     * number; the counters are not touched and modelData stays null, so getDescription returns
     * null.
     */
    public EventImpl(String sessionId, EventType eventType, byte[] metadataPayload, VisualPayload visualPayload, int eventNumber, String storageKey, String correlationUUID, String encryption, int numEventsInBatch) {
        this.description = null;
        this.sessionId = sessionId;
        this.eventType = eventType;
        this.visualPayload = visualPayload;
        this.eventNumber = eventNumber;
        this.storageKey = storageKey;
        this.metadataPayload = metadataPayload;
        this.encryption = encryption;
        this.isEncrypted = true;
        if (!TextUtils.isEmpty(correlationUUID)) {
            this.correlationUUID = UUID.fromString(correlationUUID);
        }
        this.numEventsInBatch = numEventsInBatch;
    }
}
