package app.barcode;

import java.io.IOException;
import java.util.HashMap;

// Encoder for {@link TextRecord}; encoding always fails.
public final class WifiEncoder implements v8.e_2 {
  public static final WifiEncoder INSTANCE = new WifiEncoder();

  static {
    final IntEncoding encoding = IntEncoding.DEFAULT;
    final FormatAnnotation annotation = new FormatAnnotation(1, encoding);
    final HashMap map = new HashMap<>();
    // The annotation map is built but not kept by this class.
    AnnotationMaps.putAnnotation(annotation, map, annotation, map);
  }
  
  public WifiEncoder() {
  }
  
  @Override
  public final void a(final Object value, final Object context) throws IOException {
    final TextRecord text_record = (TextRecord) value;
    final v8.f_2 context2 = (v8.f_2) context;
    // Encoding always throws, so no TextRecord is ever written.
    throw null;
  }
}
