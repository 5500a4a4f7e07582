package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.nav.event.NavigationEvent;
import it.nornevel.move.core.BaseActivity;

/**
 * A dialog fragment (modal, filter or validation screen) that hands navigation events to its host
 * activity. Implemented by fragments only; the event is dropped when the host is not a BaseActivity.
 */
public interface NavigableDialogFragment {

    default void navigateTo(NavigationEvent event) {
        FragmentActivity activity = ((Fragment) this).getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).postNavEvent(event);
        }
    }

    default void dispatchNavigation(NavigationEvent event) {
        navigateTo(event);
    }
}
