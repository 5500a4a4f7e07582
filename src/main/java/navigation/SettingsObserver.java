package navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.nav.event.NavEventBundleKt;

import it.nornevel.move.core.home.HomeActivity;

/**
 * The answer to a request the menu started. Kind 3 is NavigationClickListener's logout: with the
 * session gone, home starts afresh in a new task on its home action (as AuthResultObserver ends a
 * logout), so the menu comes back in its guest form.
 */
public final class SettingsObserver implements Observer<Object> {
    public final MenuFragment owner;
    public final int kind;

    public SettingsObserver(MenuFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        FragmentActivity activity = owner.requireActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
        if (forwardBundle != null) {
            intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
        }
        intent.putExtras(NavEventBundleKt.createActionOnlyBundle(activity, "NAV_ACTION_HOME"));
        activity.startActivity(intent);
    }
}
