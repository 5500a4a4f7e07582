/*
 * Upload ticket built from JSON, holding a key and a presigned URL, with value equality over both
 * fields.
 */
package app.collect;

import timber.log.Timber;

import org.json.JSONObject;

public class UploadTicket {
    public String key;
    public String presignedUrl;

    public UploadTicket(JSONObject uploadTicketObject) {
        try {
            // A missing or null entry leaves its field null. A read error is logged and keeps any
            // field already set.
            if (uploadTicketObject.has("key") && !uploadTicketObject.isNull("key")) {
                key = uploadTicketObject.getString("key");
            }
            if (uploadTicketObject.has("presignedUrl") && !uploadTicketObject.isNull("presignedUrl")) {
                presignedUrl = uploadTicketObject.getString("presignedUrl");
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class comparison means a subclass instance is never equal to an UploadTicket.
        if (obj == null || obj.getClass() != UploadTicket.class) return false;
        UploadTicket that = (UploadTicket) obj;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return presignedUrl != null ? presignedUrl.equals(that.presignedUrl) : that.presignedUrl == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null field hashes as 0, so a ticket with both fields null hashes to
        // 31*0+0 = 0.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (presignedUrl != null ? presignedUrl.hashCode() : 0);
        return result;
    }
}
