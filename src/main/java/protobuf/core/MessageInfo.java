package protobuf.core;

import com.google.protobuf.MessageLite;

/**
 * Message info whose flags are packed into the characters at the start of an info string.
 */
public final class MessageInfo implements MessageInfoFactory {

  /**
   * The default instance of the message.
   */
  public final MessageLite schema;

  /**
   * The packed info string.
   */
  public final String info;

  /**
   * Bit field read from the start of the info string. Bit 0 selects the syntax and bit 1 marks
   * the message set wire format.
   */
  public final int flags;

  /**
   * Objects referenced by the packed info.
   */
  public final Object[] objects;

  public MessageInfo(MessageLite schema, String info, Object[] objects) {
    this.schema = schema;
    this.info = info;
    this.objects = objects;

    // Read the flags
    char next = info.charAt(0);
    // Chars below 0xD800 hold the whole value. Higher chars give 13 bits each and mean more chars
    // follow. For example, 0xE001 then 0x0002 gives 1 | (2 << 13) = 16385. An empty info string
    // throws.
    if (next < 0xD800) {
      flags = next;
    } else {
      int result = next & 0x1FFF;
      int shift = 13;
      for (int i = 1; ; i++) {
        char c = info.charAt(i);
        if (c >= 0xD800) {
          result |= (c & 0x1FFF) << shift;
          shift += 13;
        } else {
          result |= c << shift;
          flags = result;
          break;
        }
      }
    }
  }

  @Override
  public int getSyntax() {
    // Bit 0 set gives 1, clear gives 2.
    return (flags & 0x1) == 0x1 ? 1 : 2;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 0x2) == 0x2;
  }

  @Override
  public MessageLite getDefaultInstance() {
    return schema;
  }
}
