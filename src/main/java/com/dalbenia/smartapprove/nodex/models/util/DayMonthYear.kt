/*
 * Groups a day, a month and a year as three ints; as a data class, two instances are equal when
 * all three match.
 */
package com.dalbenia.smartapprove.nodex.models.util

data class DayMonthYear(val day: Int, val month: Int, val year: Int)
