/*
 * Handles a tap on a convention logo by opening ActiveObnoviaFragment in the activity's
 * mobContainer. The new fragment receives the list held in the ValueHolder under OBNOVIA_LIST_KEY.
 * Any earlier instance is popped from the back stack first.
 */
package app.torledor.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.obnovia.ConvenzioneLogoAdapter;
import app.model.ValueHolder;
import app.torledor.ui.ActiveObnoviaFragment;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import timber.log.Timber;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

public final class ObnoviaOpener implements ConvenzioneLogoAdapter.OnLogoClickListener {
    public final ValueHolder obnovia;
    public final TelepedaggiPvProfileFragment host;

    public ObnoviaOpener(TelepedaggiPvProfileFragment host, ValueHolder valueHolder) {
        this.host = host;
        this.obnovia = valueHolder;
    }

    @Override
    public void onLogoClick(TlpdObnoviaModel convenzione) {
        FragmentManager supportFragmentManager = this.host.requireActivity().getSupportFragmentManager();
        // The holder is read at tap time, so the list passed is whatever it holds then. The value
        // must be an ArrayList of Parcelables for the cast and putParcelableArrayList to succeed.
        ArrayList list = (ArrayList) this.obnovia.value;
        Fragment fragment = new ActiveObnoviaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("OBNOVIA_LIST_KEY", list);
        fragment.setArguments(bundle);
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, which removes the earlier TlpdObnoviaFragment
            // entry and everything above it. Repeated taps therefore leave one entry instead of
            // stacking copies.
            supportFragmentManager.popBackStackImmediate("TlpdObnoviaFragment", 1);
            transaction.replace(R.id.mobContainer, fragment, "TlpdObnoviaFragment");
            transaction.addToBackStack("TlpdObnoviaFragment");
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
