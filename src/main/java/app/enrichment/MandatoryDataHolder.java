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

    /** The flow waits on a screen that reports back later (payment, data enrichment). */
    public boolean isPending;

    /** The tags of the screens this flow has shown, oldest first. */
    public final List<String> fragmentTags = new ArrayList<>();

    public String currentTag;

    public final List<String> getPages() {
        return this.fragmentTags;
    }

    /** The remaining steps. */
    public final List<AuthEvent> getEvents() {
        return this.steps;
    }

    /** Every step ever set, in order. */
    public final List<AuthEvent> getStepEvents() {
        return this.completedSteps;
    }

    /** Records the screen being shown. */
    public final void setCurrentTag(String tag) {
        this.currentTag = tag;
        this.fragmentTags.add(tag);
    }

    /** Adds steps after the remaining ones. */
    public final void addSteps(List<? extends AuthEvent> newSteps) {
        List<AuthEvent> merged = new ArrayList<>(this.steps);
        merged.addAll(newSteps);
        this.steps = merged;
        this.completedSteps.addAll(newSteps);
    }

    /** Forgets the screen of the step that just ended, before the next step starts. */
    public final void reset() {
        this.currentTag = null;
        this.isPending = false;
    }

    public final void addModalTag(String modalTag) {
        Intrinsics.checkNotNullParameter(modalTag, "modalTag");
        this.modalTags.add(modalTag);
    }
}
