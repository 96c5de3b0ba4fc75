/*
 * One builder class serves two message types, chosen by messageType: 0 builds FirstMessage and any
 * other value builds SecondMessage. It collects the two int values with its own presence bits and
 * merges parsed or existing messages into them. Unknown fields collect in the inherited b.
 * Building copies values, bits and unknown fields into a new message. d merges even a partly read
 * message before rethrowing, so fields read before a parse failure are kept.
 */
package app.proto;

import b5.p0;

import com.google.android.gms.internal.measurement.l5_2;

import tn.l_2;
import tn.q_2;
import tn.u;

public final class MessageBuilder extends l_2 {
    /**
     * Uses the same bits as the messages' bitField: 0x1 for firstValue and 0x2 for secondValue.
     * Methods here only OR bits in and never clear them.
     */
    public int presenceBits;
    public int firstValue;
    public int secondValue;
    /**
     * 0 selects FirstMessage; any other value, such as the 1 used by SecondMessage, selects
     * SecondMessage.
     */
    public final int messageType;
    
    public MessageBuilder(final int messageType) {
        this.messageType = messageType;
    }
    
    @Override
    public final tn.b_2 c() {
        switch (this.messageType) {
            default: {
                final SecondMessage build = this.buildSecondMessage();
                if (build.a()) {
                    return build;
                }
                throw new p0();
            }
            case 0: {
                final FirstMessage build2 = this.buildFirstMessage();
                if (build2.a()) {
                    return build2;
                }
                throw new p0();
            }
        }
    }
    
    @Override
    public final Object clone() {
        switch (this.messageType) {
            default: {
                final MessageBuilder messageBuilder = new MessageBuilder(1);
                messageBuilder.mergeSecond(this.buildSecondMessage());
                return messageBuilder;
            }
            case 0: {
                final MessageBuilder messageBuilder2 = new MessageBuilder(0);
                messageBuilder2.mergeFirst(this.buildFirstMessage());
                return messageBuilder2;
            }
        }
    }
    
    @Override
    public final l5_2 d(final tn.g_2 input, final tn.j_2 registry) throws u {
        switch (this.messageType) {
            case 0: {
                FirstMessage unfinished = null;
                final FirstMessage parsed;
                try {
                    parsed = (FirstMessage) FirstMessage.PARSER.b(input, registry);
                }
                catch (final u ex) {
                    // ex.b holds the partial message set by the message constructor; if it is
                    // null, only the rethrow happens.
                    unfinished = (FirstMessage) ex.b;
                    throw ex;
                }
                finally {
                    // keeps whatever was read before a parse failure
                    if (unfinished != null) {
                        this.mergeFirst(unfinished);
                    }
                }
                // Reached only on success. A parsed field overwrites a held value only where its
                // bit is set in the parsed message.
                this.mergeFirst(parsed);
                return this;
            }
            default: {
                SecondMessage unfinished = null;
                final SecondMessage parsed;
                try {
                    parsed = (SecondMessage) SecondMessage.PARSER.b(input, registry);
                }
                catch (final u ex) {
                    unfinished = (SecondMessage) ex.b;
                    throw ex;
                }
                finally {
                    if (unfinished != null) {
                        this.mergeSecond(unfinished);
                    }
                }
                this.mergeSecond(parsed);
                return this;
            }
        }
    }
    
    @Override
    public final l_2 e(final q_2 message) {
        switch (this.messageType) {
            default: {
                this.mergeSecond((SecondMessage) message);
                return this;
            }
            case 0: {
                this.mergeFirst((FirstMessage) message);
                return this;
            }
        }
    }
    
    /**
     * Example: presenceBits 0x2 gives hasFirst false and bitField 0x2, so only secondValue is
     * later sized and written. Both values are still copied, whatever their bits.
     */
    public final FirstMessage buildFirstMessage() {
        // The constructor takes the builder's b, so the unknown fields merged so far go into the
        // message.
        final FirstMessage firstMessage = new FirstMessage(this);
        final int presenceBits = this.presenceBits;
        final boolean hasFirst = (presenceBits & 0x1) == 0x1;
        final int firstValue = this.firstValue;
        int bitField0;
        // The result always equals presenceBits & 0x3.
        if ((presenceBits & 0x2) == 0x2) {
            bitField0 = ((hasFirst ? 1 : 0) | 0x2);
        }
        else {
            bitField0 = (hasFirst ? 1 : 0);
        }
        firstMessage.firstValue = firstValue;
        final int secondValue = this.secondValue;
        firstMessage.bitField = bitField0;
        firstMessage.secondValue = secondValue;
        return firstMessage;
    }
    
    /**
     * Same derivation as buildFirstMessage, producing a SecondMessage instead.
     */
    public final SecondMessage buildSecondMessage() {
        final SecondMessage secondMessage = new SecondMessage(this);
        final int presenceBits = this.presenceBits;
        final boolean hasFirst = (presenceBits & 0x1) == 0x1;
        final int firstValue = this.firstValue;
        int bitField0;
        if ((presenceBits & 0x2) == 0x2) {
            bitField0 = ((hasFirst ? 1 : 0) | 0x2);
        }
        else {
            bitField0 = (hasFirst ? 1 : 0);
        }
        secondMessage.firstValue = firstValue;
        final int secondValue = this.secondValue;
        secondMessage.bitField = bitField0;
        secondMessage.secondValue = secondValue;
        return secondMessage;
    }
    
    /**
     * Merges by presence: only source fields whose bit is set overwrite this builder's values, and
     * their bits are ORed in. Example: the builder holds first=3 (0x1); merging a message with
     * only second=7 (0x2) keeps first=3, sets second=7 and gives presenceBits 0x3.
     */
    public final void mergeFirst(final FirstMessage firstMessage) {
        // The shared default has no bits set, so skipping it also leaves b unchanged.
        if (firstMessage == FirstMessage.DEFAULT_INSTANCE) {
            return;
        }
        final int bits = firstMessage.bitField;
        if ((bits & 0x1) == 0x1) {
            final int value = firstMessage.firstValue;
            this.presenceBits |= 0x1;
            this.firstValue = value;
        }
        if ((bits & 0x2) == 0x2) {
            final int value = firstMessage.secondValue;
            this.presenceBits = (0x2 | this.presenceBits);
            this.secondValue = value;
        }
        // b is replaced by the result of f applied with the source's unknown fields.
        this.b = this.b.f(firstMessage.unknownFields);
    }
    
    /**
     * Same presence-based merge as mergeFirst, for a SecondMessage source.
     */
    public final void mergeSecond(final SecondMessage secondMessage) {
        if (secondMessage == SecondMessage.DEFAULT_INSTANCE) {
            return;
        }
        final int bits = secondMessage.bitField;
        if ((bits & 0x1) == 0x1) {
            final int value = secondMessage.firstValue;
            this.presenceBits |= 0x1;
            this.firstValue = value;
        }
        if ((bits & 0x2) == 0x2) {
            final int value = secondMessage.secondValue;
            this.presenceBits = (0x2 | this.presenceBits);
            this.secondValue = value;
        }
        this.b = this.b.f(secondMessage.unknownFields);
    }
}
