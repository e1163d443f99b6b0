/*
 * Runs under Robolectric and checks getFirstLetter on the shared getInstance parser with Chinese,
 * padded, Latin, digit and empty names.
 */
package com.example.onlinestudy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The side bar lists sort Chinese names under the first letter of their pinyin.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterParserTest {

    @Test
    public void namesSortUnderTheirPinyinInitial() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("B", parser.getFirstLetter("北京协和医院"));
        assertEquals("Z", parser.getFirstLetter("中华医学会"));
        assertEquals("X", parser.getFirstLetter("湘雅医院"));
        // A leading space is passed over, and the letter comes from 上.
        assertEquals("S", parser.getFirstLetter(" 上海"));
        assertEquals("A", parser.getFirstLetter("abc"));
        // Names with no letter, whether digits or nothing at all, go under '#'.
        assertEquals("#", parser.getFirstLetter("123"));
        assertEquals("#", parser.getFirstLetter(""));
    }
}
