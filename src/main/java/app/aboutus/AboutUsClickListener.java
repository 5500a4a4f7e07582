package app.aboutus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsTracker;

/**
 * The "about us" call to action (kind 15 of app.account2.ClickDispatcher, moved here): opens the
 * site in an external viewer, then logs the tap when the fragment still has a context.
 */
public final class AboutUsClickListener implements View.OnClickListener {

    public final AboutUsFragment target;

    public AboutUsClickListener(AboutUsFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/it"));
        target.startActivity(intent);
        Context context = target.getContext();
        if (context != null) {
            // Creates the shared tracker on first use and stores it for later calls.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = new AnalyticsTracker();
            }
            AnalyticsTracker.trackAction(AnalyticsTracker.instance, context, "vai al sito", "tap", "naviga sito", "button", "button|naviga sito", "mainpage", "chisiamo", "pos1", null, 512);
        }
    }
}
