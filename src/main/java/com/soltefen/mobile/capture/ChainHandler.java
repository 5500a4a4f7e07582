package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.errors.CheckedAgentException;

  /**
   * interface with possibility to link into chain of responsibility
   */
public interface ChainHandler {
    /**
     * Default radius in pixels; the key below names the setting that may override it.
     */
    int PIXEL_RADIUS = 100;
    String pixelRadiusSettingConfig = "pixelRadiusSettingConfig";

    ChainHandler getNext();

    void process(ActivityListener.EventKind eventType, EventInfo messageWrapper) throws CheckedAgentException;

    /**
     * Builders call this to link the next handler; a null next ends the chain.
     */
    void setNext(ChainHandler next);
}
