package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.soltefen.collector.CollectorServer;
import com.soltefen.mobile.views.filter.WebViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlassboxCaptureTest {

    public static class FormActivity extends Activity {
        Button send;
        EditText card;
        WebView web;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            send = new Button(this);
            send.setText("Send payment");
            send.setOnClickListener(v -> { });
            card = new EditText(this);
            card.setText("4111 1111 1111 1111");
            web = new WebView(this);
            root.addView(send, new LinearLayout.LayoutParams(400, 120));
            root.addView(card, new LinearLayout.LayoutParams(400, 120));
            root.addView(web, new LinearLayout.LayoutParams(400, 300));
            setContentView(root);
            Glassbox.setViewAsSensitive(card);
        }
    }

    private CollectorServer collector;

    @After
    public void tearDown() {
        Glassbox.setSessionCallback(null);
        Glassbox.stop();
        collector.stop();
    }

    private void pump(long millis) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long end = System.currentTimeMillis() + millis;
        int startId = 0;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent request;
            while ((request = Shadows.shadowOf(app).getNextStartedService()) != null) {
                if (SoltefenService.class.getName().equals(request.getComponent().getClassName())) {
                    Robolectric.buildService(SoltefenService.class, request).create().startCommand(0, ++startId);
                }
            }
            Thread.sleep(20);
        }
    }

    // slow machines take longer to hook windows and send reports: waits for the result, up to a limit
    private void pumpUntil(java.util.function.BooleanSupplier done, long maxMillis) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        do {
            pump(100);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private String allReports() {
        StringBuilder text = new StringBuilder();
        for (CollectorServer.Report report : collector.getReports()) {
            text.append(report.path).append(' ').append(report.bodyText()).append('\n');
        }
        return text.toString();
    }

    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void screensTouchesAndWebViewsReachTheCollector() throws Exception {
        collector = new CollectorServer(0, "move-android").start();
        // Robolectric loads the view classes on their first use, which takes seconds: done before recording
        Robolectric.buildActivity(FormActivity.class).setup().destroy();
        java.util.concurrent.atomic.AtomicBoolean initialized = new java.util.concurrent.atomic.AtomicBoolean();
        Glassbox.setSessionCallback(new SessionCallback() {
            @Override
            public void onSessionStarted(java.util.Map<String, Object> configuration) {
            }

            @Override
            public void onSessionStopped() {
            }

            @Override
            public void onSessionInitialized() {
                initialized.set(true);
            }

            @Override
            public void onSessionWarning(String warning) {
            }

            @Override
            public void onSessionFailed(Throwable throwable) {
            }

            @Override
            public void onSessionExcluded(String reason, java.util.Map<String, Object> configuration) {
            }
        });
        Glassbox.start(new StartupSettings.StartupSettingsBuilder()
                .withApplicationCtx(ApplicationProvider.getApplicationContext())
                .hybridMode()
                .withServerUrl(collector.getUrl())
                .build());
        // taps count once the session has its configuration
        pumpUntil(initialized::get, 20000);

        FormActivity activity = Robolectric.buildActivity(FormActivity.class).setup().get();
        // the screen is hooked once its load is reported; a tap made before the hook is not seen, so it is made again
        pumpUntil(() -> allReports().contains("View Loaded"), 20000);
        for (int attempt = 0; attempt < 5 && !allReports().contains("\"action\":\"Tap\""); attempt++) {
            tap(activity, activity.send);
            pumpUntil(() -> allReports().contains("\"action\":\"Tap\""), 5000);
        }
        WebViewAdapter.JsBridge bridge =
                (WebViewAdapter.JsBridge) Shadows.shadowOf(activity.web).getJavascriptInterface(WebViewAdapter.JS_BRIDGE_NAME);
        bridge.onEvent("{\"className\":\"FORM\",\"action\":\"CheckoutSubmitted\",\"identifier\":\"pay-now\",\"visualName\":\"Pay now\","
                        + "\"timestamp\":" + System.currentTimeMillis() + ",\"url\":\"https://example.test/checkout\"}");
        // a page message that is no event is dropped
        bridge.onEvent("checkout done");
        pumpUntil(() -> allReports().contains("\"visualName\":\"Send payment\"")
                && allReports().contains("CheckoutSubmitted") && allReports().contains("View Loaded"), 30000);
        pump(500);

        String reports = allReports();
        assertTrue(reports, reports.contains("\"action\":\"View Loaded\",\"control\":{\"parent\":\"GlassboxCaptureTest$FormActivity\""));
        assertTrue(reports, reports.contains("\"action\":\"Tap\""));
        assertTrue(reports, reports.contains("\"visualName\":\"Send payment\""));
        assertTrue(reports, reports.contains("\"action\":\"CheckoutSubmitted\""));
        assertEquals(reports, 1, reports.split("pay-now", -1).length - 1);
        assertFalse(reports, reports.contains("4111 1111"));
    }

    // A sensitive view's content description went out as its accessibility label, though its
    // text and visual name were masked.
    @Test
    public void aSensitiveFieldsDescriptionIsNotSent() throws Exception {
        collector = new CollectorServer(0, "move-android").start();
        Robolectric.buildActivity(FormActivity.class).setup().destroy();
        Glassbox.start(new StartupSettings.StartupSettingsBuilder()
                .withApplicationCtx(ApplicationProvider.getApplicationContext())
                .hybridMode()
                .withServerUrl(collector.getUrl())
                .build());
        FormActivity activity = Robolectric.buildActivity(FormActivity.class).setup().get();
        activity.card.setContentDescription("Card of Mario Rossi");
        pumpUntil(() -> allReports().contains("View Loaded"), 20000);
        for (int attempt = 0; attempt < 5 && !allReports().contains("\"action\":\"Tap\""); attempt++) {
            app.billing.PaymentManagementFragmentTest.tapOver(activity, activity.card);
            pumpUntil(() -> allReports().contains("\"action\":\"Tap\""), 5000);
        }
        pump(500);

        String reports = allReports();
        assertTrue(reports, reports.contains("\"action\":\"Tap\""));
        assertFalse(reports, reports.contains("Mario Rossi"));
    }
}
