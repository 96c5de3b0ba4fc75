/*
 * Message event kinds, each returning its fixed integer code from a, with 0 for the unknown event.
 */
package messaging;

public enum MessageEvent implements uf.c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    MessageEvent(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }
}
