// Stand-in for the private field of Crashlytics' SessionReportingCoordinator (com.google.firebase.crashlytics.internal.
// common): app.mapping.CallbackDispatcher's kind 11 removes a sent session's report files through its report store,
// which the library keeps private.
package crashreport;

import persistence.ReportPersistence;

/** The coordinator's report store. */
public final class ReportingCoordinator {
    public final ReportPersistence persistence;

    public ReportingCoordinator(ReportPersistence persistence) {
        this.persistence = persistence;
    }
}
