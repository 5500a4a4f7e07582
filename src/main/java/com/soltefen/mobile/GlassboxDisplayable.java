package com.soltefen.mobile;

/**
 * An activity or fragment that names itself for the recording, instead of by its class.
 */
public interface GlassboxDisplayable {

    String displayName();
}
