// Stand-in for the Adobe Experience Platform Mobile SDK's Signal extension (com.adobe.marketing.mobile.Signal): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public final class Signal {
    private Signal() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Signal");
    }
}
