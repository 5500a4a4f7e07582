/*
 * Provides a single shared ObjectEncoder for IbanModifyListener values. The static block assigns
 * INSTANCE, then builds Protobuf annotations for field numbers 1 through 5 with DEFAULT int
 * encoding, each stored alone in a map keyed by its annotation type. encode narrows its untyped
 * arguments by cast to IbanModifyListener and ObjectEncoderContext.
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
 * Encodes a {@link IbanModifyListener}; its field tags are built when the class loads.
 */
public final class RuleHandlerE implements ObjectEncoder {
  /**
   * Assigned first in the static block and shared by all callers.
   */
  public static final RuleHandlerE INSTANCE;

  static {
    // All five tags use DEFAULT int encoding rather than SIGNED or FIXED.
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerE();
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    // Keyed by Protobuf.class, so the map holds only tag 1.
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
    // The fifth and last tag goes into a map of its own.
    Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    HashMap lastMap = new HashMap<>();
    lastMap.put(lastTag.annotationType(), lastTag);
  }

  @Override
  public final void encode(
      final Object value,
      final Object context)
      throws IOException {
    // Null passes the cast; any non-IbanModifyListener throws ClassCastException.
    final IbanModifyListener confirmListener = (IbanModifyListener) value;
    // A non-ObjectEncoderContext context throws ClassCastException.
    final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
