package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ModalTagsViewModel extends AndroidViewModel {
    public final List<String> modalTags = new ArrayList<>();

    /**
     * Duplicates and null are kept; the list only grows for the life of this view model.
     */
    public final void addModalTag(String modalTag) {
        modalTags.add(modalTag);
    }

    public ModalTagsViewModel(Application app) {
        super(app);
    }
}
