package it.nornevel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.qbox.QboxGateManager;


/**
 * The start command (README: mvn -q test -Dtest=AppStartTest): the application class comes from the
 * manifest, then the manifest's launcher activity is created, started and resumed as Android would;
 * it prints which activity and fragments show and writes the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void theAppStartsAndShowsItsFirstScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric runs the Test-prefixed subclass of the manifest's application when there is one.
        assertEquals("it.nornevel.move.core.MobApplication", app.getClass().getSuperclass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        // The splash waits on background work (the config request, the stored login): the main looper
        // is run until it hands over to the next screen (on a first start, the intro), or for at most 60 s.
        long until = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < until && shows(activity, "app.onboarding.SplashFragment")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.yield();
        }

        List<String> shown = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown.add(fragment.getClass().getName());
                }
            }
        }
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("fragments: " + shown);

        View window = activity.getWindow().getDecorView();
        int width = Math.max(window.getWidth(), 1);
        int height = Math.max(window.getHeight(), 1);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getPath() + " (" + width + "x" + height + ")");

        assertEquals("it.nornevel.move.core.onboarding.OnBoardingActivity", activity.getClass().getName());
        assertFalse(activity.isFinishing());
        // The intro's pages advance on animators, which Robolectric may run to their end at once: the intro
        // has then handed over to the screen after it (IntroCompletedFragment, the sign-in choice).
        assertTrue("the splash did not hand over to the intro: " + shown,
                shown.equals(List.of("app.onboarding.IntroFragment")) || shown.equals(List.of("app.onboarding.IntroCompletedFragment")));
        assertEquals("the Qbox SDK that onCreate starts did not initialize", Boolean.TRUE, QboxGateManager.initialized.getValue());
        assertTrue("no screen shows", window.getWidth() > 0 && window.getHeight() > 0);
    }

    private static boolean shows(Activity activity, String name) {
        if (!(activity instanceof FragmentActivity)) return false;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getClass().getName().equals(name)) return true;
        }
        return false;
    }
}
