package com.soltefen.mobile.viewstack;

/**
 * Tells what kind of window is on top of the app.
 */
public interface WindowTypeSource {

    enum WindowType {
        /**
         * An activity's own window.
         */
        Activity,
        Dialog,
        Popup,
        /**
         * A window added straight to the window manager, neither a dialog nor a popup.
         */
        FloatingWindow,
        /**
         * No window: the app is in the background.
         */
        Background
    }

    WindowType getWindowType();
}
