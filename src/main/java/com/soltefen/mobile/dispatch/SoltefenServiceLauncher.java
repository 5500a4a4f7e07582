/*
 * Builds Intents aimed at SoltefenService and starts them directly from the given context. Any
 * exception from startService reaches ServiceClient, which reports it to the registered callback.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;
import android.content.Intent;

import com.soltefen.mobile.SoltefenService;

/**
 * Starts SoltefenService with plain startService instead of enqueueing work.
 */
public class SoltefenServiceLauncher implements ServiceClient.IntentLauncher{

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context, SoltefenService.class);
    }

    @Override
    public void launch(Context context, Intent intent) {
        context.startService(intent);
    }
}
