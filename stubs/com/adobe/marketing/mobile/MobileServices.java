// Stand-in for the Adobe Experience Platform Mobile SDK's MobileServices extension (com.adobe.marketing.mobile.MobileServices): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public final class MobileServices {
    private MobileServices() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("MobileServices");
    }
}
