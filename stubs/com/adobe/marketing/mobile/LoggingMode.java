// Stand-in for the Adobe Experience Platform Mobile SDK's log level (com.adobe.marketing.mobile.LoggingMode): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR,
    DEBUG
}
