// Stand-in for the Adobe Experience Platform Mobile SDK's registration error (com.adobe.marketing.mobile.InvalidInitException): no
// registry serves the SDK.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
    }
}
