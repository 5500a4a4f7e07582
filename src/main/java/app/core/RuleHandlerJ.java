package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Context2;
import encoding.Handler2;

/**
 * Encodes a {@link RequestH}; its field tags are built when the class loads.
 */
public final class RuleHandlerJ implements Handler2 {
  /**
   * The shared handler; it is assigned before the field tags are built.
   */
  public static final RuleHandlerJ INSTANCE;

  static {
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerJ();
    // Tags run from 1 to 10, all with one encoding; each number must appear once and keep its
    // order.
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
    Annotation tag4 = new FieldTag(4, encoding);
    Map<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
    map4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation tag5 = new FieldTag(5, encoding);
    Map<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
    map5.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(map5));
    Annotation tag6 = new FieldTag(6, encoding);
    Map<Class<? extends Annotation>, Annotation> map6 = new HashMap<>();
    map6.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation tag7 = new FieldTag(7, encoding);
    Map<Class<? extends Annotation>, Annotation> map7 = new HashMap<>();
    map7.put(tag7.annotationType(), tag7);
    Collections.unmodifiableMap(new HashMap<>(map7));
    Annotation tag8 = new FieldTag(8, encoding);
    Map<Class<? extends Annotation>, Annotation> map8 = new HashMap<>();
    map8.put(tag8.annotationType(), tag8);
    Collections.unmodifiableMap(new HashMap<>(map8));
    Annotation tag9 = new FieldTag(9, encoding);
    Map<Class<? extends Annotation>, Annotation> map9 = new HashMap<>();
    map9.put(tag9.annotationType(), tag9);
    Collections.unmodifiableMap(new HashMap<>(map9));
    // The tenth and last tag is registered through AnnotationMaps instead of a local map.
    FieldTag lastTag = new FieldTag(10, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.putAnnotation(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void apply(
      final Object value,
      final Object context)
      throws IOException {
    // A value that is not a RequestH throws a ClassCastException.
    final RequestH requestH = (RequestH) value;
    final Context2 encoderContext = (Context2) context;
    throw null;
  }
}
