package assets.MP;

/** A string pool of the first commit that it does not hold; each value here is read off the code that uses it. */
public class PdCfwEuai {
    /** The display label of VoiceType.MEZZO, in the form of the other labels. */
    public static String uwGWqKZG = "Mezzo";
}
