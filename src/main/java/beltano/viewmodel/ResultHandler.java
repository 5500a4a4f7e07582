/*
 * Runs one Rx callback chosen by the numeric type fixed at construction, driving the
 * ResourceManager's loading indicator and error display. Types fall into groups: some only show
 * loading, some only hide it, and some hide it and then pass the received Throwable to
 * handleError, a few logging the value first. Types checked with Intrinsics throw
 * NullPointerException when the manager is null, while the others skip a null manager. The value
 * is cast to Throwable only in the error-handling types, so those must be attached as error
 * callbacks.
 */
package beltano.viewmodel;


import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

// Each type is one loading or error callback of a view model's Rx chain.
public final class ResultHandler implements Consumer {

    /**
     * Selects the branch in accept; unknown values fall to default, which shows loading.
     */
    public final int type;

    /**
     * May be null; only the branches that test it before use tolerate that.
     */
    public final ResourceManager manager;

    @Override
    public final void accept(final Object object) {
        switch (type) {
            case 0:
                // Used by PagoPaViewModel on subscribe; throws if the manager is null.
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(manager, "$manager");
                // Loading is hidden before handleError, the order every error branch keeps.
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // Throws NullPointerException on a null error, before the Throwable cast.
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            // Same effect as 0 and 1; the branches differ only in the message a null manager would
            // raise.
            case 3:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                return;
            // 4, 5, 9, 27 and 28 only hide loading and require a non-null manager.
            case 4:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // Logs through string concatenation, so a null value still prints as "null"; the
                // null check comes only after logging.
                Timber.d("TelepedaggiActivityViewModel, " + object, new Object[0]);
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            // Unlike 6 and 8, a failure here is only logged and never reaches handleError.
            case 7:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                Timber.d("TelepedaggiActivityViewModel, " + object, new Object[0]);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                Timber.d("TelepedaggiActivityViewModel, " + object, new Object[0]);
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // Same as 8 except for the log prefix.
                Timber.d("TelepedaggiConfermaDatiViewModel, " + object, new Object[0]);
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 11:
                // Null-safe show: with no manager the callback does nothing.
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                }
                return;
            // 12, 13 and 19 to 22 are the null-safe counterparts of the plain hide branches.
            case 12:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                return;
            case 13:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                return;
            // Both calls are skipped together when the manager is null, so neither loading nor the
            // error is handled.
            case 14:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(object, "it");
                    manager.handleError((Throwable) object);
                }
                return;
            // 15, 16 and 17 repeat 2 without logging.
            case 15:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 18:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(object, "it");
                    manager.handleError((Throwable) object);
                }
                return;
            case 19:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                return;
            case 20:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                return;
            case 21:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                return;
            case 22:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                return;
            // Errors of any other type are dropped after hiding loading; instanceof is false for
            // null, so a null value is ignored instead of throwing.
            case 23:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // Only this error type is reported to the user
                if (object instanceof app.network.NetworkException) {
                    manager.handleError((Throwable) object);
                }
                return;
            case 24:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                // Logs before hiding loading, the reverse of 6, 7, 8 and 10, and never calls
                // handleError.
                Timber.d("TelepedaggiPVClaimsReportViewModel, " + object, new Object[0]);
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 25:
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                }
                return;
            case 26:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(object, "it");
                    manager.handleError((Throwable) object);
                }
                return;
            case 27:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            // Also reached by any unlisted type, for example 29 or -1, which then shows loading
            // rather than failing.
            default:
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                }
                return;
        }
    }

    /**
     * No check on n; the meaning of each value is fixed only by the switch in accept.
     */
    public ResultHandler(ResourceManager resourceManager, int n) {
        type = n;
        manager = resourceManager;
    }
}
