package beltano.viewmodel;

import a6.l0_2;

import app.resource.ResourceManager;

// Each type is one loading or error callback of a view model's Rx chain.
public final class ResultHandler implements xc.c_2 {

    /**
     * Selects which branch of g runs; fixed at construction.
     */
    public final int type;

    /**
     * Some branches dereference this without a null test, so only types whose branch tests for
     * null accept a null manager.
     */
    public final ResourceManager manager;

    /**
     * Types 0, 1, 3, 11, 25 and any unlisted type show loading. All others hide it, and some also
     * report the error.
     */
    @Override
    public final void g(final Object object) {
        switch (type) {
            case 0:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                return;
            case 1:
                l0_2.e(manager, "$manager");
                ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                return;
            // Hides loading before reporting, so the error is not shown under a spinner. The
            // object must be a Throwable, or the cast throws.
            case 2:
                l0_2.e(manager, "$manager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 3:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                return;
            case 4:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 5:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 6:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // The logged text includes the error's own string form.
                pm.a_2.b.a("TelepedaggiActivityViewModel, " + object, new Object[0]);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            // The manager may be null here; the log line still runs either way.
            case 7:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                pm.a_2.b.a("TelepedaggiActivityViewModel, " + object, new Object[0]);
                return;
            case 8:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                pm.a_2.b.a("TelepedaggiActivityViewModel, " + object, new Object[0]);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 9:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 10:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                pm.a_2.b.a("TelepedaggiConfermaDatiViewModel, " + object, new Object[0]);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 11:
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                }
                return;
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
            case 14:
                // Each call is guarded separately, so a null manager skips both hide and report.
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                if (manager != null) {
                    l0_2.d(object, "it");
                    manager.handleError((Throwable) object);
                }
                return;
            case 15:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 16:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 17:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                l0_2.d(object, "it");
                manager.handleError((Throwable) object);
                return;
            case 18:
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                if (manager != null) {
                    l0_2.d(object, "it");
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
            // Every error hides loading, but only the one type below is reported. Any other error
            // is dropped silently here.
            case 23:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // Only this error type is reported to the user
                if (object instanceof c3.a_2) {
                    manager.handleError((Throwable) object);
                }
                return;
            case 24:
                l0_2.e(manager, "$resourceManager");
                // Logs before hiding, and never reports the error.
                pm.a_2.b.a("TelepedaggiPVClaimsReportViewModel, " + object, new Object[0]);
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
                    l0_2.d(object, "it");
                    manager.handleError((Throwable) object);
                }
                return;
            case 27:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            case 28:
                l0_2.e(manager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                return;
            // Any type outside 0 to 28, including negative values, falls here and shows loading.
            default:
                if (manager != null) {
                    ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
                }
                return;
        }
    }

    /**
     * The argument order is manager first, then type.
     */
    public ResultHandler(ResourceManager resourceManager, int n) {
        type = n;
        manager = resourceManager;
    }
}
