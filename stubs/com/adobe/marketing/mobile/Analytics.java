// Stand-in for the Adobe Experience Platform Mobile SDK's Analytics extension (com.adobe.marketing.mobile.Analytics): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Analytics");
    }
}
