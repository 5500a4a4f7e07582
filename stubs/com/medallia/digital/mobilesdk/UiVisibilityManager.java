// Stand-in for the Medallia Digital SDK's internal system-UI visibility tracker
// (com.medallia.digital.mobilesdk.UiVisibilityManager): keeps the last visibility flags reported.
package com.medallia.digital.mobilesdk;

public class UiVisibilityManager {
    public int visibility;

    public static void setVisibility(UiVisibilityManager manager, int visibility) {
        manager.visibility = visibility;
    }
}
