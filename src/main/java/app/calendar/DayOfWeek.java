/*
 * The seven weekdays in order; ordinal 0 is MONDAY and 6 is SUNDAY.
 */
package app.calendar;

public enum DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
