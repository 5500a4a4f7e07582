// Stand-in for the Adobe Experience Platform Mobile SDK's Target extension (com.adobe.marketing.mobile.Target): no
// registry serves the SDK. With no Target server, each
// requested location answers its default content.
package com.adobe.marketing.mobile;

import java.util.List;

public final class Target {
    private Target() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Target");
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            MobileCore.log("location " + request.mboxName + " requested");
            if (request.contentCallback != null) {
                request.contentCallback.call(request.defaultContent);
            }
        }
    }
}
