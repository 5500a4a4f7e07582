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

/**
 * Opens the active agreements screen with the whole list held by the value holder, whichever logo
 * was tapped.
 */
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
        // The cast fails if the holder's value is not an ArrayList, and that happens before the
        // try block.
        ArrayList list = (ArrayList) this.obnovia.value;
        Fragment fragment = new ActiveObnoviaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("OBNOVIA_LIST_KEY", list);
        fragment.setArguments(bundle);
        try {
            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
            // Any existing entry under this tag is popped first, so repeated taps leave a single
            // copy on the back stack.
            supportFragmentManager.d0("TlpdObnoviaFragment", -1, 1);
            transaction.h(R.id.mobContainer, fragment, "TlpdObnoviaFragment");
            transaction.c("TlpdObnoviaFragment");
            transaction.e();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
