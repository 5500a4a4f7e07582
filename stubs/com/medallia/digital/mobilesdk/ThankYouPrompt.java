// Stand-in for the Medallia Digital SDK's internal thank-you prompt (com.medallia.digital.mobilesdk.ThankYouPrompt):
// its settings, the handler that closes it after a timeout, and whether it is showing (nothing is
// drawn here).
package com.medallia.digital.mobilesdk;

import android.os.Handler;
import android.util.Log;

import app.collect.ThankYouPromptConfig;

public class ThankYouPrompt {
    public ThankYouPromptConfig config;
    public Handler timeoutHandler;
    private boolean showing;

    public void show() {
        showing = true;
        Log.i("MedalliaDigital", "Thank You Prompt shown");
    }

    public void close() {
        showing = false;
        Log.i("MedalliaDigital", "Thank You Prompt closed");
    }
}
