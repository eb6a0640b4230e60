// Replacement for the maker's template library (com.galrotro.template): text helpers.
package com.galrotro.template.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
