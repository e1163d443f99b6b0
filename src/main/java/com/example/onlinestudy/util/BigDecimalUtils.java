package com.example.onlinestudy.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings, exact (no binary floating point), e.g. "0.1" + "0.2" is
 * "0.3" and "9.9" x "3" is "29.7".
 */
public class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /** The exact sum of two decimal strings. */
    public static String add2(String v1, String v2) {
        return new BigDecimal(v1.trim()).add(new BigDecimal(v2.trim())).toPlainString();
    }

    /** The exact product of two decimal strings. */
    public static String multiply2(String v1, String v2) {
        return new BigDecimal(v1.trim()).multiply(new BigDecimal(v2.trim())).toPlainString();
    }

    /** The amount with two decimals, rounded half up: "29.7" gives "29.70", "0.125" gives "0.13". */
    public static String formatTwoDecimals(String value) {
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
