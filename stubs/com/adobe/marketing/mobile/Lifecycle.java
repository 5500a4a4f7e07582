// Stand-in for the Adobe Experience Platform Mobile SDK's Lifecycle extension (com.adobe.marketing.mobile.Lifecycle): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Lifecycle");
    }
}
