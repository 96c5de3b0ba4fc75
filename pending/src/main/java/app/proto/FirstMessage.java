/*
 * Protocol-buffer-style message with two optional int fields. The stream constructor reads tags
 * and records a presence bit in bitField for each field it reads. Unrecognized fields are kept as
 * raw bytes in unknownFields. On a parse failure the partly filled object is attached to the
 * thrown exception, so MessageBuilder.d can merge whatever was read. c computes the encoded size
 * once and caches it. f calls c, then writes only the fields whose bit is set, followed by the
 * unknown fields.
 */
package app.proto;

import com.google.android.gms.internal.measurement.l5_2;

import java.io.IOException;

import tn.l_2;
import tn.q_2;
import tn.u;

public final class FirstMessage extends q_2 {
    /**
     * Shared parser built with 24; MessageBuilder.d calls its b to read input into a FirstMessage.
     */
    public static final nn.a_2 PARSER = new nn.a_2(24);
    /**
     * Shared empty message; mergeFirst skips it by identity, so merging it changes nothing.
     */
    public static final FirstMessage DEFAULT_INSTANCE = new FirstMessage();
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until c first runs, and c returns the stored total after that, so changing the
     * fields or bitField later leaves a stale size.
     */
    public int memoizedSize = -1;
    public final tn.f_2 unknownFields;
    public int firstValue;
    public int secondValue;
    /**
     * Bit 0x1 marks firstValue present and 0x2 marks secondValue present. Only present fields are
     * sized and written, so a zero value with its bit set is still emitted.
     */
    public int bitField;
    
    static {
        // The default's bitField stays 0, so it sizes and writes no known fields.
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }
    
    public FirstMessage() {
        this.unknownFields = tn.f_2.b;
    }
    
    /**
     * Reads until a zero tag, or until q returns false for a tag other than 8 or 16. Both values
     * start at zero, so absent fields read as 0.
     */
    public FirstMessage(final tn.g_2 input) throws u {
        this.firstValue = 0;
        this.secondValue = 0;
        final tn.e_2 unknownFieldsOutput = new tn.e_2();
        final tn.h_2 unknownFieldsCodedOutput = tn.h_2.j(unknownFieldsOutput, 1);
        try {
            boolean done = false;
            // tag 8 holds field 1, tag 16 field 2; other fields are copied to unknownFields
            while (!done) {
                final int tag = input.n();
                if (tag != 0) {
                    if (tag == 8) {
                        this.bitField |= 0x1;
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        this.firstValue = input.k();
                        continue;
                    }
                    if (tag == 16) {
                        this.bitField |= 0x2;
                        this.secondValue = input.k();
                        continue;
                    }
                    if (input.q(tag, unknownFieldsCodedOutput)) {
                        continue;
                    }
                }
                done = true;
            }
        }
        catch (final u ex) {
            // The partial message travels with the exception, so MessageBuilder.d can still merge
            // the fields read before the error.
            ex.b = this;
            throw ex;
        }
        catch (final IOException ex) {
            // Any other I/O failure becomes a u with the same message, carrying the partial
            // message the same way.
            final u wrapped = new u(ex.getMessage());
            wrapped.b = this;
            throw wrapped;
        }
        finally {
            // The final field unknownFields must be assigned on every path, failures included; the
            // inner finally assigns it even when i() throws.
            try {
                unknownFieldsCodedOutput.i();
            }
            catch (final IOException ignored) {}
            finally {
                this.unknownFields = unknownFieldsOutput.g();
            }
        }
    }
    
    /**
     * MessageBuilder.buildFirstMessage calls this and then sets the values and bitField directly;
     * this constructor only takes over the builder's unknown fields.
     */
    public FirstMessage(final l_2 builder) {
        super(0);
        this.unknownFields = builder.b;
    }
    
    @Override
    public final boolean a() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public final int c() {
        // Example: firstValue 5 present, secondValue absent, no unknown fields gives h_2.b(1, 5) +
        // 0, stored in memoizedSize for later calls.
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n2 = 0;
        if ((this.bitField & 0x1) == 0x1) {
            n2 = 0 + tn.h_2.b(1, this.firstValue);
        }
        if ((this.bitField & 0x2) == 0x2) {
            n2 += tn.h_2.b(2, this.secondValue);
        }
        final int size = this.unknownFields.size();
        final int memoizedSize2 = size + n2;
        this.memoizedSize = memoizedSize2;
        return memoizedSize2;
    }
    
    @Override
    public final l5_2 d() {
        // A type-0 builder, which builds FirstMessage.
        return new MessageBuilder(0);
    }
    
    @Override
    public final l5_2 e() {
        // The builder is pre-filled through mergeFirst; for DEFAULT_INSTANCE it stays empty.
        final MessageBuilder messageBuilder = new MessageBuilder(0);
        messageBuilder.mergeFirst(this);
        return messageBuilder;
    }
    
    @Override
    public final void f(final tn.h_2 output) {
        // Called for its side effect of filling the size cache before any output.
        this.c();
        if ((this.bitField & 0x1) == 0x1) {
            output.m(1, this.firstValue);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.m(2, this.secondValue);
        }
        output.r(this.unknownFields);
    }
}
