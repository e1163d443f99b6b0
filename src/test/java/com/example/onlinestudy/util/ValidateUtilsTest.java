/*
 * Feeds ValidateUtils' two static checks good and broken input: phone numbers by length, prefix
 * and characters, and ID numbers by length, birth date and check character.
 */
package com.example.onlinestudy.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone and ID checks that register, bind-mobile and the certification forms rest on.
 */
public class ValidateUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOne() {
        assertTrue(ValidateUtils.isPhoneNumber("13812345678"));
        assertTrue(ValidateUtils.isPhoneNumber("19912345678"));
        // Numbers one digit short or one digit over are both refused.
        assertFalse(ValidateUtils.isPhoneNumber("1381234567"));
        assertFalse(ValidateUtils.isPhoneNumber("138123456789"));
        assertFalse(ValidateUtils.isPhoneNumber("23812345678"));
        // A second digit of 2 fails, so a leading 1 alone is not enough.
        assertFalse(ValidateUtils.isPhoneNumber("12812345678"));
        assertFalse(ValidateUtils.isPhoneNumber("1381234567a"));
        // null gives false rather than an exception.
        assertFalse(ValidateUtils.isPhoneNumber(null));
    }

    @Test
    public void idCardNeedsRealDateAndCheckCharacter() {
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        // The check character X is accepted in either case.
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        // 29 February of the leap year 2000 is a real date, so this passes.
        assertTrue(ValidateUtils.isIdCard("440304200002291236"));
        // wrong check character
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        // 30 February, though its check character is right
        assertFalse(ValidateUtils.isIdCard("440304199002301232"));
        assertFalse(ValidateUtils.isIdCard("11010519491231002"));
        assertFalse(ValidateUtils.isIdCard(""));
    }
}
