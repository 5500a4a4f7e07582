package com.soltefen.mobile.dispatch;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Launches the given service class through JobIntentService.enqueueWork, always using the fixed
 * REQUEST_CODE as the job id.
 */
public class ServiceLauncher implements ServiceClient.IntentLauncher{

    public static final int REQUEST_CODE = 4859;

    public final Class<? extends Service> serviceClass;

    public ServiceLauncher(Class<? extends Service> serviceClass){
        this.serviceClass = serviceClass;
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context,serviceClass);
    }

    @Override
    public void launch(Context context, Intent intent) {
        // Every launch from this launcher reuses the same request code, so all of its work is
        // queued under one id.
        JobIntentService.enqueueWork(context,serviceClass,REQUEST_CODE,intent);
    }


}
