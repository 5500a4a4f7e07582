/*
 * Combines the five listener interfaces so that one implementation receives screen, activity,
 * fragment, view state and session callbacks.
 */
package com.soltefen.mobile.lifecycle;

public interface AgentListener extends Listeners.ScreenRenderListener,
                                       Listeners.ActivityListener,
                                       Listeners.FragmentListener,
                                       Listeners.ViewStateListener,
                                       Listeners.SessionListener {
}
