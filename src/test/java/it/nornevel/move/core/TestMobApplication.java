package it.nornevel.move.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.google.firebase.provider.FirebaseInitProvider;

import io.quisque.qboxsdk.ble.QBoxService;

import org.robolectric.Robolectric;

/**
 * MobApplication as Robolectric runs it (Robolectric takes the Test-prefixed class of the manifest's
 * application when there is one). Robolectric creates no service on bindService: the Qbox service that
 * onCreate binds is created here and its binder handed to the binding, as Android would. Nor does it
 * create the manifest's content providers before onCreate: Firebase's init provider (which makes the
 * default FirebaseApp) is created here first, as Android does.
 */
public class TestMobApplication extends MobApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        QBoxService qbox = Robolectric.buildService(QBoxService.class).get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, QBoxService.class), qbox.onBind(null));
        super.onCreate();
    }
}
