// Stand-in for the Adobe Experience Platform Mobile SDK's Target request (com.adobe.marketing.mobile.TargetRequest): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public class TargetRequest {
    final String mboxName;
    final TargetParameters targetParameters;
    final String defaultContent;
    final AdobeCallback<String> contentCallback;

    public TargetRequest(String mboxName, TargetParameters targetParameters, String defaultContent, AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }
}
