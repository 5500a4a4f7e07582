package app.barcode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder whose single shared INSTANCE is created once in the static initializer, along with the
 * tags for fields 1 and 2.
 */
public final class AnnotatedRegistry implements v8.e_2 {
  public static final AnnotatedRegistry INSTANCE;

  static {
    // Both field tags use the DEFAULT encoding.
    TagEncoding encoding = TagEncoding.DEFAULT;
    INSTANCE = new AnnotatedRegistry();
    // Tag annotations for fields 1 and 2; the maps built here are not kept.
    Annotation firstTag = new FieldTag(1, encoding);
    Map map = new HashMap<>();
    map.put(firstTag.annotationType(), firstTag);
    Collections.unmodifiableMap(new HashMap<>(map));
    FieldTag secondTag = new FieldTag(2, encoding);
    HashMap secondMap = new HashMap<>();
    FieldTags.register(secondTag, secondMap, secondTag, secondMap);
  }

  public AnnotatedRegistry() {}

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    DateRangeFragment sizeFragment = (DateRangeFragment) value;
    v8.f_2 context2 = (v8.f_2) encoderContext;
    throw null;
  }
}
