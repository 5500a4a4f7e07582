/*
 * Handles taps on ScontiObnoviaFragment. The navigation path hands a destination event to the
 * host's navigate. The copy path puts the code from the fragment arguments under "CODE_KEY" on the
 * clipboard, swaps the visible code for a copied notice, and posts a FragmentRunnable three
 * seconds later.
 */
package app.torledor.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.nornevel.move.widget.Button;

import app.binding.ScontiObnoviaBinding;
import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import app.tasks.FragmentRunnable;
import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for ScontiObnoviaFragment; selector 0 navigates, any other value copies the
 * partner code.
 */
public final class CopyCodeClickListener implements View.OnClickListener {

    /**
     * The selector is fixed for the listener's lifetime, so one instance serves one button.
     */
    public final int selector;
    public final ScontiObnoviaFragment host;

    public CopyCodeClickListener(ScontiObnoviaFragment sconticonvenzionifragment, int i11) {
        this.selector = i11;
        this.host = sconticonvenzionifragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                NavigableFragment navigableFragment = this.host;
                ScontiObnoviaFragment.Companion companion = ScontiObnoviaFragment.Companion;
                Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
                // Navigation goes through NavigableFragment.navigate, so the host decides how the
                // event is carried out.
                navigableFragment.navigate(new NavigationEvent.Destination(null, null, 3));
                break;
            default:
                ScontiObnoviaFragment sconticonvenzionifragment = this.host;
                ScontiObnoviaFragment.Companion companion2 = ScontiObnoviaFragment.Companion;
                Intrinsics.checkNotNullParameter(sconticonvenzionifragment, "this$0");
                Object systemService = ContextCompat.getSystemService(sconticonvenzionifragment.requireContext(), ClipboardManager.class);
                Bundle arguments = sconticonvenzionifragment.getArguments();
                // Missing arguments and a missing key both give null, which becomes an empty
                // string below. The clipboard is therefore always set, possibly to empty text.
                String string = arguments != null ? arguments.getString("CODE_KEY") : null;
                ClipData newPlainText = ClipData.newPlainText("Copiato", string == null ? "" : string);
                // getSystemService can return null. The check then throws NullPointerException,
                // after the clip was already built.
                Intrinsics.checkNotNull(systemService);
                ((ClipboardManager) systemService).setPrimaryClip(newPlainText);
                TextView button = ((ScontiObnoviaBinding) sconticonvenzionifragment.getBinding()).copiedText;
                Intrinsics.checkNotNullExpressionValue(button, "binding.telepedaggipvMonitoringParterCodeCopiedTextView");
                // The copied notice replaces the code on screen. Nothing in this method shows the
                // code again.
                ViewExtensions.show(button);
                TextView button2 = ((ScontiObnoviaBinding) sconticonvenzionifragment.getBinding()).partnerCode;
                Intrinsics.checkNotNullExpressionValue(button2, "binding.telepedaggipvPartnerCode");
                ViewExtensions.hide(button2);
                // The no-argument Handler binds to the calling thread's looper, which is the main
                // thread for a click. 3000L is three seconds.
                new Handler().postDelayed(new FragmentRunnable(sconticonvenzionifragment), 3000L);
                break;
        }
    }
}
