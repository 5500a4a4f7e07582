package app.barcode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

// Encodes the format field of {@link Metadata}.
public final class FormatEncoder implements v8.e_2 {

    public static final FormatEncoder INSTANCE = new FormatEncoder();

    public static final v8.d_2 FORMAT_DESCRIPTOR;

    public FormatEncoder() {
    }

    static {
        final IntEncoding encoding = IntEncoding.DEFAULT;
        // Field number 1 with default int encoding tags the format property.
        final Annotation annotation = new FormatAnnotation(1, encoding);
        final HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // Descriptor is built once at class load and shared by every encode call.
        FORMAT_DESCRIPTOR = new v8.d_2("format", x5.a_2.a(map), null);
    }

    @Override
    public final void a(final Object value, final Object context) throws IOException {
        // The value must be a Metadata; anything else throws ClassCastException.
        final Metadata teleporterCommand = (Metadata) value;
        ((v8.f_2) context).f(FormatEncoder.FORMAT_DESCRIPTOR, teleporterCommand.format);
    }
}
