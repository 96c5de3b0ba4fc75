package utils

import java.util.Calendar

object AgeCalculator {
    /** Age reached this calendar year. */
    fun ageFromYearOfBirth(yearOfBirth: Int): Int = Calendar.getInstance().get(Calendar.YEAR) - yearOfBirth
}
