/*
 * Wraps an event so it can cross an Android Parcel in one of two layouts, chosen by a leading
 * marker byte: 1 for a full layout with a metadata byte array and storage key, written for
 * encrypted events, and 0 for a compact layout with a text description. writeToParcel picks the
 * layout, and CREATOR reads the marker to pick the matching parser, so each parser must read
 * fields in exactly the order its writer emits them. Both layouts store the event type as its enum
 * ordinal and an optional visual payload as a size followed by bytes.
 */
package com.soltefen.mobile.capture.touch;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class ParcelableEvent implements Parcelable {

    public static final Logger LOG = LogFactory.getLogger(ParcelableEvent.class);

    /**
     * Any failure while reading, such as an out-of-range type ordinal or a short parcel, is logged
     * and yields null rather than an exception.
     */
    public static final Creator<ParcelableEvent> CREATOR = new Creator<ParcelableEvent>() {

        @Override
        public ParcelableEvent createFromParcel(Parcel in) {
            try {
                if (in.readByte() == 1) {
                    return readFullFromParcel(in); // Encrypted event
                } else {
                    return readCompactFromParcel(in);
                }

            } catch (Exception e) {
                getLogger().log('e', "exception %s when creating event from parcel", e.getMessage());
            }
            return null;
        }

        @Override
        public ParcelableEvent[] newArray(int size) {
            return new ParcelableEvent[size];
        }
    };

    public static Logger getLogger() {
        return LOG;
    }

    public final Event event;

    public static ParcelableEvent readFullFromParcel(Parcel in) {
        return parseFullEvent(in);
    }

    public static ParcelableEvent readCompactFromParcel(Parcel in) {
        return parseCompactEvent(in);
    }

    public ParcelableEvent(final Event e) {
        this.event = e;
    }

    public static ParcelableEvent parseFullEvent(final Parcel in) {
        String sessionId;
        String encryption;
        String correlationId;
        EventType eventType;
        byte[] metadataPayload;
        int eventNumber;
        int numEventsInBatch;

        int visualPayloadSize;
        byte[] visualPayload = null;
        String storageKey;

        // read full event attributes
        sessionId = in.readString();
        encryption = in.readString();
        correlationId = in.readString();
        // values()[ordinal] ties the parcel to the current constant order of EventType; an index
        // outside that range throws, and CREATOR returns null.
        eventType = EventType.values()[in.readInt()];
        // The explicit length sizes the array that readByteArray then fills; readByteArray also
        // checks the length it stored against the array size.
        int metadataPayloadSize = in.readInt();
        metadataPayload = new byte[metadataPayloadSize];
        in.readByteArray(metadataPayload);
        eventNumber = in.readInt();
        numEventsInBatch = in.readInt();
        visualPayloadSize = in.readInt();
        // A size of 0 means no visual payload, so a zero-size payload that was written reads back
        // as null.
        if (visualPayloadSize != 0) {
            visualPayload = new byte[visualPayloadSize];
            in.readByteArray(visualPayload);
        }
        storageKey = in.readString();
        final VisualPayload visual = visualPayloadSize != 0 ? new VisualPayload(visualPayload, visualPayloadSize) : null;
        return new ParcelableEvent(new EventImpl(sessionId, eventType, metadataPayload, visual, eventNumber, storageKey, correlationId,
                encryption, numEventsInBatch));
    }

    public static ParcelableEvent parseCompactEvent(final Parcel in) {
        String sessionId;
        String encryption;
        String correlationId;
        EventType eventType;
        String description;
        int eventNumber;
        int numEventsInBatch;

        int visualPayloadSize;
        byte[] visualPayload = null;

        // read compact event attributes
        sessionId = in.readString();
        encryption = in.readString();
        correlationId = in.readString();
        eventType = EventType.values()[in.readInt()];
        // Compact events carry the description string where full events carry metadata bytes, and
        // they have no storage key.
        description = in.readString();
        eventNumber = in.readInt();
        numEventsInBatch = in.readInt();
        visualPayloadSize = in.readInt();
        if (visualPayloadSize != 0) {
            visualPayload = new byte[visualPayloadSize];
            in.readByteArray(visualPayload);
        }

        final VisualPayload visual = visualPayloadSize != 0 ? new VisualPayload(visualPayload, visualPayloadSize) : null;

        return new ParcelableEvent(new EventImpl(sessionId, eventType, description, visual, eventNumber, correlationId, encryption,
                numEventsInBatch));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private void writeFullEvent(final Parcel out) {
        // write full event attributes
        out.writeByte((byte) 1); // mark as full event
        out.writeString(event.getSessionId());
        out.writeString(event.getEncryption());
        out.writeString(event.getCorrelationUUIDString());
        out.writeInt(event.getEventType().ordinal());
        final byte[] metadataPayload = event.getMetadataPayload();
        // The length goes first so parseFullEvent can allocate the array before reading.
        out.writeInt(metadataPayload.length);
        out.writeByteArray(metadataPayload);
        out.writeInt(event.getEventNumber());
        out.writeInt(event.getNumEventsInBatch());
        final VisualPayload visualPayload = event.getVisualPayload();
        if (visualPayload != null) {
            out.writeInt(visualPayload.getSize());
            // Only the first getSize bytes of the payload buffer are written, matching the size
            // written just before.
            out.writeByteArray(visualPayload.getPayload(), 0, visualPayload.getSize());
        } else {
            out.writeInt(0);
        }
        out.writeString(event.getStorageKey());
    }

    private void writeCompactEvent(final Parcel out) {
        // write compact event attributes
        out.writeByte((byte) 0); // mark as compact event
        out.writeString(event.getSessionId());
        out.writeString(event.getEncryption());
        out.writeString(event.getCorrelationUUIDString());
        out.writeInt(event.getEventType().ordinal());
        out.writeString(event.getDescription());
        out.writeInt(event.getEventNumber());
        out.writeInt(event.getNumEventsInBatch());

        final VisualPayload visualPayload = event.getVisualPayload();
        if (visualPayload != null) {
            out.writeInt(visualPayload.getSize());
            out.writeByteArray(visualPayload.getPayload(), 0, visualPayload.getSize());
        } else {
            out.writeInt(0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This check sits outside the try, so a missing session id, or a missing description
        // together with missing metadata, reaches the caller as an exception, while failures
        // during writing are only logged.
        if ((event.getDescription() == null && event.getMetadataPayload() == null) || event.getSessionId() == null) {
            throw new IllegalArgumentException("An event must have at least a session id and a json description!");
        }
        try {
            // The layout follows the encryption flag: encrypted events use the full layout with
            // metadata bytes.
            if (event.isEncrypted()) {
                writeFullEvent(dest);
            } else {
                writeCompactEvent(dest);
            }
        } catch (Exception e) {
            LOG.log('e', "exception %s when writing event to parcel", e.getMessage());
        }
    }

    public Event getEvent() {
        return event;
    }

}
