// Stand-in for the private parts of Crashlytics' CrashlyticsReportJsonTransform
// (com.google.firebase.crashlytics.internal.model.serialization): its parser interface and JSON encoder, which the app's
// mappers implement and read.
package serialization;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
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

    /** Reads one part of a report from the reader, which stands at that part. */
    public interface ObjectParser<T> {
        T parse(JsonReader jsonReader) throws IOException;
    }
}
