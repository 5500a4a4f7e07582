// Stand-in for the private parts of Crashlytics' CrashlyticsReportJsonTransform
// (com.google.firebase.crashlytics.internal.model.serialization): its parser interface and JSON encoder, which the app's
// mappers implement and read.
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

    /** Reads one part of a report from the reader, which stands at that part. */
    public interface ObjectParser<T> {
        T parse(JsonReader jsonReader) throws IOException;
    }
}
