/*
 * Provides a shared ObjectEncoder for TextRecord values. Its static block builds a protobuf field
 * annotation with tag 1 and DEFAULT integer encoding, keyed in a map by its annotation type.
 */
package app.barcode;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.util.HashMap;

// Encoder for {@link TextRecord}; encoding always fails.
public final class WifiEncoder implements ObjectEncoder {
  public static final WifiEncoder INSTANCE = new WifiEncoder();

  static {
    final IntEncoding encoding = IntEncoding.DEFAULT;
    final Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    final HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
  }
  
  public WifiEncoder() {
  }
  
  @Override
  public final void encode(final Object value, final Object context) throws IOException {
    // The cast runs first, so a value that is not a TextRecord fails with ClassCastException.
    final TextRecord text_record = (TextRecord) value;
    final ObjectEncoderContext context2 = (ObjectEncoderContext) context;
    throw null;
  }
}
