/*
 * Read-only view of one touch event, holding its pointer positions, raw screen coordinates and
 * action name, as listeners receive it.
 */
package com.soltefen.mobile.capture.path;

import android.graphics.Point;

public interface TouchSnapshot {

    int getPointerCount();

    Point getLocation(int index) ;

    String getActionName() ;

    float getRawX();

    float getRawY();

    Point getFirstLocation();
}
