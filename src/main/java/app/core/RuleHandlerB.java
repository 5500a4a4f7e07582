package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Context2;
import encoding.Handler2;

/**
 * Encodes a {@link RequestB}; its field tags are built when the class loads.
 */
public final class RuleHandlerB implements Handler2 {
  /**
   * The shared handler; it is assigned before the field tags are built.
   */
  public static final RuleHandlerB INSTANCE;

  static {
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerB();
    // Tags run from 1 to 4 and share one encoding; keep the numbers unique.
    Annotation tag1 = new FieldTag(1, encoding);
    Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new FieldTag(2, encoding);
    Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation tag3 = new FieldTag(3, encoding);
    Map<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
    map3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    // The fourth and last tag is registered through AnnotationMaps.
    FieldTag lastTag = new FieldTag(4, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.putAnnotation(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void apply(
      final Object value,
      final Object context)
      throws IOException {
    // A value that is not a RequestB throws a ClassCastException.
    final RequestB requestB = (RequestB) value;
    final Context2 encoderContext = (Context2) context;
    throw null;
  }
}
