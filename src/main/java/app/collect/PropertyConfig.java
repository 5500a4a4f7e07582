/*
 * Builds a property configuration from a payload string that is decoded and parsed as JSON,
 * reading propertyId and authUrl when present and not null. Any decode or parse failure is
 * swallowed, leaving propertyId at 0 and authUrl null. Two configs are equal when they have the
 * same class and the same inherited id, and hashCode follows the same id.
 */
package app.collect;

import org.json.JSONObject;

public class PropertyConfig extends com.medallia.digital.mobilesdk.Identifiable {

    public String authUrl;

    public long propertyId;

    public PropertyConfig(String str) {
        super(str, 1);
        try {
            JSONObject json = new JSONObject(com.medallia.digital.mobilesdk.PayloadDecoder.decode(str));
            if (json.has("propertyId") && !json.isNull("propertyId")) {
                this.propertyId = json.getLong("propertyId");
            }
            if (json.has("authUrl") && !json.isNull("authUrl")) {
                this.authUrl = json.getString("authUrl");
            }
        } catch (Exception ignored) {
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PropertyConfig.class != obj.getClass()) {
            return false;
        }
        String str = this.id;
        String str2 = ((PropertyConfig) obj).id;
        return str != null ? str.equals(str2) : str2 == null;
    }

    public int hashCode() {
        String str = this.id;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
