/*
 * Holds notes parsed from their text names once, when the class loads, along with several fixed
 * int constants. The static block first reads Note.enharmonicMap, which makes Note finish
 * initialising before NoteParser.parse runs. Then it parses each name in turn. c6Note and
 * c6AltNote are both parsed from "C6". The G4 and E5 parses run but their results are not stored.
 */
package audio.pitch;

import java.util.Map;

import notes.NoteParser;

public abstract class NoteConstants {

    public static final Note f1Note;
    public static final Note c6Note;

    public static final Note c6AltNote;

    public static final int octaveD = 2;

    public static final int octaveE = 6;

    public static final int octaveF = 6;

    public static final int octaveG = 14;

    public static final int octaveH = -4;

    public static final int octaveI = 11;

    public static final int octaveJ = -5;


    public static final Note c4Note;


    public static final Note e4Note;


    public static final Note aSharp4Note;

    public static final Note cSharp5Note;

    static  {
        Map enharmonicMap = Note.enharmonicMap;
        f1Note = NoteParser.parse("F1");
        c6Note = NoteParser.parse("C6");
        c6AltNote = NoteParser.parse("C6");


        c4Note = NoteParser.parse("C4");
        e4Note = NoteParser.parse("E4");
        NoteParser.parse("G4");
        aSharp4Note = NoteParser.parse("A#4");
        cSharp5Note = NoteParser.parse("C#5");
        NoteParser.parse("E5");

    }

}
