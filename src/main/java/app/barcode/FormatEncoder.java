/*
 * Writes one field of a zzvz object, the int returned by zza(), as protobuf field 1 named format.
 * The descriptor is built once in the static block, and the shared INSTANCE reuses it for every
 * encode call.
 */
package app.barcode;

import java.io.IOException;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvz;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.lang.annotation.Annotation;
import java.util.HashMap;

// Encodes the format field of ML Kit's barcode metadata (zzvz).
public final class FormatEncoder implements ObjectEncoder {

    public static final FormatEncoder INSTANCE = new FormatEncoder();

    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    public FormatEncoder() {
    }

    static {
        final IntEncoding encoding = IntEncoding.DEFAULT;
        // Tag 1 with DEFAULT int encoding fixes this field's number and integer encoding in the
        // output.
        final Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        final HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        FORMAT_DESCRIPTOR = FieldDescriptor.builder("format").withProperty(annotation).build();
    }

    /**
     * Adds the value under FORMAT_DESCRIPTOR through the context, which does the actual writing.
     */
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // The value must be the barcode metadata; anything else throws ClassCastException.
        final zzvz teleporterCommand = (zzvz) value;
        ((ObjectEncoderContext) context).add(FormatEncoder.FORMAT_DESCRIPTOR, teleporterCommand.zza());
    }
}
