/*
 * Contract for a hookable target. It supplies its view through ViewProvider, exposes its window
 * type, name, owning activity, tag, enabled and active flags and a root view, and accepts a
 * painter with event info through attach.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.view.View;

import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.ScreenRenderer;
import com.soltefen.mobile.viewstack.WindowTypeSource;

public interface HookTarget extends ViewProvider {

    WindowTypeSource.WindowType getConfig();

    void attach(ScreenRenderer.Painter painter, EventInfo eventInfo);

    String getName();

    Activity getActivity();

    boolean isEnabled();

    View getRootView2();

    Object getTag();

    boolean isActive();
}
