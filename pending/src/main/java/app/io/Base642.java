/*
 * Holds the 64-character Base64 alphabet as UTF-8 bytes in map, built once in the static
 * initializer. Index 62 is '+' and index 63 is '/'.
 */
package app.io;

import wa.Strings;

public abstract class Base642 {

    public static final byte[] map;

    // Standard and URL-safe Base64 alphabets.
    static {
        ByteString empty = ByteString.EMPTY;
        ByteString encoded = Strings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        map = encoded.data;
        Strings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
