/*
 * Offers a shared encoder for MapRecord values through INSTANCE. Its static block builds three
 * protobuf field annotations, with tags 1, 2 and 3. Each uses DEFAULT integer encoding and is
 * stored in a map keyed by its annotation type.
 */
package app.barcode;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Encoder for {@link MapRecord}; encoding always fails.
public final class MapEncoder implements ObjectEncoder {
  public static final MapEncoder INSTANCE;
  
  public MapEncoder() {
    super();
  }
  
  @Override
  public final void encode(final Object value, final Object context) throws IOException {
    // Both casts run first, so a value that is not a MapRecord, or a context that is not an
    // ObjectEncoderContext, fails with ClassCastException.
    final MapRecord map_record = (MapRecord) value;
    final ObjectEncoderContext context2 = (ObjectEncoderContext) context;
    throw null;
  }
  
  static {
    final IntEncoding encoding = IntEncoding.DEFAULT;
    // INSTANCE is created before the annotations, and its constructor does not depend on them.
    INSTANCE = new MapEncoder();
    final Annotation key = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    final Map hashMap = new HashMap<>();
    hashMap.put(key.annotationType(), key);
    Collections.unmodifiableMap(new HashMap<>(hashMap));
    final Annotation key2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    final Map hashMap2 = new HashMap<>();
    hashMap2.put(key2.annotationType(), key2);
    Collections.unmodifiableMap(new HashMap<>(hashMap2));
    final Protobuf formatAnnotation = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    final HashMap hashMap3 = new HashMap<>();
    hashMap3.put(formatAnnotation.annotationType(), formatAnnotation);
  }
}
