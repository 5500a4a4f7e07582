/*
 * Singleton ObjectEncoder for DateRangeFragment values, reached through INSTANCE, which the static
 * initializer creates before building protobuf tag annotations for fields 1 and 2. The encode
 * method casts its value to DateRangeFragment and its context to ObjectEncoderContext, so any
 * other argument types fail with ClassCastException.
 */
package app.barcode;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotatedRegistry implements ObjectEncoder {
  public static final AnnotatedRegistry INSTANCE;

  static {
    // Both tag annotations built below use this default integer encoding.
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new AnnotatedRegistry();
    // Tag annotations for fields 1 and 2; the maps built here are not kept.
    Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map map = new HashMap<>();
    map.put(firstTag.annotationType(), firstTag);
    Collections.unmodifiableMap(new HashMap<>(map));
    Protobuf secondTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    HashMap secondMap = new HashMap<>();
    secondMap.put(secondTag.annotationType(), secondTag);
  }

  public AnnotatedRegistry() {}

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    DateRangeFragment sizeFragment = (DateRangeFragment) value;
    ObjectEncoderContext context2 = (ObjectEncoderContext) encoderContext;
    throw null;
  }
}
