/*
 * Supplies a singleton ObjectEncoder with no instance state for DeviceSelectionListener values in
 * the Firebase proto encoding framework. The static block runs once, assigning INSTANCE first and
 * then building Protobuf annotations for field numbers 1 through 6, all with default int encoding,
 * each stored under its annotation type in a one-entry map. encode receives untyped arguments and
 * narrows them by cast to the listener and an ObjectEncoderContext.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * Encodes a {@link DeviceSelectionListener}; its field tags are built when the class loads.
 */
public final class RuleHandlerA implements ObjectEncoder {
  /**
   * Assigned before any tag is built; outside callers see it set once class initialization
   * completes.
   */
  public static final RuleHandlerA INSTANCE;

  static {
    // Shared by every tag in this class: DEFAULT int encoding rather than SIGNED or FIXED.
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerA();
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    // Keyed by annotationType(), which is Protobuf.class, so each map holds exactly one entry.
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
    map3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
    map4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
    map5.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(map5));
    // The sixth and last tag goes into a map of its own.
    Protobuf lastTag = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
    HashMap lastMap = new HashMap<>();
    lastMap.put(lastTag.annotationType(), lastTag);
  }

  @Override
  public final void encode(
      final Object value,
      final Object context)
      throws IOException {
    // A null value passes this cast; any other object that is not a DeviceSelectionListener throws
    // ClassCastException.
    final DeviceSelectionListener menuItemListener = (DeviceSelectionListener) value;
    // The context must be an ObjectEncoderContext, or the cast throws.
    final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
