/*
 * Checks passcode strings for weak patterns by comparing characters, with no digit parsing.
 */
package com.dalbenia.smartapprove.util

object PasscodeValidator {


    /**
     * Empty input gives a set of size 0 and so returns false.
     */
    fun isRepeatingPatternsNumber(number: String): Boolean {
        val uniquePasscode = number.toCharArray().toSet()
        return if (uniquePasscode.size == 1) {
            true
        } else {
            false
        }
    }

    /**
     * For "1234" at i=1: '2' is '1'+1, the reversed string "4321" gives '4' == '3'+1, and '3'-'2'
     * is 1, so it returns true. Strings shorter than 2 return false.
     */
    fun areConsecutiveNumbers(passcode: String): Boolean {
        for (i in 1 until passcode.length) {
            val current = passcode[i]
            val previous = passcode[i - 1]
            val reverse = passcode.reversed()
            val mirroredCurrent = reverse[i]
            val mirroredPrevious = reverse[i - 1]
            // Checked before the match test, so a '0' at any previous position returns false at
            // once.
            if (previous.toString() == "0") {
                return false
            }
            if (current == previous.inc() && mirroredPrevious == mirroredCurrent + 1 && mirroredCurrent - current == 1) {
                return true
            }
        }
        return false
    }

    fun isPalindromeString(pin: String): Boolean {
        val reverse =
            pin.let { StringBuilder(it).reverse().toString() }
        // An empty string equals its reverse and returns true.
        return pin.equals(reverse, ignoreCase = true)
    }
}
