/*
 * Parses an Alipay answer string into its status, result and memo parts. It splits the string on
 * semicolons and keeps, for each known key, the text between "key={" and the part's last closing
 * brace. Unknown parts are ignored, and a key that is missing, or a null input, leaves its field
 * null.
 */
package com.example.onlinestudy.util.pay.alipay;

/**
 * An Alipay payment answer, "resultStatus={9000};result={...};memo={...}", split into its parts.
 * resultStatus 9000 is paid, 8000 still being confirmed, others not paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, since "resultStatus" also starts with
            // "result" and would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between "key={" and the last "}". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        // A part lacking "key={" or a closing brace after it gives null; "memo={}" has its brace
        // at 6, equal to the prefix length 6, and gives an empty string.
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
