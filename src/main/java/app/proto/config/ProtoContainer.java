package app.proto.config;

import format.AmountFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mk.o_2;

import sk.e_2;
import sk.h_2;
import sk.j_2;
import sk.l_2;
import sk.m_2;
import sk.p_2;
import sk.q_2;

/**
 * Fields 1, 2 and 6 are repeated messages and field 3 is repeated bytes. Fields 4 and 5 are
 * optional, and their presence is held in bits 1 and 2 of presenceBits.
 */
public final class ProtoContainer extends h_2 implements p_2 {
    public List<ProtoItem> primary;
    public List<ProtoItem> secondary;
    public m_2 names;
    public mk.p_2 detail;
    public o_2 header;
    public List<mk.a_2> entries;
    public final sk.c_2 unknownFields;
    public int presenceBits;
    public static q_2<ProtoContainer> PARSER;
    public static final ProtoContainer DEFAULT_INSTANCE;
    public byte initializedFlag = (byte) -1;
    public int serializedSize = -1;

    @Override
    public final boolean a() {
        // Caches the result: -1 means not yet checked, 0 not initialized, 1 initialized. Optional
        // detail is not checked.
        byte b = this.initializedFlag;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }

        for (int i = 0; i < this.primary.size(); ++i) {
            if (!this.primary.get(i).a()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < this.secondary.size(); ++i) {
            if (!this.secondary.get(i).a()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        boolean hasHeader = (this.presenceBits & 0x00000002) == 0x00000002;
        if (hasHeader && !this.header.a()) {
            this.initializedFlag = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            if (!this.entries.get(i).a()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        this.initializedFlag = (byte) 1;
        return true;
    }

    @Override
    public int b() {
        // A cached size of -1 means not yet computed. Once cached, the size does not follow later
        // changes to the fields.
        int size = this.serializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < this.primary.size(); ++i)
            size += e_2.e(1, this.primary.get(i));
        for (int i = 0; i < this.secondary.size(); ++i)
            size += e_2.e(2, this.secondary.get(i));
        int dataSize = 0;
        for (int i = 0; i < this.names.size(); ++i)
            dataSize += e_2.a(this.names.P(i));
        size += dataSize;
        // Each names element adds one tag byte, because tag 26 fits in a single byte.
        size += 1 * this.names.size();
        if ((this.presenceBits & 0x00000001) == 0x00000001)
            size += e_2.e(4, this.detail);
        if ((this.presenceBits & 0x00000002) == 0x00000002)
            size += e_2.e(5, this.header);
        for (int i = 0; i < this.entries.size(); ++i)
            size += e_2.e(6, this.entries.get(i));
        size += this.unknownFields.size();
        this.serializedSize = size;
        return size;
    }

    @Override
    public sk.o_2.a_2 d() {
        Builder builder = new Builder();
        builder.absorb(this);
        return builder;
    }

    @Override
    public void e(e_2 output) throws IOException {
        // Fills the size cache before writing.
        b();
        for (int i = 0; i < this.primary.size(); ++i)
            output.s(1, this.primary.get(i));
        for (int i = 0; i < this.secondary.size(); ++i)
            output.s(2, this.secondary.get(i));
        for (int i = 0; i < this.names.size(); ++i)
            output.m(3, this.names.P(i));
        if ((this.presenceBits & 0x00000001) == 0x00000001)
            output.s(4, this.detail);
        if ((this.presenceBits & 0x00000002) == 0x00000002)
            output.s(5, this.header);
        for (int i = 0; i < this.entries.size(); ++i)
            output.s(6, this.entries.get(i));
        output.v(this.unknownFields);
    }

    @Override
    public sk.o_2.a_2 f() { return new Builder(); }

    /**
     * Every field starts as a shared empty list or a default instance, never null.
     */
    public final void initFields() {
        this.primary = Collections.emptyList();
        this.secondary = Collections.emptyList();
        this.names = l_2.d0;
        this.detail = mk.p_2.g0;
        this.header = o_2.g0;
        this.entries = Collections.emptyList();
    }

    static {
        PARSER = new sk.b_2() {
            @Override
            public Object a(sk.d_2 input, sk.f_2 extensionRegistry) throws j_2 {
                return new ProtoContainer(input, extensionRegistry, null);
            }
        };
        DEFAULT_INSTANCE = new ProtoContainer();
        DEFAULT_INSTANCE.initFields();
    }

    public ProtoContainer() { this.unknownFields = sk.c_2.c0; }
    public ProtoContainer(h_2.b_2 builder, AmountFormatter unused) {
        super(builder);
        this.unknownFields = builder.c0;
    }

    public ProtoContainer(sk.d_2 input, sk.f_2 extensionRegistry, AmountFormatter unused) throws j_2 {
        initFields();
        sk.c_2.b_2 sb = sk.c_2.t();
        e_2 output = e_2.k(sb, 1);
        boolean done = false;
        int catBits = 0;
        try {
            while (!done) {
                // A tag is the field number times 8 plus wire type 2. For example, 10 is field 1
                // and 50 is field 6. A tag of 0 ends the input.
                int tag = input.o();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 10:
                        // catBits marks the lists created during this parse. The first element
                        // swaps the shared empty default for a fresh mutable list.
                        if ((catBits & 0x00000001) != 0x00000001) {
                            this.primary = new ArrayList<ProtoItem>();
                            catBits |= 0x00000001;
                        }
                        this.primary.add(input.h(ProtoItem.PARSER, extensionRegistry));
                        continue;
                    case 18:
                        if ((catBits & 0x00000002) != 0x00000002) {
                            this.secondary = new ArrayList<ProtoItem>();
                            catBits |= 0x00000002;
                        }
                        this.secondary.add(input.h(ProtoItem.PARSER, extensionRegistry));
                        continue;
                    case 26:
                        sk.c_2 bs = input.f();
                        if ((catBits & 0x00000004) != 0x00000004) {
                            this.names = new l_2();
                            catBits |= 0x00000004;
                        }
                        this.names.x0(bs);
                        continue;
                    case 34:
                        mk.p_2.b_2 subBuilder = null;
                        // A repeated field 4 merges into the earlier value instead of replacing
                        // it. Field 5 below does the same.
                        if ((this.presenceBits & 0x00000001) == 0x00000001)
                            subBuilder = mk.p_2.i(this.detail);
                        this.detail = input.h(mk.p_2.h0, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.n(this.detail);
                            this.detail = subBuilder.m();
                        }
                        this.presenceBits |= 0x00000001;
                        continue;
                    case 42:
                        o_2.b_2 subBuilder2 = null;
                        if ((this.presenceBits & 0x00000002) == 0x00000002)
                            subBuilder2 = o_2.i(this.header);
                        this.header = input.h(o_2.h0, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.n(this.header);
                            this.header = subBuilder2.m();
                        }
                        this.presenceBits |= 0x00000002;
                        continue;
                    case 50:
                        if ((catBits & 0x00000020) != 0x00000020) {
                            this.entries = new ArrayList();
                            catBits |= 0x00000020;
                        }
                        this.entries.add(input.h(mk.a_2.j0, extensionRegistry));
                        continue;
                    default:
                        // Unknown tags are copied into unknownFields. Parsing stops when r returns
                        // false.
                        if (input.r(tag, output)) continue;
                        done = true;
                        continue;
                }
            }
        } catch (j_2 e1) {
            // The partly parsed message travels with the exception, so mergeFromStream can still
            // merge what was read.
            e1.c0 = this;
            throw e1;
        } catch (IOException e2) {
            j_2 ex = new j_2(e2.getMessage());
            ex.c0 = this;
            throw ex;
        } finally {
            // Runs even when parsing fails, so the partial message also holds read-only lists and
            // its unknown fields.
            if ((catBits & 0x00000001) == 0x00000001)
                this.primary = Collections.unmodifiableList(this.primary);
            if ((catBits & 0x00000002) == 0x00000002)
                this.secondary = Collections.unmodifiableList(this.secondary);
            if ((catBits & 0x00000004) == 0x00000004)
                this.names = this.names.m();
            if ((catBits & 0x00000020) == 0x00000020)
                this.entries = Collections.unmodifiableList(this.entries);
            try {
                output.j();
            } catch (IOException ioe) {
            } finally {
                this.unknownFields = sb.c();
            }
        }
    }

    /**
     * Bits 1, 2, 4 and 0x20 of presenceBits mean that the list is a private mutable copy. Bits 8
     * and 16 mean detail and header are set.
     */
    public static final class Builder extends h_2.b_2 implements p_2 {
        public int presenceBits;
        public List<ProtoItem> primary = Collections.<ProtoItem>emptyList();
        public List<ProtoItem> secondary = Collections.<ProtoItem>emptyList();
        public m_2 names = l_2.d0;
        public mk.p_2 detail = mk.p_2.g0;
        public o_2 header = o_2.g0;
        public List<mk.a_2> entries = Collections.<mk.a_2>emptyList();

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy shares frozen lists with this builder. Both clear their copy bits, so the
            // next append copies again.
            Builder builder = new Builder();
            builder.absorb(buildPartial());
            return builder;
        }

        @Override
        public sk.a_2.a_3 g_5(sk.d_2 input, sk.f_2 extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public h_2.b_2 i_5() {
            Builder builder = new Builder();
            builder.absorb(buildPartial());
            return builder;
        }

        @Override
        public sk.o_2 j() {
            ProtoContainer result = buildPartial();
            // Throws when a nested message fails a(). buildPartial alone does not check this.
            if (!result.a()) {
                throw sk.a_2.a_3.h(result);
            }
            return result;
        }

        @Override
        public h_2.b_2 l(h_2 other) {
            absorb((ProtoContainer) other);
            return this;
        }

        /**
         * Lists are frozen and shared with the result. Clearing the copy bit makes the next append
         * here copy the list first, so the built message never changes.
         */
        public ProtoContainer buildPartial() {
            ProtoContainer result = new ProtoContainer(this, null);
            int bitField = this.presenceBits;
            int result2 = 0;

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
                this.names = this.names.m();
                this.presenceBits &= 0xFFFFFFFB;
            }
            result.names = this.names;

            // I bit 8 e 16 del builder diventano i bit 1 e 2 del messaggio
            if ((bitField & 0x00000008) == 0x00000008) {
                result2 |= 0x00000001;
            }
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
            result.presenceBits = result2;
            return result;
        }

        public Builder absorb(ProtoContainer other) {
            // Merging the default instance is a no-op.
            if (other == ProtoContainer.DEFAULT_INSTANCE)
                return this;
            if (!other.primary.isEmpty()) {
                // An empty list adopts the other list by reference and stays marked as shared. A
                // non-empty list is copied once, then appended to.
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
                        this.names = new l_2(this.names);
                        this.presenceBits |= 0x00000004;
                    }
                    this.names.addAll(other.names);
                }
            }
            if ((other.presenceBits & 0x00000001) == 0x00000001) {
                // The value merges only when it is already set and not the default instance;
                // otherwise the other value replaces it.
                if ((this.presenceBits & 0x00000008) == 0x00000008 && this.detail != mk.p_2.g0) {
                    mk.p_2.b_2 subBuilder = mk.p_2.i(this.detail);
                    subBuilder.n(other.detail);
                    this.detail = subBuilder.m();
                } else {
                    this.detail = other.detail;
                }
                this.presenceBits |= 0x00000008;
            }
            if ((other.presenceBits & 0x00000002) == 0x00000002) {
                if ((this.presenceBits & 0x00000010) == 0x00000010 && this.header != o_2.g0) {
                    o_2.b_2 subBuilder = o_2.i(this.header);
                    subBuilder.n(other.header);
                    this.header = subBuilder.m();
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
                        this.entries = new ArrayList<mk.a_2>(this.entries);
                        this.presenceBits |= 0x00000020;
                    }
                    this.entries.addAll(other.entries);
                }
            }
            // Unknown fields from both sides are concatenated.
            c0 = c0.g(other.unknownFields);
            return this;
        }

        @Override
        public sk.o_2.a_2 w(sk.d_2 input, sk.f_2 extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        /**
         * Whatever part of the message was read is merged even when parsing fails. The exception
         * is then rethrown.
         */
        public Builder mergeFromStream(sk.d_2 input, sk.f_2 extensionRegistry) throws IOException {
            ProtoContainer parsedOInfo = null;
            try {
                parsedOInfo = (ProtoContainer) ((sk.b_2) PARSER).a(input, extensionRegistry);
            } catch (j_2 e) {
                parsedOInfo = (ProtoContainer) e.c0;
                throw e;
            } finally {
                if (parsedOInfo != null)
                    absorb(parsedOInfo);
            }
            return this;
        }
    }
}
