/*
 * Holds a protobuf-lite message with six fields and keeps fields it does not recognize as raw
 * bytes, so they are written back unchanged. Parsing goes through PARSER, which runs the stream
 * constructor; the Builder collects fields by merging messages into itself and creates a message
 * with buildPartial, which build then checks with isInitialized. Presence of the two optional
 * submessages is tracked in presenceBits, whose bits mean different things in the message and in
 * the Builder; buildPartial translates between them. isInitialized and getSerializedSize cache
 * their results in the message, so those results hold only while its fields are left unchanged.
 */
package app.proto.config;

import format.AmountFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ProtoContainer extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Field number 1, wire tag 10, repeated ProtoItem messages in the order they were read or
     * merged.
     */
    public List<ProtoItem> primary;
    /**
     * Field number 2, wire tag 18, repeated ProtoItem messages.
     */
    public List<ProtoItem> secondary;
    /**
     * Field number 3, wire tag 26, repeated strings kept as raw bytes and decoded by the list only
     * when asked for.
     */
    public LazyStringList names;
    /**
     * Field number 4, wire tag 34; it counts as present only when bit 1 of presenceBits is set,
     * otherwise it holds the default instance and is neither sized nor written.
     */
    public StringTable detail;
    /**
     * Field number 5, wire tag 42, present only when bit 2 of presenceBits is set.
     */
    public QualifiedNameTable header;
    /**
     * Field number 6, wire tag 50, repeated Annotation messages.
     */
    public List<Annotation> entries;
    /**
     * Bytes of every field whose tag the parser does not know, in their original encoding; writeTo
     * appends them after the known fields.
     */
    public final ByteString unknownFields;
    /**
     * In the message, bit 1 marks detail and bit 2 marks header as present; the repeated fields
     * need no bit because an empty list means absent.
     */
    public int presenceBits;
    public static Parser<ProtoContainer> PARSER;
    /**
     * Every field at its empty or default value; absorb recognizes it by identity and merges
     * nothing from it.
     */
    public static final ProtoContainer DEFAULT_INSTANCE;
    /**
     * -1 means not yet computed, 0 means a nested message failed the check, 1 means all passed.
     */
    public byte initializedFlag = (byte) -1;
    /**
     * -1 means not yet computed; any other value is returned as is without recounting.
     */
    public int serializedSize = -1;

    @Override
    public final boolean isInitialized() {
        byte b = this.initializedFlag;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }

        // The first nested message that fails records 0, so later calls return false at once
        // without checking again.
        for (int i = 0; i < this.primary.size(); ++i) {
            if (!this.primary.get(i).isInitialized()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < this.secondary.size(); ++i) {
            if (!this.secondary.get(i).isInitialized()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        // The header is checked only when its presence bit is set; an absent header keeps its
        // default instance and is skipped.
        boolean hasHeader = (this.presenceBits & 0x00000002) == 0x00000002;
        if (hasHeader && !this.header.isInitialized()) {
            this.initializedFlag = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            if (!this.entries.get(i).isInitialized()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        this.initializedFlag = (byte) 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.serializedSize;
        if (size != -1) return size;

        size = 0;
        // computeMessageSize counts the tag, the length prefix and the nested message's own size
        // for each element.
        for (int i = 0; i < this.primary.size(); ++i)
            size += CodedOutputStream.computeMessageSize(1, this.primary.get(i));
        for (int i = 0; i < this.secondary.size(); ++i)
            size += CodedOutputStream.computeMessageSize(2, this.secondary.get(i));
        int dataSize = 0;
        for (int i = 0; i < this.names.size(); ++i)
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.names.getByteString(i));
        size += dataSize;
        // Each string adds one tag byte, since tag 26 fits in a single varint byte;
        // computeBytesSizeNoTag covers the length prefix and the bytes. Example: names holding one
        // two-byte string gives dataSize 3 and 4 bytes in all.
        size += 1 * this.names.size();
        if ((this.presenceBits & 0x00000001) == 0x00000001)
            size += CodedOutputStream.computeMessageSize(4, this.detail);
        if ((this.presenceBits & 0x00000002) == 0x00000002)
            size += CodedOutputStream.computeMessageSize(5, this.header);
        for (int i = 0; i < this.entries.size(); ++i)
            size += CodedOutputStream.computeMessageSize(6, this.entries.get(i));
        // Unknown fields count at their raw length because writeTo copies them verbatim.
        size += this.unknownFields.size();
        this.serializedSize = size;
        return size;
    }

    @Override
    public MessageLite.Builder toBuilder() {
        // Absorbing into a fresh builder copies every field; the new builder adopts this message's
        // lists and copies them only once something is added.
        Builder builder = new Builder();
        builder.absorb(this);
        return builder;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes of this message and of its nested messages before any
        // bytes are written; the returned value is not used here.
        getSerializedSize();
        // Fields go out in field-number order, the same order getSerializedSize counts them, with
        // unknown fields last.
        for (int i = 0; i < this.primary.size(); ++i)
            output.writeMessage(1, this.primary.get(i));
        for (int i = 0; i < this.secondary.size(); ++i)
            output.writeMessage(2, this.secondary.get(i));
        for (int i = 0; i < this.names.size(); ++i)
            output.writeBytes(3, this.names.getByteString(i));
        if ((this.presenceBits & 0x00000001) == 0x00000001)
            output.writeMessage(4, this.detail);
        if ((this.presenceBits & 0x00000002) == 0x00000002)
            output.writeMessage(5, this.header);
        for (int i = 0; i < this.entries.size(); ++i)
            output.writeMessage(6, this.entries.get(i));
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public MessageLite.Builder newBuilderForType() { return new Builder(); }

    @Override
    public ProtoContainer getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

    /**
     * Called by the parsing constructor before reading and once for DEFAULT_INSTANCE, so no field
     * is null while the message is read or used as a default.
     */
    public final void initFields() {
        this.primary = Collections.emptyList();
        this.secondary = Collections.emptyList();
        this.names = LazyStringArrayList.EMPTY;
        this.detail = StringTable.getDefaultInstance();
        this.header = QualifiedNameTable.getDefaultInstance();
        this.entries = Collections.emptyList();
    }

    static {
        // parsePartialFrom runs the stream constructor and does not check isInitialized; callers
        // that need complete messages have to check themselves.
        PARSER = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoContainer(input, extensionRegistry, null);
            }
        };
        DEFAULT_INSTANCE = new ProtoContainer();
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Leaves the field references null until initFields or buildPartial assigns them.
     */
    public ProtoContainer() { this.unknownFields = ByteString.EMPTY; }
    /**
     * Used by buildPartial, which fills in the fields after this returns; the AmountFormatter
     * argument is not read, and passing null selects this overload.
     */
    public ProtoContainer(GeneratedMessageLite.Builder builder, AmountFormatter unused) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reads fields until the end of input or an end-group tag; fields appearing more than once are
     * appended for lists and merged for the two submessages.
     */
    public ProtoContainer(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AmountFormatter unused) throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output sb = ByteString.newOutput();
        // Unknown fields are copied through this stream into sb and become unknownFields in the
        // finally block.
        CodedOutputStream output = CodedOutputStream.newInstance(sb, 1);
        boolean done = false;
        // Marks which repeated fields already have a fresh ArrayList, so each list is allocated
        // once, on its first element, and made unmodifiable at the end.
        int catBits = 0;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    // Tag 10 is field 1 with wire type 2, length-delimited, since 1 shifted left
                    // by 3 bits plus 2 is 10; the other tags follow the same rule.
                    case 10:
                        if ((catBits & 0x00000001) != 0x00000001) {
                            this.primary = new ArrayList<ProtoItem>();
                            catBits |= 0x00000001;
                        }
                        this.primary.add(input.readMessage(ProtoItem.PARSER, extensionRegistry));
                        continue;
                    case 18:
                        if ((catBits & 0x00000002) != 0x00000002) {
                            this.secondary = new ArrayList<ProtoItem>();
                            catBits |= 0x00000002;
                        }
                        this.secondary.add(input.readMessage(ProtoItem.PARSER, extensionRegistry));
                        continue;
                    case 26:
                        ByteString bs = input.readBytes();
                        if ((catBits & 0x00000004) != 0x00000004) {
                            this.names = new LazyStringArrayList();
                            catBits |= 0x00000004;
                        }
                        this.names.add(bs);
                        continue;
                    // A second occurrence of field 4 is merged into the first one; on the first
                    // occurrence subBuilder is null and the parsed table is stored directly.
                    case 34:
                        StringTable.Builder subBuilder = null;
                        if ((this.presenceBits & 0x00000001) == 0x00000001)
                            subBuilder = StringTable.newBuilder(this.detail);
                        this.detail = input.readMessage(StringTable.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.detail);
                            this.detail = subBuilder.buildPartial();
                        }
                        this.presenceBits |= 0x00000001;
                        continue;
                    case 42:
                        QualifiedNameTable.Builder subBuilder2 = null;
                        if ((this.presenceBits & 0x00000002) == 0x00000002)
                            subBuilder2 = QualifiedNameTable.newBuilder(this.header);
                        this.header = input.readMessage(QualifiedNameTable.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.header);
                            this.header = subBuilder2.buildPartial();
                        }
                        this.presenceBits |= 0x00000002;
                        continue;
                    case 50:
                        if ((catBits & 0x00000020) != 0x00000020) {
                            this.entries = new ArrayList();
                            catBits |= 0x00000020;
                        }
                        this.entries.add(input.readMessage(Annotation.PARSER, extensionRegistry));
                        continue;
                    // skipField copies the unknown field into output and returns false only for an
                    // end-group tag, which ends this message.
                    default:
                        if (input.skipField(tag, output)) continue;
                        done = true;
                        continue;
                }
            }
        } catch (InvalidProtocolBufferException e1) {
            // The partly read message is attached so mergeFromStream can still merge what was read
            // before the failure.
            e1.setUnfinishedMessage(this);
            throw e1;
        } catch (IOException e2) {
            // Other I/O errors are wrapped so callers see only InvalidProtocolBufferException,
            // again carrying the partial message.
            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e2.getMessage());
            ex.setUnfinishedMessage(this);
            throw ex;
        } finally {
            // Runs on success and on failure, so any list built here is always handed out as
            // unmodifiable.
            if ((catBits & 0x00000001) == 0x00000001)
                this.primary = Collections.unmodifiableList(this.primary);
            if ((catBits & 0x00000002) == 0x00000002)
                this.secondary = Collections.unmodifiableList(this.secondary);
            if ((catBits & 0x00000004) == 0x00000004)
                this.names = this.names.getUnmodifiableView();
            if ((catBits & 0x00000020) == 0x00000020)
                this.entries = Collections.unmodifiableList(this.entries);
            try {
                output.flush();
            } catch (IOException ioe) {
            } finally {
                // Set even when flush fails, so unknownFields is never left unassigned.
                this.unknownFields = sb.toByteString();
            }
        }
    }

    /**
     * In the Builder, bits 1, 2, 4 and 32 of presenceBits mean the builder owns a private mutable
     * copy of primary, secondary, names and entries; bits 8 and 16 mean detail and header are set.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int presenceBits;
        /**
         * Each list starts as a shared immutable empty list and is copied into an ArrayList before
         * the first element is added to it.
         */
        public List<ProtoItem> primary = Collections.<ProtoItem>emptyList();
        public List<ProtoItem> secondary = Collections.<ProtoItem>emptyList();
        public LazyStringList names = LazyStringArrayList.EMPTY;
        public StringTable detail = StringTable.getDefaultInstance();
        public QualifiedNameTable header = QualifiedNameTable.getDefaultInstance();
        public List<Annotation> entries = Collections.<Annotation>emptyList();

        @Override
        public GeneratedMessageLite.Builder clone() {
            // buildPartial freezes the lists, so the clone and this builder share them until
            // either one copies before adding.
            Builder builder = new Builder();
            builder.absorb(buildPartial());
            return builder;
        }

        @Override
        public AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parses a whole message from the stream and merges it into this builder.
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public ProtoContainer getDefaultInstanceForType() { return ProtoContainer.DEFAULT_INSTANCE; }

        /** The fields as buildPartial would hand them to a message, checked as the message checks them. */
        @Override
        public final boolean isInitialized() { return buildPartial().isInitialized(); }

        @Override
        public MessageLite build() {
            // Throws when a nested message fails its check; buildPartial returns such a message
            // without checking.
            ProtoContainer result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // other has to be a ProtoContainer, otherwise the cast throws ClassCastException.
            absorb((ProtoContainer) other);
            return this;
        }

        public ProtoContainer buildPartial() {
            ProtoContainer result = new ProtoContainer(this, null);
            int bitField = this.presenceBits;
            int result2 = 0;

            // An owned list is wrapped as unmodifiable and its ownership bit cleared, so the
            // message and builder share it and the next add in the builder copies it first.
            if ((bitField & 0x00000001) == 0x00000001) {
                this.primary = Collections.unmodifiableList(this.primary);
                this.presenceBits &= 0xFFFFFFFE;
            }
            result.primary = this.primary;
            if ((this.presenceBits & 0x00000002) == 0x00000002) {
                this.secondary = Collections.unmodifiableList(this.secondary);
                this.presenceBits &= 0xFFFFFFFD;
            }
            result.secondary = this.secondary;
            if ((this.presenceBits & 0x00000004) == 0x00000004) {
                this.names = this.names.getUnmodifiableView();
                this.presenceBits &= 0xFFFFFFFB;
            }
            result.names = this.names;

            // I bit 8 e 16 del builder diventano i bit 1 e 2 del messaggio
            if ((bitField & 0x00000008) == 0x00000008) {
                result2 |= 0x00000001;
            }
            // detail and header are always copied; only result2 decides whether the message treats
            // them as present.
            result.detail = this.detail;

            if ((bitField & 0x00000010) == 0x00000010) {
                result2 |= 0x00000002;
            }
            result.header = this.header;
            if ((this.presenceBits & 0x00000020) == 0x00000020) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.presenceBits &= 0xFFFFFFDF;
            }
            result.entries = this.entries;
            // Example: a builder with bits 8 and 16 set yields a message with presenceBits 3, so
            // writeTo emits both fields 4 and 5.
            result.presenceBits = result2;
            return result;
        }

        public Builder absorb(ProtoContainer other) {
            // Identity check only; another message that is merely empty still goes through the
            // steps below and changes nothing.
            if (other == ProtoContainer.DEFAULT_INSTANCE)
                return this;
            // An empty builder list adopts the other message's list without owning it; a non-empty
            // one is copied once if not yet owned and then extended, so elements keep their order.
            if (!other.primary.isEmpty()) {
                if (this.primary.isEmpty()) {
                    this.primary = other.primary;
                    this.presenceBits &= 0xFFFFFFFE;
                } else {
                    if ((this.presenceBits & 0x00000001) != 0x00000001) {
                        this.primary = new ArrayList<ProtoItem>(this.primary);
                        this.presenceBits |= 0x00000001;
                    }
                    this.primary.addAll(other.primary);
                }
            }
            if (!other.secondary.isEmpty()) {
                if (this.secondary.isEmpty()) {
                    this.secondary = other.secondary;
                    this.presenceBits &= 0xFFFFFFFD;
                } else {
                    if ((this.presenceBits & 0x00000002) != 0x00000002) {
                        this.secondary = new ArrayList<ProtoItem>(this.secondary);
                        this.presenceBits |= 0x00000002;
                    }
                    this.secondary.addAll(other.secondary);
                }
            }
            if (!other.names.isEmpty()) {
                if (this.names.isEmpty()) {
                    this.names = other.names;
                    this.presenceBits &= 0xFFFFFFFB;
                } else {
                    if ((this.presenceBits & 0x00000004) != 0x00000004) {
                        this.names = new LazyStringArrayList(this.names);
                        this.presenceBits |= 0x00000004;
                    }
                    this.names.addAll(other.names);
                }
            }
            if ((other.presenceBits & 0x00000001) == 0x00000001) {
                // When detail is already set and not the default, the two tables are merged field
                // by field; otherwise the incoming one replaces it.
                if ((this.presenceBits & 0x00000008) == 0x00000008 && this.detail != StringTable.getDefaultInstance()) {
                    StringTable.Builder subBuilder = StringTable.newBuilder(this.detail);
                    subBuilder.mergeFrom(other.detail);
                    this.detail = subBuilder.buildPartial();
                } else {
                    this.detail = other.detail;
                }
                this.presenceBits |= 0x00000008;
            }
            if ((other.presenceBits & 0x00000002) == 0x00000002) {
                if ((this.presenceBits & 0x00000010) == 0x00000010 && this.header != QualifiedNameTable.getDefaultInstance()) {
                    QualifiedNameTable.Builder subBuilder = QualifiedNameTable.newBuilder(this.header);
                    subBuilder.mergeFrom(other.header);
                    this.header = subBuilder.buildPartial();
                } else {
                    this.header = other.header;
                }
                this.presenceBits |= 0x00000010;
            }
            if (!other.entries.isEmpty()) {
                if (this.entries.isEmpty()) {
                    this.entries = other.entries;
                    this.presenceBits &= 0xFFFFFFDF;
                } else {
                    if ((this.presenceBits & 0x00000020) != 0x00000020) {
                        this.entries = new ArrayList<Annotation>(this.entries);
                        this.presenceBits |= 0x00000020;
                    }
                    this.entries.addAll(other.entries);
                }
            }
            // Unknown fields are concatenated, this builder's bytes first.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Merges whatever was parsed, even when parsing fails partway, and then rethrows the
         * error.
         */
        public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ProtoContainer parsedOInfo = null;
            try {
                // The parser returns the message without checking isInitialized, so incomplete
                // nested messages are merged as well.
                parsedOInfo = (ProtoContainer) ((AbstractParser) PARSER).parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedOInfo = (ProtoContainer) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedOInfo != null)
                    absorb(parsedOInfo);
            }
            return this;
        }
    }
}
