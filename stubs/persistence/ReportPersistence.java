// Stand-in for the private parts of Crashlytics' CrashlyticsReportPersistence (com.google.firebase.crashlytics.internal.
// persistence): its three report folders and its file listing, which app.mapping.CallbackDispatcher's kind 11 reads.
package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The folders that regular, priority and native crash reports are kept in. */
public final class ReportPersistence {
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public ReportPersistence(File reportsDir, File priorityReportsDir, File nativeReportsDir) {
        this.reportsDir = reportsDir;
        this.priorityReportsDir = priorityReportsDir;
        this.nativeReportsDir = nativeReportsDir;
    }

    /** The folder's files that the filter accepts; none when the folder is missing. */
    public static List<File> listFiles(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The lists' files in one list, in order. */
    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
