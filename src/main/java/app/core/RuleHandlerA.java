package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.Context2;
import encoding.Handler2;

/**
 * Encodes a {@link DeviceSelectionListener}; its field tags are built when the class loads.
 */
public final class RuleHandlerA implements Handler2 {
  /**
   * The shared handler; it is assigned before the field tags below are built.
   */
  public static final RuleHandlerA INSTANCE;

  static {
    // Every field tag in this handler uses the same integer encoding.
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerA();
    // Tags are numbered from 1 upward, one per encoded field, so the numbers must stay unique and
    // in order.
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
    // The sixth and last tag is registered through AnnotationMaps rather than a local map.
    FieldTag lastTag = new FieldTag(6, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.putAnnotation(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void apply(
      final Object value,
      final Object context)
      throws IOException {
    // A value of any other type fails here with a ClassCastException.
    final DeviceSelectionListener menuItemListener = (DeviceSelectionListener) value;
    // The context must be a Context2, or the cast throws.
    final Context2 encoderContext = (Context2) context;
    throw null;
  }
}
