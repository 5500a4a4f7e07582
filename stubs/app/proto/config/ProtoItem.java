// Stand-in for Kotlin's JvmModuleProtoBuf.PackageParts (org.jetbrains.kotlin.metadata.jvm), one package's entry in a
// .kotlin_module file, which app.proto.config.ProtoContainer (the file's Module message) holds in its fields 1 and 2.
// kotlin-reflect 1.9.24 does not ship the .kotlin_module messages, and the libraries that do (kotlin-metadata-jvm,
// kotlinx-metadata-jvm, kotlin-compiler-embeddable) build them on protobuf copies of their own, not on kotlin-reflect's.
// It keeps the required package name (field 1) and the bytes of the other fields as read, and writes them back.
package app.proto.config;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ProtoItem extends GeneratedMessageLite {
    private static final ProtoItem DEFAULT_INSTANCE = new ProtoItem(null, ByteString.EMPTY);

    public static final Parser<ProtoItem> PARSER = new AbstractParser<ProtoItem>() {
        @Override
        public ProtoItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            ByteString packageName = null;
            ByteString.Output rest = ByteString.newOutput();
            CodedOutputStream restOutput = CodedOutputStream.newInstance(rest, 1);
            try {
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    if (tag == 10) {
                        packageName = input.readBytes();
                    } else if (!input.skipField(tag, restOutput)) {
                        break;
                    }
                }
                restOutput.flush();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(new ProtoItem(packageName, rest.toByteString()));
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage())
                        .setUnfinishedMessage(new ProtoItem(packageName, rest.toByteString()));
            }
            return new ProtoItem(packageName, rest.toByteString());
        }
    };

    /** Field 1, the package's name; null when the input had none. */
    private final ByteString packageName;
    /** Every other field, tags included, as read. */
    private final ByteString otherFields;

    private ProtoItem(ByteString packageName, ByteString otherFields) {
        this.packageName = packageName;
        this.otherFields = otherFields;
    }

    /** The package name is the message's one required field. */
    @Override
    public boolean isInitialized() {
        return packageName != null;
    }

    @Override
    public int getSerializedSize() {
        return (packageName != null ? CodedOutputStream.computeBytesSize(1, packageName) : 0) + otherFields.size();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (packageName != null) {
            output.writeBytes(1, packageName);
        }
        output.writeRawBytes(otherFields);
    }

    @Override
    public ProtoItem getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /** Nothing builds a package part here: the stand-in only reads and writes them. */
    @Override
    public MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException("ProtoItem has no builder");
    }

    @Override
    public MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException("ProtoItem has no builder");
    }
}
