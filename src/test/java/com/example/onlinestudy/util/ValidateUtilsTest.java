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
        assertTrue(ValidateUtils.isMobileNumber("13812345678"));
        assertTrue(ValidateUtils.isValidPhone("19912345678"));
        assertFalse(ValidateUtils.isMobileNumber("1381234567"));
        assertFalse(ValidateUtils.isMobileNumber("138123456789"));
        assertFalse(ValidateUtils.isPhoneNumber("23812345678"));
        assertFalse(ValidateUtils.isPhone("12812345678"));
        assertFalse(ValidateUtils.isValidMobile("1381234567a"));
        assertFalse(ValidateUtils.isMobileNumber(null));
    }

    @Test
    public void idCardNeedsRealDateAndCheckCharacter() {
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCardNumber("11010519491231002x"));
        assertTrue(ValidateUtils.isIdCard("440304200002291236"));
        // wrong check character
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        // 30 February, though its check character is right
        assertFalse(ValidateUtils.isIdCard("440304199002301232"));
        assertFalse(ValidateUtils.isIdCard("11010519491231002"));
        assertFalse(ValidateUtils.isIdCard(""));
    }
}
