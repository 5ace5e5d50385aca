/*
 * One check for "has a value": false for null and for empty strings, collections and maps, true
 * for anything else.
 */
package com.jf.commonlibs.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 非空判断：对象不为null；字符串不为空串；集合、Map不为空。
 */
public class NotNull {

    public static boolean isNotNull(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            // Only the length counts, so a string of spaces is not empty.
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        return true;
    }
}
