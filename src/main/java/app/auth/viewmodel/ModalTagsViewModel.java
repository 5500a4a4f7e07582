/*
 * View model that collects modal tag strings in insertion order and exposes SessionManager's
 * logout as LiveData.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import app.parking.SessionManager;
import extensions.ViewExtensions;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ModalTagsViewModel extends AndroidViewModel {
    public final List<String> modalTags = new ArrayList<>();

    public final void addModalTag(String modalTag) {
        // There is no de-duplication or limit, so the list grows for the view model's lifetime.
        modalTags.add(modalTag);
    }

    /** Ends the session (server logout and local data); emits once done. */
    public final LiveData<Unit> doLogout() {
        return ViewExtensions.toLiveData(SessionManager.INSTANCE.logout(getApplication()), null);
    }

    public ModalTagsViewModel(Application app) {
        super(app);
    }
}
