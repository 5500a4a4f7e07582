package app.barcode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Encoder for {@link MapRecord}; encoding always fails.
public final class MapEncoder implements v8.e_2 {
  public static final MapEncoder INSTANCE;
  
  public MapEncoder() {
    super();
  }
  
  @Override
  public final void a(final Object value, final Object context) throws IOException {
    final MapRecord map_record = (MapRecord) value;
    final v8.f_2 context2 = (v8.f_2) context;
    // Encoding always throws, so no MapRecord is ever written.
    throw null;
  }
  
  static {
    final IntEncoding encoding = IntEncoding.DEFAULT;
    // The instance is created before the maps, in the same static block.
    INSTANCE = new MapEncoder();
    // Field numbers 1, 2 and 3 are built here; the maps are then discarded.
    final Annotation key = new FormatAnnotation(1, encoding);
    final Map hashMap = new HashMap<>();
    hashMap.put(key.annotationType(), key);
    Collections.unmodifiableMap(new HashMap<>(hashMap));
    final Annotation key2 = new FormatAnnotation(2, encoding);
    final Map hashMap2 = new HashMap<>();
    hashMap2.put(key2.annotationType(), key2);
    Collections.unmodifiableMap(new HashMap<>(hashMap2));
    final FormatAnnotation formatAnnotation = new FormatAnnotation(3, encoding);
    final HashMap hashMap3 = new HashMap<>();
    AnnotationMaps.putAnnotation(formatAnnotation, hashMap3, formatAnnotation, hashMap3);
  }
}
