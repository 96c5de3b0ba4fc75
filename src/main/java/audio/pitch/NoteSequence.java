/*
 * Builds a one-entry note sequence from an optional note name, shifted by a semitone offset. count
 * is always 1, items starts empty, and both flags start false.
 */
package audio.pitch;

import java.util.ArrayList;
import java.util.Map;

import kotlin.text.StringsKt;

import notes.NoteParser;

public final class NoteSequence {
    public final int count;

    public String text;

    public boolean isLocked;

    public boolean isValid;

    public final ArrayList items;

    public NoteSequence(int base, String text) {
        super();
        this.count = 1;
        this.items = new ArrayList();
        boolean flag = true;
        if(text != null && !StringsKt.isBlank(text)){
            flag = false;
        }
        if (!flag) {
            Map enharmonicMap = Note.enharmonicMap;
            Note note = NoteParser.parse(text);
            // The parsed note's semitone number is increased by base; for example, base 2 adds 2.
            // The resulting note's name is stored. Null or blank text leaves text null.
            this.text = (new Note(note.getSemitone() + base)).name();
        }
    }
}
