/*
 * Four pitch judgements, each paired with a camelCase string stored in label.
 */
package app.journey.nav;

public enum PitchVerdict
{
    TOO_LOW("tooLow"), 
    TOO_HIGH("tooHigh"), 
    PERFECT("perfect"), 
    NOT_SURE("notSure");
    
    public final String label;
    
    private PitchVerdict(final String label) {
        this.label = label;
    }
}
