package com.example.onlinestudy.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Turns Chinese names into pinyin, for the A-Z letters that the side bar lists sort by.
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator toLatin;

    private CharacterParser() {
        // Han to pinyin, then the tone marks dropped: "北京" becomes "bei jing".
        toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The upper-case letter A-Z that the text sorts under ("协和医院" gives "X", "abc" gives "A"),
     * or "#" when it starts with no letter or Chinese character, or is empty.
     */
    public String getFirstLetter(String text) {
        if (text == null) {
            return "#";
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return "#";
        }
        String first = trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
        String spelled;
        synchronized (this) {
            spelled = toLatin.transliterate(first).trim();
        }
        if (spelled.isEmpty()) {
            return "#";
        }
        String letter = spelled.substring(0, 1).toUpperCase(Locale.ROOT);
        char c = letter.charAt(0);
        return c >= 'A' && c <= 'Z' ? letter : "#";
    }
}
