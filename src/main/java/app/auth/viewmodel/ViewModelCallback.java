/*
 * An RxJava Consumer that drives a ResourceManager's loading indicator and error display. The
 * caseIndex set at construction picks one body for each instance. Some bodies show the loader and
 * ignore the emitted value. Others treat the value as a Throwable and then hide the loader, show
 * the error or log it, in a fixed order for each case. Cases that call checkNotNullParameter throw
 * when the manager is null, while cases 11, 12 and 14 to 23 test for null and then skip their
 * steps.
 */
package app.auth.viewmodel;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;
import app.network.NetworkException;

import it.nornevel.move.core.parking.model.DefaultVehicleNotFoundException;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

/**
 * The Consumer is raw, so accept receives an Object and the error bodies cast it to Throwable
 * themselves; attaching one of them to a stream that emits another type throws ClassCastException.
 */
public final class ViewModelCallback implements Consumer {
    // selects which of the callback bodies below runs
    public final int caseIndex;
    /**
     * Every body acts on this one object. It may be null only for the indices whose bodies test
     * it, because the other bodies reject null before doing anything.
     */
    public final ResourceManager resourceManager;

    @Override
    public final void accept(Object obj) {
        // Indices 0, 2, 3, 4, 6, 8, 9, 22 and 23, and any value outside 0 to 28, only show the
        // loader; case 7 only hides it.
        switch (this.caseIndex) {
            case 0:
                // Case 0 never reads obj, so the same instance can be attached to a stream of any
                // type.
                ResourceManager resourceManager2 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager2, "$resourceManager");
                // The trailing mask 1 tells the Kotlin default-arguments helper to use the
                // declared default for the boolean flag, so the false passed here does not take
                // effect; every show and hide call below passes the same mask.
                ResourceManager.Companion.showLoading$default(resourceManager2, false, 1, (Object) null);
                return;
            case 1:
                ResourceManager resourceManager3 = this.resourceManager;
                // The cast runs before any check, so a value that is not a Throwable fails here
                // before the loader is touched.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager3, "$resourceManager");
                ResourceManager.Companion.hideLoading$default(resourceManager3, false, 1, (Object) null);
                // This throws if the Throwable is null, and by then the loader has already been
                // hidden.
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // The error is shown to the user and also reported through Timber.e. The other
                // error cases show it or log it, but none does both through Timber.e.
                resourceManager3.showError(th);
                // Logs at error level with the Throwable attached, so its stack trace reaches
                // every planted Timber tree.
                Timber.e(th);
                return;
            case 2:
                ResourceManager resourceManager4 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager4, "$manager");
                ResourceManager.Companion.showLoading$default(resourceManager4, false, 1, (Object) null);
                return;
            case 3:
                ResourceManager resourceManager5 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager5, "$manager");
                ResourceManager.Companion.showLoading$default(resourceManager5, false, 1, (Object) null);
                return;
            case 4:
                ResourceManager resourceManager6 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager6, "$manager");
                ResourceManager.Companion.showLoading$default(resourceManager6, false, 1, (Object) null);
                return;
            case 5:
                ResourceManager resourceManager7 = this.resourceManager;
                Throwable th2 = (Throwable) obj;
                // Case 5 is the error handler that SendFormClickListener attaches to the feedback
                // send chain.
                Intrinsics.checkNotNullParameter(resourceManager7, "$resourceManager");
                ResourceManager.Companion.hideLoading$default(resourceManager7, false, 1, (Object) null);
                // Every error reaches the debug log with this prefix, but only a NetworkException
                // is shown to the user. Any other Throwable, for example an IllegalStateException,
                // is logged and then dropped, with the loader already hidden.
                Timber.d("FeedbackViewModel, " + th2, new Object[0]);
                if (th2 instanceof NetworkException) {
                    resourceManager7.showError(th2);
                    return;
                }
                return;
            case 6:
                ResourceManager resourceManager8 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager8, "$resourceManager");
                ResourceManager.Companion.showLoading$default(resourceManager8, false, 1, (Object) null);
                return;
            case 7:
                ResourceManager resourceManager9 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager9, "$resourceManager");
                // Case 7 hides the loader and never reads the emitted value, so it can serve as
                // either a success or an error consumer.
                ResourceManager.Companion.hideLoading$default(resourceManager9, false, 1, (Object) null);
                return;
            case 8:
                ResourceManager resourceManager10 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager10, "$manager");
                ResourceManager.Companion.showLoading$default(resourceManager10, false, 1, (Object) null);
                return;
            case 9:
                ResourceManager resourceManager11 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager11, "$manager");
                ResourceManager.Companion.showLoading$default(resourceManager11, false, 1, (Object) null);
                return;
            case 10:
                ResourceManager resourceManager12 = this.resourceManager;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager12, "$manager");
                // Cases 10 and 13 run identical steps: hide the loader, then pass the error to the
                // manager, without any log.
                ResourceManager.Companion.hideLoading$default(resourceManager12, false, 1, (Object) null);
                Intrinsics.checkNotNullExpressionValue(th3, "it");
                resourceManager12.showError(th3);
                return;
            case 11:
                ResourceManager resourceManager13 = this.resourceManager;
                Throwable th4 = (Throwable) obj;
                // With a null manager both steps are skipped and the error is dropped without
                // being logged.
                if (resourceManager13 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager13, false, 1, (Object) null);
                }
                if (resourceManager13 != null) {
                    // This is reached only with a non-null manager, so a null Throwable still
                    // throws here.
                    Intrinsics.checkNotNullExpressionValue(th4, "it");
                    resourceManager13.showError(th4);
                    return;
                }
                return;
            case 12:
                ResourceManager resourceManager14 = this.resourceManager;
                Throwable th5 = (Throwable) obj;
                // Unlike case 11, this case leaves the loader as it is and only shows the error.
                if (resourceManager14 != null) {
                    Intrinsics.checkNotNullExpressionValue(th5, "it");
                    resourceManager14.showError(th5);
                    return;
                }
                return;
            case 13:
                ResourceManager resourceManager15 = this.resourceManager;
                Throwable th6 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager15, "$manager");
                ResourceManager.Companion.hideLoading$default(resourceManager15, false, 1, (Object) null);
                Intrinsics.checkNotNullExpressionValue(th6, "it");
                resourceManager15.showError(th6);
                return;
            case 14:
                ResourceManager resourceManager16 = this.resourceManager;
                Throwable th7 = (Throwable) obj;
                // Cases 14 to 19 repeat case 11 step for step, each under its own index.
                if (resourceManager16 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager16, false, 1, (Object) null);
                }
                if (resourceManager16 != null) {
                    Intrinsics.checkNotNullExpressionValue(th7, "it");
                    resourceManager16.showError(th7);
                    return;
                }
                return;
            case 15:
                ResourceManager resourceManager17 = this.resourceManager;
                Throwable th8 = (Throwable) obj;
                if (resourceManager17 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager17, false, 1, (Object) null);
                }
                if (resourceManager17 != null) {
                    Intrinsics.checkNotNullExpressionValue(th8, "it");
                    resourceManager17.showError(th8);
                    return;
                }
                return;
            case 16:
                ResourceManager resourceManager18 = this.resourceManager;
                Throwable th9 = (Throwable) obj;
                if (resourceManager18 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager18, false, 1, (Object) null);
                }
                if (resourceManager18 != null) {
                    Intrinsics.checkNotNullExpressionValue(th9, "it");
                    resourceManager18.showError(th9);
                    return;
                }
                return;
            case 17:
                ResourceManager resourceManager19 = this.resourceManager;
                Throwable th10 = (Throwable) obj;
                if (resourceManager19 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager19, false, 1, (Object) null);
                }
                if (resourceManager19 != null) {
                    Intrinsics.checkNotNullExpressionValue(th10, "it");
                    resourceManager19.showError(th10);
                    return;
                }
                return;
            case 18:
                ResourceManager resourceManager20 = this.resourceManager;
                Throwable th11 = (Throwable) obj;
                if (resourceManager20 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager20, false, 1, (Object) null);
                }
                if (resourceManager20 != null) {
                    Intrinsics.checkNotNullExpressionValue(th11, "it");
                    resourceManager20.showError(th11);
                    return;
                }
                return;
            case 19:
                ResourceManager resourceManager21 = this.resourceManager;
                Throwable th12 = (Throwable) obj;
                if (resourceManager21 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager21, false, 1, (Object) null);
                }
                if (resourceManager21 != null) {
                    Intrinsics.checkNotNullExpressionValue(th12, "it");
                    resourceManager21.showError(th12);
                    return;
                }
                return;
            case 20:
                ResourceManager resourceManager22 = this.resourceManager;
                Throwable th13 = (Throwable) obj;
                // These are the same steps as cases 14 to 19 in the reverse order: the error is
                // shown first and the loader is hidden after it.
                if (resourceManager22 != null) {
                    Intrinsics.checkNotNullExpressionValue(th13, "it");
                    resourceManager22.showError(th13);
                }
                if (resourceManager22 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager22, false, 1, (Object) null);
                    return;
                }
                return;
            case 21:
                ResourceManager resourceManager23 = this.resourceManager;
                Throwable th14 = (Throwable) obj;
                // A DefaultVehicleNotFoundException is not shown as an error, but the loader is
                // still hidden below, as it is for any other Throwable.
                if (!(th14 instanceof DefaultVehicleNotFoundException) && resourceManager23 != null) {
                    Intrinsics.checkNotNullExpressionValue(th14, "it");
                    resourceManager23.showError(th14);
                }
                if (resourceManager23 != null) {
                    ResourceManager.Companion.hideLoading$default(resourceManager23, false, 1, (Object) null);
                    return;
                }
                return;
            case 22:
                ResourceManager resourceManager24 = this.resourceManager;
                // This is the null-tolerant form of the show-loading cases; with a null manager
                // the case does nothing.
                if (resourceManager24 != null) {
                    ResourceManager.Companion.showLoading$default(resourceManager24, false, 1, (Object) null);
                    return;
                }
                return;
            case 23:
                ResourceManager resourceManager25 = this.resourceManager;
                if (resourceManager25 != null) {
                    ResourceManager.Companion.showLoading$default(resourceManager25, false, 1, (Object) null);
                    return;
                }
                return;
            case 24:
                ResourceManager resourceManager26 = this.resourceManager;
                Throwable th15 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager26, "$resourceManager");
                // The steps run as hide, then show, then log, so the debug line is written after
                // the error has gone to the manager.
                ResourceManager.Companion.hideLoading$default(resourceManager26, false, 1, (Object) null);
                Intrinsics.checkNotNullExpressionValue(th15, "it");
                resourceManager26.showError(th15);
                Timber.d("BluLinesViewModel, " + th15, new Object[0]);
                return;
            case 25:
                ResourceManager resourceManager27 = this.resourceManager;
                Throwable th16 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager27, "$resourceManager");
                // These are the same three steps as case 24, with the log written first.
                Timber.d("BluLinesViewModel, " + th16, new Object[0]);
                ResourceManager.Companion.hideLoading$default(resourceManager27, false, 1, (Object) null);
                Intrinsics.checkNotNullExpressionValue(th16, "it");
                resourceManager27.showError(th16);
                return;
            case 26:
                ResourceManager resourceManager28 = this.resourceManager;
                Throwable th17 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager28, "$resourceManager");
                // The error is shown before the loader is hidden, the reverse of cases 24 and 25.
                Timber.d("TerminaSostaViewModel -> getExpectedAmountForClosing, " + th17, new Object[0]);
                Intrinsics.checkNotNullExpressionValue(th17, "it");
                resourceManager28.showError(th17);
                ResourceManager.Companion.hideLoading$default(resourceManager28, false, 1, (Object) null);
                return;
            case 27:
                ResourceManager resourceManager29 = this.resourceManager;
                Throwable th18 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager29, "$resourceManager");
                // The failure is logged and the loader is hidden, but nothing is shown to the
                // user.
                Timber.d("TerminaSostaViewModel -> removeGeofenceCompletable, " + th18, new Object[0]);
                ResourceManager.Companion.hideLoading$default(resourceManager29, false, 1, (Object) null);
                return;
            case 28:
                ResourceManager resourceManager30 = this.resourceManager;
                Throwable th19 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager30, "$resourceManager");
                Timber.d("TerminaSostaViewModel -> bluLinesClosingParking, " + th19, new Object[0]);
                // Case 28 hides the loader and then shows the error, after writing the log line.
                ResourceManager.Companion.hideLoading$default(resourceManager30, false, 1, (Object) null);
                Intrinsics.checkNotNullExpressionValue(th19, "it");
                resourceManager30.showError(th19);
                return;
            // Any index not matched above, including negatives and values over 28, lands here, so
            // an unknown index shows the loader without any error.
            default:
                ResourceManager resourceManager31 = this.resourceManager;
                Intrinsics.checkNotNullParameter(resourceManager31, "$resourceManager");
                ResourceManager.Companion.showLoading$default(resourceManager31, false, 1, (Object) null);
                return;
        }
    }

    /**
     * The index is stored once and never changes, so each instance always runs the same body. The
     * caller must pair it with a manager whose nullness that body accepts.
     */
    public ViewModelCallback(ResourceManager resourceManager2, int i) {
        this.caseIndex = i;
        this.resourceManager = resourceManager2;
    }
}
