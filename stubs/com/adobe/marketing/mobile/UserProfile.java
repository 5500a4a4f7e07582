// Stand-in for the Adobe Experience Platform Mobile SDK's UserProfile extension (com.adobe.marketing.mobile.UserProfile): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("UserProfile");
    }
}
