/*
 * Applies the same order as AddressComparator directly to strings: "@" first, "#" last, the rest
 * by String.compareTo. Elements must be non-null Strings.
 */
package com.dalsalix.dengdeng_server.sortlistview;

import java.util.Comparator;

public class SortLetterComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        return compareLetters ((String) o,(String) o1);
    }
    
    public int compareLetters(String str1, String str2) {
        if (str1.equals(str2)) {
            return 0;
        } else if (str1.equals("@") || str2.equals("#")) {
            return -1;
        } else if (str1.equals("#") || str2.equals("@")) {
            return 1;
        } else {
            return str1.compareTo(str2);
        }
    }
}
