/*
 * Voice-type enum whose toString returns a display label set per constant. MEZZO's label comes
 * from PdCfwEuai.uwGWqKZG. Four notes, C3, D#3, C#4 and F4, are parsed once when the enum class
 * loads, after all six constants have been built.
 */
package audio.pitch;

import java.util.Map;

import notes.NoteParser;
import assets.MP.PdCfwEuai;

public enum VoiceType {
    BASS("Bass"),
    BARITONE("Baritone"),
    TENOR("Tenor"),
    MEZZO(PdCfwEuai.uwGWqKZG),
    SOPRANO("Soprano"),
    ALTO("Alto");

    public final String label;

    VoiceType(String labelText) {
        this.label = labelText;
    }

    @Override
    public String toString() {
        return label;
    }

    public static final Note lowC;
    public static final Note lowD;
    public static final Note highC;
    public static final Note highF;

    static {
        Map enharmonicMap = Note.enharmonicMap;
        lowC = NoteParser.parse("C3");
        lowD = NoteParser.parse("D#3");

        highC = NoteParser.parse("C#4");
        highF = NoteParser.parse("F4");
    }
}
