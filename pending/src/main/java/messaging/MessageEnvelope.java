/*
 * Wraps a single MessageData; DEFAULT_FLAGS is fixed at zero when the class loads.
 */
package messaging;

import nc.n_2;

public final class MessageEnvelope {
    public final MessageData message;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new n_2(20);
    }

    public MessageEnvelope(MessageData message) {
        this.message = message;
    }

}
