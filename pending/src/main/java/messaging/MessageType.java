/*
 * Message kinds mapped to integer codes 0 through 3 and returned by a; code 0 means unknown.
 */
package messaging;

public enum MessageType implements uf.c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }
}
