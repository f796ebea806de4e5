/*
 * Compares epoch-millisecond timestamps by calendar day and converts date strings between
 * patterns. Day comparison splits each timestamp into a DayMonthYear on the Default dispatcher,
 * and conversion parses then formats with US-locale patterns.
 */
package com.dalbenia.smartapprove.util.date

import com.dalbenia.smartapprove.nodex.models.util.DayMonthYear
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DateHelper {

    /**
     * Time of day is ignored, so two timestamps one hour apart that straddle local midnight give
     * false.
     */
    suspend fun areDatesSame(date1: Long, date2: Long) =
        withContext(Dispatchers.Default) {
            val dayMonthYear1 = getDayMonthYearFromDate(date1)
            val dayMonthYear2 = getDayMonthYearFromDate(date2)

            return@withContext dayMonthYear1.year == dayMonthYear2.year &&
                    dayMonthYear1.month == dayMonthYear2.month &&
                    dayMonthYear1.day == dayMonthYear2.day
        }

    private suspend fun getDayMonthYearFromDate(date: Long) =
        withContext(Dispatchers.Default) {
            // Uses the device's default time zone, so the same pair of timestamps can compare
            // differently in another zone.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date

            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, so January is 0.
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)

            return@withContext DayMonthYear(
                day = dayOfMonth,
                month = month,
                year = year
            )
        }

    fun getConvertedFormattedDate(inputDateString: String, inputDateFormat: String, outputDateFormat: String): String? {
        return try {
            val inputDateFormatObject = SimpleDateFormat(inputDateFormat, Locale.US)
            val date = inputDateFormatObject.parse(inputDateString)

            val outputDateFormatObject = SimpleDateFormat(outputDateFormat, Locale.US)
             outputDateFormatObject.format(date)
        } catch (e: Exception) {
            // An invalid pattern or an input that does not match the input pattern ends here.
            null
        }
    }
}
