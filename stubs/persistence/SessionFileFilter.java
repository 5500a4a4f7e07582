// Stand-in for Crashlytics' filter of one session's report files (com.google.firebase.crashlytics.internal.persistence,
// package-private): app.mapping.CallbackDispatcher's kind 11 lists a sent session's files with it.
package persistence;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names begin with the session's id. */
public final class SessionFileFilter implements FilenameFilter {
    private final String sessionId;

    public SessionFileFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
