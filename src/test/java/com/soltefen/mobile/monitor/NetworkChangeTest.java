package com.soltefen.mobile.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.soltefen.collector.CollectorServer;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.SoltefenService;
import com.soltefen.mobile.StartupSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeTest {

    private CollectorServer collector;

    @After
    public void tearDown() {
        Glassbox.stop();
        collector.stop();
    }

    private String pumpAndRead(Application app, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent request;
            while ((request = Shadows.shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(SoltefenService.class, request).create().startCommand(0, 1);
            }
            Thread.sleep(20);
        }
        StringBuilder text = new StringBuilder();
        for (CollectorServer.Report report : collector.getReports()) {
            text.append(report.bodyText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void connectivityChangesAreRecorded() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        collector = new CollectorServer(0, "move-android").start();
        Glassbox.start(new StartupSettings.StartupSettingsBuilder().withApplicationCtx(app)
                .withServerUrl(collector.getUrl()).build());
        pumpAndRead(app, 1500);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // a receiver given another broadcast ignores it
        new NetworkChangeReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        String reports = pumpAndRead(app, 4000);

        assertEquals(reports, 2, reports.split("deviceStats", -1).length - 1);
    }
}
