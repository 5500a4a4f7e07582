/*
 * Resolves metadata values for a service class, checking a caller-supplied map first and then the
 * meta-data entries declared for that service in the app manifest, read through PackageManager.
 * Manifest hits are cached in the map. It also reads the service's declared process name to tell
 * whether the service runs outside the app's default process.
 */
package com.soltefen.mobile.dispatch;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

public class ServiceMetadata implements MetadataSource {

    public static final Logger LOG = LogFactory.getLogger(ServiceMetadata.class);
    public Map<String, Object> metadata;
    public PackageManager packageManager;
    public String packageName;
    public Class<? extends Service> serviceClass;

    public ServiceMetadata(Context context, Class<? extends Service> serviceClass, Map<String, Object> metadata) {
        packageManager = context.getPackageManager();
        packageName = context.getPackageName();
        this.serviceClass = serviceClass;
        this.metadata = metadata;
    }


    private Object readMetadata(String key) {
        ServiceInfo serviceInfo = loadServiceInfo();
        if (serviceInfo == null) {
            return null;
        }
        Bundle metaData = serviceInfo.metaData;
        return metaData != null ? metaData.get(key) : null;
    }

    private ServiceInfo loadServiceInfo() {
        // The component name is rebuilt from the app package and service class on every call, and
        // a missing component is logged and treated as null.
        ComponentName serviceComponentName = new ComponentName(packageName, serviceClass.getName());
        try {
            return packageManager.getServiceInfo(serviceComponentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LOG.log('e', "Failed extracting ServiceInfo for Contoso service", e);
            return null;
        }
    }

    @Override
    public Object getMetadata(String key) {
        Object value = metadata.get(key);
        if (value == null) {
            value = readMetadata(key);
        }

        // Only non-null manifest values are cached, and only for absent keys, so a key mapped
        // explicitly to null is re-read on each call. The supplied map must be mutable.
        if (value != null && !metadata.containsKey(key)) {
            metadata.put(key, value);
        }
        return value;
    }

    @Override
    public Object getMetadataOrDefault(String key, Object defaultValue) {
        Object value = getMetadata(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String getProcessName() {
        ServiceInfo serviceInfo = loadServiceInfo();
        return serviceInfo != null ? serviceInfo.processName : null;
    }

    @Override
    public boolean isSeparateProcess() {
        String processName = getProcessName();
        // A service with no process attribute runs in a process named after the package, so this
        // is true only for a differently named process, such as the package name plus a colon
        // suffix.
        return processName != null && !packageName.equals(processName);
    }
}
