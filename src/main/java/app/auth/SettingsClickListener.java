/*
 * Handles clicks on the settings screen's buttons, chosen by variant. Variant 0 shows a
 * confirmation alert, and its confirm button runs the fragment's processing through
 * ConfirmListener. Variant 1 records a "cambia utente" tap in analytics when a context exists,
 * then opens login with LoginViewInitialization(false). Variants 2 and 3 both call performAction.
 * Any other variant opens login with LoginViewInitialization(true).
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.dialogs.GenericAlertDialog;
import app.nav.event.LoginViewInitialization;
import app.nav.event.NavigationEvent;

import it.nornevel.move.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingsFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                SettingsFragment fragment = this.owner;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GenericAlertDialog dialog = GenericAlertDialog.Companion.create(null, fragment.getString(R.string.cancella_i_dati), fragment.getString(R.string.conferma_cancellazione_dati), "Annulla", "Conferma", R.drawable.ic_assets_icon_s_alert);
                // The listener is set before show, so both buttons are already wired when the
                // dialog appears.
                dialog.listener = new ConfirmListener(fragment);
                dialog.show(fragment.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
                return;
            }
            case 1: {
                SettingsFragment fragment = this.owner;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if (context != null) {
                    // Tracker singleton is created on first use
                    if (AnalyticsTracker.instance == null) {
                        // Not synchronized; the instance is created only if no earlier call has
                        // set it.
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    AnalyticsTracker.trackAction(tracker, context, "cambia utente", "tap", "modifica", "button", "modifica", "mainpage", "login_0", "pos1", null, 512);
                }
                // Navigation runs whether or not tracking ran, so a missing context skips only the
                // analytics event.
                fragment.navigate(new NavigationEvent.AuthActivityLogin(new LoginViewInitialization(false), null, 2));
                return;
            }
            case 2: {
                SettingsFragment fragment = this.owner;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same action as variant 3, so two views share one behavior.
                fragment.performAction();
                return;
            }
            case 3: {
                SettingsFragment fragment = this.owner;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same action as variant 2.
                fragment.performAction();
                return;
            }
            default: {
                SettingsFragment fragment = this.owner;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Differs from variant 1 only in passing true to LoginViewInitialization and in
                // sending no analytics event.
                fragment.navigate(new NavigationEvent.AuthActivityLogin(new LoginViewInitialization(true), null, 2));
                return;
            }
        }
    }

    public SettingsClickListener(SettingsFragment fragment, int i) {
        this.variant = i;
        this.owner = fragment;
    }
}
