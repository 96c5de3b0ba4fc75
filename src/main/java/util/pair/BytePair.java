/*
 * Final references to two byte arrays, stored as given without copying.
 */
package util.pair;

public final class BytePair {

    public final byte[] first, second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
