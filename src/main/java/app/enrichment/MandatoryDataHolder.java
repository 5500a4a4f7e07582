package app.enrichment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.auth.AuthEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the remaining mandatory-data steps in order, every step ever set, and the modal tags
 * added.
 */
public final class MandatoryDataHolder extends AndroidViewModel {
    public List<AuthEvent> completedSteps;
    public boolean hasPendingChanges;
    public List<AuthEvent> steps;
    public final List<String> modalTags = new ArrayList<>();

    public MandatoryDataHolder(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.steps = new ArrayList<>();
        this.completedSteps = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, so popStep changes the caller's list. completedSteps grows on
     * every call, so repeated steps appear more than once.
     */
    public final void setSteps(List<AuthEvent> steps) {
        Intrinsics.checkNotNullParameter(steps, "steps");
        this.steps = steps;
        this.completedSteps.addAll(steps);
    }

    /**
     * Removes the first remaining step. Throws NoSuchElementException when none remain.
     */
    public final void popStep() {
        List<AuthEvent> list = this.steps;
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (!list.isEmpty()) {
            list.remove(0);
            return;
        }
        throw new NoSuchElementException("List is empty.");
    }

    public final void addModalTag(String modalTag) {
        Intrinsics.checkNotNullParameter(modalTag, "modalTag");
        this.modalTags.add(modalTag);
    }
}
