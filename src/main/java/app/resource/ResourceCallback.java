/*
 * RxJava Consumer that turns stream events into loading and error UI on a ResourceManager, with
 * kind choosing the body. Bodies that cast the input to Disposable show the loading indicator,
 * which suits a subscribe hook. Bodies that cast it to Throwable hide the indicator and then pass
 * the error to showError, which suits an error hook. Kinds 0 to 8, 11 and 12 do nothing when
 * manager is null, while every other kind throws on a null manager. Kind 27 is the only one that
 * also logs the error through Timber.
 */
package app.resource;




import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ResourceCallback implements Consumer {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    /**
     * May be null; whether that is skipped or throws depends on kind, as the switch shows.
     */
    public final ResourceManager manager;

    /**
     * obj must be the type its kind expects, a Disposable or a Throwable, or the cast throws
     * ClassCastException; a null obj passes either cast, but error kinds then throw at the
     * expression check when they reach it.
     */
    @Override // app.observer.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 shows the loading indicator when a manager exists; otherwise it returns with
            // no effect.
            case 0: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                if (manager != null) {
                    // Every showLoading and hideLoading call in this switch passes the same
                    // arguments: the manager, false, 1 and null.
                    ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                    return;
                }
                return;
            }
            // Kind 1 handles a failure; with no manager the error is dropped, neither reported nor
            // rethrown.
            case 1: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                if (manager != null) {
                    // The spinner is hidden before showError, so any dialog or state that
                    // showError sets up is not covered by a spinner still showing.
                    ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                }
                if (manager != null) {
                    // The error is checked for null before it reaches showError.
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    manager.showError(error);
                    return;
                }
                return;
            }
            // Kind 2 behaves exactly as kind 0.
            case 2: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                    return;
                }
                return;
            }
            // Kind 3 is the same failure path as kind 1: hide, then report, only when a manager is
            // set.
            case 3: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    manager.showError(error);
                    return;
                }
                return;
            }
            // Kind 4 repeats the loading path that tolerates a null manager.
            case 4: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                    return;
                }
                return;
            }
            // Kind 5 also tolerates a null manager; a null error still throws from the expression
            // check, but only when manager is set.
            case 5: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    manager.showError(error);
                    return;
                }
                return;
            }
            // Kind 6 follows kind 5 step for step.
            case 6: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    manager.showError(error);
                    return;
                }
                return;
            }
            // Kind 7 shows loading only when manager is non-null.
            case 7: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                    return;
                }
                return;
            }
            // Kind 8 is the same as kind 7.
            case 8: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                    return;
                }
                return;
            }
            // Kind 9 checks manager up front, so a null manager throws here instead of being
            // skipped as in kinds 0 to 8.
            case 9: {
                ResourceManager resourceManager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
                return;
            }
            // Kind 10 is the strict failure path. The manager check runs before hideLoading and
            // the error check runs between hideLoading and showError, so a null error leaves the
            // indicator hidden and then throws.
            case 10: {
                ResourceManager resourceManager = this.manager;
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(ex, "it");
                resourceManager.showError(ex);
                return;
            }
            // Kind 11 goes back to the loading path that skips a null manager.
            case 11: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                    return;
                }
                return;
            }
            // Kind 12 is the last kind that tolerates a null manager; from kind 13 on, every kind,
            // including the default, throws on a null manager.
            case 12: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    manager.showError(error);
                    return;
                }
                return;
            }
            // Kinds 13 through 22 are all strict loading paths that make the same single
            // showLoading call after the manager check.
            case 13: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 14: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 15: {
                ResourceManager manager = this.manager;
                Disposable d = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            // Only the name in the null-check message differs from kind 15.
            case 16: {
                ResourceManager resourceManager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
                return;
            }
            case 17: {
                ResourceManager manager = this.manager;
                Disposable d = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 18: {
                ResourceManager manager = this.manager;
                Disposable d = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 19: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 20: {
                ResourceManager manager = this.manager;
                Disposable d = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 21: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            case 22: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            // Kind 23 is a strict failure path: with a null manager it throws before hiding
            // anything or reporting the error.
            case 23: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(error, "it");
                manager.showError(error);
                return;
            }
            // Kind 24 is a strict loading path.
            case 24: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            // Kind 25 matches kind 23 step for step.
            case 25: {
                ResourceManager manager = this.manager;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(error, "it");
                manager.showError(error);
                return;
            }
            // Kind 26 is a strict loading path.
            case 26: {
                ResourceManager resourceManager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
                return;
            }
            // Kind 27 reports the error and then logs it; if showError throws, the Timber call is
            // never reached.
            case 27: {
                ResourceManager resourceManager = this.manager;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(error, "it");
                resourceManager.showError(error);
                // Timber.e hands the throwable to whatever trees are planted.
                Timber.e(error);
                return;
            }
            // Kind 28 is a strict loading path whose check message names the value
            // $resourceManager.
            case 28: {
                ResourceManager manager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading(manager, false, 1, null);
                return;
            }
            // Kinds 29 and above, and any negative kind, show loading after a strict null check.
            default: {
                ResourceManager resourceManager = this.manager;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
                return;
            }
        }
    }

    /**
     * Nothing is checked at construction; a null manager or an unexpected kind only matters when
     * accept runs, following the rules of that kind.
     */
    public ResourceCallback(ResourceManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }
}
