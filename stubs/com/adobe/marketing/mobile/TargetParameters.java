// Stand-in for the Adobe Experience Platform Mobile SDK's Target parameters (com.adobe.marketing.mobile.TargetParameters): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class TargetParameters {
    final Map<String, String> parameters;
    final Map<String, String> profileParameters;

    private TargetParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.profileParameters = builder.profileParameters;
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();
        private Map<String, String> profileParameters = new HashMap<>();

        public Builder() {
        }

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder profileParameters(Map<String, String> profileParameters) {
            this.profileParameters = profileParameters;
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
