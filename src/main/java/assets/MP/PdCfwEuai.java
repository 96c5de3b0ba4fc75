package assets.MP;

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
public class PdCfwEuai {
    /** The display label of VoiceType.MEZZO; hidden, so it holds its own name. */
    public static String uwGWqKZG = "PdCfwEuai.uwGWqKZG";
}
