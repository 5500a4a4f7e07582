package app.tasks;

import app.dialog.NavigableFragment;

/**
 * Work a screen posts to the main thread (or runs later) once something it waits for is done;
 * what it does depends on the screen it was made for.
 */
public final class FragmentRunnable implements Runnable {
    public final NavigableFragment navigableFragment;

    /**
     * For NavigableFragment.hideLoading: runs the fragment transactions still pending, so that a
     * loading dialog shown just before (DialogFragment.show commits later) can be found and
     * dismissed.
     */
    public FragmentRunnable(NavigableFragment fragment) {
        this.navigableFragment = fragment;
    }

    @Override
    public void run() {
        if (navigableFragment != null) {
            navigableFragment.requireActivity().getSupportFragmentManager().executePendingTransactions();
        }
    }
}
