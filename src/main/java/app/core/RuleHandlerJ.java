/*
 * Provides a single shared ObjectEncoder for RequestH values in the Firebase proto encoding
 * framework. At class load the static block assigns INSTANCE, then builds Protobuf annotations for
 * field numbers 1 through 10, the most in any of these handlers, all with DEFAULT int encoding.
 * Each annotation is stored alone in a map keyed by its annotation type, giving nine typed maps
 * followed by lastMap for tag 10. encode takes untyped arguments and narrows them by cast to
 * RequestH and ObjectEncoderContext.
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
 * Encodes a {@link RequestH}; its field tags are built when the class loads.
 */
public final class RuleHandlerJ implements ObjectEncoder {
  /**
   * Assigned first in the static block, before the ten tags are built, and shared by all callers.
   */
  public static final RuleHandlerJ INSTANCE;

  static {
    // One encoding for all ten tags: DEFAULT, rather than SIGNED or FIXED.
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new RuleHandlerJ();
    // AtProtobuf builds a runtime Protobuf annotation carrying field number 1; the steps below
    // repeat this with the number raised by one each time.
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    // annotationType() is Protobuf.class, so each map holds exactly one entry.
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
    Annotation tag6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map6 = new HashMap<>();
    map6.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation tag7 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map7 = new HashMap<>();
    map7.put(tag7.annotationType(), tag7);
    Collections.unmodifiableMap(new HashMap<>(map7));
    Annotation tag8 = AtProtobuf.builder().tag(8).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map8 = new HashMap<>();
    map8.put(tag8.annotationType(), tag8);
    Collections.unmodifiableMap(new HashMap<>(map8));
    Annotation tag9 = AtProtobuf.builder().tag(9).intEncoding(encoding).build();
    Map<Class<? extends Annotation>, Annotation> map9 = new HashMap<>();
    map9.put(tag9.annotationType(), tag9);
    Collections.unmodifiableMap(new HashMap<>(map9));
    // The tenth and last tag goes into a map of its own.
    Protobuf lastTag = AtProtobuf.builder().tag(10).intEncoding(encoding).build();
    HashMap lastMap = new HashMap<>();
    lastMap.put(lastTag.annotationType(), lastTag);
  }

  @Override
  public final void encode(
      final Object value,
      final Object context)
      throws IOException {
    // A null value passes this cast; any non-RequestH object throws ClassCastException.
    final RequestH requestH = (RequestH) value;
    // A context of any other type throws ClassCastException here.
    final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
