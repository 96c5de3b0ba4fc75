package galbevel;

import galbevel.e_2;
import sg.a_2;

/**
 * Writes a range of bytes from the source array, 8 bits each, preceded by a 5-bit escape (31)
 * and a 5- or 16-bit length. Ranges of 32 to 62 bytes repeat the escape and length at index 31.
 */
public final class ByteRangeEncoder extends e_2 {
    public final short start;
    public final short length;

    public ByteRangeEncoder(final e_2 parent, int start, int length) {
        super(parent);
        // Narrowed to short; values above 32767 wrap.
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void a(a_2 bw, byte[] src) {
        for (int i = 0; i < length; i++) {
            // Length 40 writes 31,31 then 31 bytes, then 31,9 then 9 bytes. Above 62, one header
            // holds length-31 in 16 bits. Length 0 writes nothing.
            if (i == 0 || i == 31 && length <= 62) {
                bw.b(31, 5);
                if (length > 62) {
                    bw.b(length - 31, 16);
                } else if (i == 0) {
                    bw.b(Math.min(length, 31), 5);
                } else {
                    bw.b(length - 31, 5);
                }
            }
            bw.b(src[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Inclusive end, so start 4, length 3 shows <4::6>.
        return "<" + start + "::" + (start + length - 1) + '>';
    }
}
