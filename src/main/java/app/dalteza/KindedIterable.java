/*
 * Adapts an Iterable to Kotlin's Grouping so that groupingBy-style folds can key its elements.
 * Iteration is the same for every kind, and only keyOf differs. Kinds 0 through 4 use the element
 * itself, cast to Note, as its key. Any other kind treats each element as a Map.Entry whose value
 * is a KSerializer and keys it by the descriptor's serial name.
 */
package app.dalteza;

import audio.pitch.Note;
import java.util.Iterator;
import java.util.Map;

public final class KindedIterable<T> implements kotlin.collections.Grouping<T, T> {
    public final int kind;
    public final Iterable items;

    public KindedIterable(Iterable items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    public final Object extractValue(Object obj) {
        switch (kind) {
            // A non-Note element here throws ClassCastException.
            case 0: return ((Note) obj);
            case 1: return ((Note) obj);
            case 2: return ((Note) obj);
            case 3: return ((Note) obj);
            case 4: return ((Note) obj);
            default:
                return ((kotlinx.serialization.KSerializer) ((Map.Entry) obj).getValue()).getDescriptor().getSerialName();
        }
    }


    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return items.iterator();
            case 1:
                return items.iterator();
            case 2:
                return items.iterator();
            case 3:
                return items.iterator();
            case 4:
                return items.iterator();
            default:
                return items.iterator();
        }
    }

    // Grouping's members, as groupingBy's callers read them.
    @Override
    public Iterator<T> sourceIterator() {
        return iterator();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T keyOf(T element) {
        return (T) extractValue(element);
    }
}
