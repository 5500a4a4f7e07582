/*
 * Contract between touch input and gesture consumers: a source takes raw motion events and reports
 * recognized gestures to its listeners as one snapshot or a start and end pair, together with the
 * gesture type and a view.
 */
package com.soltefen.mobile.capture.path;

import android.view.MotionEvent;
import android.view.View;

import com.soltefen.mobile.events.UserActionType;

public interface GestureSource {

    void handleMotionEvent(MotionEvent event);

    void addListener(GestureListener listener);

    interface GestureListener {

        void onEvent(Object source, TouchSnapshot cloned, UserActionType type, View view);

        void onPairEvent(Object source, TouchSnapshot cloneStart, TouchSnapshot cloneEnd, UserActionType type, View view);

        void onAttach(Object source);

    }
}
