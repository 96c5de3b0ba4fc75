/*
 * Lists two outcome constants, RANGE_OK and PREFERENCES_SAVED, with no extra data.
 */
package app.journey.nav;

public enum JourneyOutcome
{
    RANGE_OK, 
    PREFERENCES_SAVED;
}
