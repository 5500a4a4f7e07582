// Stand-in for the Adobe Experience Platform Mobile SDK's callback (com.adobe.marketing.mobile.AdobeCallback): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
