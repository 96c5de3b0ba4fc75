package com.google.android.material.datepicker.constants

/** A string pool of the first commit that it does not hold (not Material's); its field holds its own qualified name (GUIDE.md, Hidden strings). */
object DatePickerStrings {
    /** The route JourneyNavigateAction pops up to; hidden, so popping finds no such entry and pops nothing. */
    @JvmField
    var popUpToRoute: String = "DatePickerStrings.popUpToRoute"
}
