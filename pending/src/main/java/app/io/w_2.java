/*
 * A read-only list over a ByteString array, kept together with an int array. BufferedSource.select
 * takes it as its options. Size and elements come straight from the ByteString array. contains,
 * indexOf and lastIndexOf turn away any argument that is not a ByteString before handing the
 * search to the base list.
 */
package app.io;

import java.util.RandomAccess;

import tl.AbstractList;

public final class w_2 extends AbstractList implements RandomAccess {
    public static final int e;
    public final ByteString[] c;
    public final int[] d;

    static {
        e = 0;
    }

    public w_2(ByteString[] c, int[] d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only ByteString arguments reach the base search; any other object is reported as absent.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final int f() {
        // The size is the length of the ByteString array; the int array's length is never
        // consulted.
        return this.c.length;
    }

    @Override
    public final Object get(int i) {
        return this.c[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-ByteString argument gives -1 here, the same answer as a ByteString that is absent.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
