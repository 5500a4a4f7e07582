package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Context2;
import encoding.Handler2;

/**
 * Encodes a {@link RadioCheckedListener}; its field tags are built when the class loads.
 */
public final class RuleHandlerC implements Handler2 {
  /**
   * The shared handler; it is assigned before the field tags are built.
   */
  public static final RuleHandlerC INSTANCE;

  static {
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerC();
    // Tags run from 1 to 3 and share one encoding.
    Annotation tag1 = new FieldTag(1, encoding);
    Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new FieldTag(2, encoding);
    Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    // The third and last tag is registered through AnnotationMaps.
    FieldTag lastTag = new FieldTag(3, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.putAnnotation(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void apply(
      final Object value,
      final Object context)
      throws IOException {
    // A value of any other type throws a ClassCastException.
    final RadioCheckedListener radioCheckedListener = (RadioCheckedListener) value;
    final Context2 encoderContext = (Context2) context;
    throw null;
  }
}
