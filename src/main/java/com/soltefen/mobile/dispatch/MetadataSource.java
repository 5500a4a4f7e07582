/*
 * Looks up metadata values by key and reports the component's process name.
 */
package com.soltefen.mobile.dispatch;

public interface MetadataSource {

    Object getMetadata(String key);

    Object getMetadataOrDefault(String key, Object defaultValue);

    String getProcessName();

    boolean isSeparateProcess();
}
