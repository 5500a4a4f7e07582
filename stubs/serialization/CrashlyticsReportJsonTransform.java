// Stand-in for the private parts of Crashlytics' CrashlyticsReportJsonTransform
// (com.google.firebase.crashlytics.internal.model.serialization): its parser interface and JSON encoder, which the app's
// mappers implement and read, and the report parsers those mappers call.
package serialization;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

/**
 * The app's face of Crashlytics' report JSON transform, for the app classes that parse parts of a
 * report (app.mapping's mappers): the library keeps its parser interface and its encoder private.
 */
public final class CrashlyticsReportJsonTransform {
    /** Writes a report as JSON, leaving out unset values. */
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new JsonDataEncoderBuilder()
            .configureWith(AutoCrashlyticsReportEncoder.CONFIG)
            .ignoreNullValues(true)
            .build();

    private CrashlyticsReportJsonTransform() {
    }

    /**
     * Reads one stack frame as the encoder writes it (its builder's properties by name: pc,
     * symbol, file, offset, importance); unknown keys are skipped.
     */
    public static CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame parseEventFrame(JsonReader jsonReader)
            throws IOException {
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.Builder builder =
                CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "pc":
                    builder.setPc(jsonReader.nextLong());
                    break;
                case "symbol":
                    builder.setSymbol(jsonReader.nextString());
                    break;
                case "file":
                    builder.setFile(jsonReader.nextString());
                    break;
                case "offset":
                    builder.setOffset(jsonReader.nextLong());
                    break;
                case "importance":
                    builder.setImportance(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /** Reads one custom attribute (a key and its value), as the encoder writes it. */
    public static CrashlyticsReport.CustomAttribute parseCustomAttribute(JsonReader jsonReader) throws IOException {
        CrashlyticsReport.CustomAttribute.Builder builder = CrashlyticsReport.CustomAttribute.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "key":
                    builder.setKey(jsonReader.nextString());
                    break;
                case "value":
                    builder.setValue(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /** Reads one process's details (processName, pid, importance, defaultProcess). */
    public static CrashlyticsReport.Session.Event.Application.ProcessDetails parseProcessDetails(JsonReader jsonReader)
            throws IOException {
        CrashlyticsReport.Session.Event.Application.ProcessDetails.Builder builder =
                CrashlyticsReport.Session.Event.Application.ProcessDetails.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "processName":
                    builder.setProcessName(jsonReader.nextString());
                    break;
                case "pid":
                    builder.setPid(jsonReader.nextInt());
                    break;
                case "importance":
                    builder.setImportance(jsonReader.nextInt());
                    break;
                case "defaultProcess":
                    builder.setDefaultProcess(jsonReader.nextBoolean());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /** Reads one native library's build id for an architecture (arch, libraryName, buildId). */
    public static CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch parseBuildIdMappingForArch(JsonReader jsonReader)
            throws IOException {
        CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.Builder builder =
                CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "arch":
                    builder.setArch(jsonReader.nextString());
                    break;
                case "libraryName":
                    builder.setLibraryName(jsonReader.nextString());
                    break;
                case "buildId":
                    builder.setBuildId(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /** Reads one part of a report from the reader, which stands at that part. */
    public interface ObjectParser<T> {
        T parse(JsonReader jsonReader) throws IOException;
    }
}
