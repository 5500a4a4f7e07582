// Stand-in for the Adobe Experience Platform Mobile SDK's Identity extension (com.adobe.marketing.mobile.Identity): no
// registry serves the SDK. The Experience Cloud id it
// answers is made on this device, once a process.
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class Identity {
    private static String experienceCloudId;

    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Identity");
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        synchronized (Identity.class) {
            if (experienceCloudId == null) {
                experienceCloudId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (callback != null) {
            callback.call(experienceCloudId);
        }
    }
}
