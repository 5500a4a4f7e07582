/*
 * Builds a configuration record from a JSON payload. The superclass gets the raw string, then the
 * decoded text is parsed and four optional fields are copied out.
 */
package app.collect;

import timber.log.Timber;

import org.json.JSONObject;

import com.medallia.digital.mobilesdk.Identifiable;

public class ConfigInfo extends Identifiable {
    public String configUrl;
    public long createTime;
    public long ttl;
    public long propertyId;

    public ConfigInfo(String jsonString) {
        super(jsonString, 1);
        try {
            JSONObject configJsonData = new JSONObject(com.medallia.digital.mobilesdk.PayloadDecoder.decode(jsonString));
            // A key that is missing or JSON null leaves its field at the default: null for the URL
            // and 0 for the numbers. The URL is read from the key getConfigUrl.
            if (configJsonData.has("getConfigUrl") && !configJsonData.isNull("getConfigUrl")) {
                configUrl = configJsonData.getString("getConfigUrl");
            }

            if (configJsonData.has("createTime") && !configJsonData.isNull("createTime")) {
                createTime = configJsonData.getLong("createTime");
            }

            if (configJsonData.has("ttl") && !configJsonData.isNull("ttl")) {
                ttl = configJsonData.getLong("ttl");
            }

            if (configJsonData.has("propertyId") && !configJsonData.isNull("propertyId")) {
                propertyId = configJsonData.getLong("propertyId");
            }
        } catch (Exception ex) {
            Timber.e(ex.getMessage());
        }
    }
}
