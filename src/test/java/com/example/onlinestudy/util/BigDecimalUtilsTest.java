package com.example.onlinestudy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Cart and order totals are summed on decimal strings: they must come out exact, where double
 * arithmetic would not (0.1 + 0.2).
 */
public class BigDecimalUtilsTest {

    @Test
    public void cartTotalIsExact() {
        // Two selected lines: 9.9 x 3 and 5 x 2, summed as ShopCartBiz does.
        String total = BigDecimalUtils.add2("0", BigDecimalUtils.multiply2("9.9", "3"));
        total = BigDecimalUtils.add2(total, BigDecimalUtils.multiply2("5.0", "2"));
        assertEquals("39.7", total);
        assertEquals("39.70", BigDecimalUtils.formatTwoDecimals(total));
        assertEquals("0.3", BigDecimalUtils.add2("0.1", "0.2"));
        assertEquals("2", BigDecimalUtils.add2(BigDecimalUtils.add2("0", "1"), "1"));
    }

    @Test
    public void amountsShowWithTwoDecimalsRoundedHalfUp() {
        assertEquals("12.00", BigDecimalUtils.formatTwoDecimals("12"));
        assertEquals("0.13", BigDecimalUtils.formatTwoDecimals("0.125"));
        assertEquals("199.99", BigDecimalUtils.formatTwoDecimals(String.valueOf(199.99)));
    }
}
