/*
 * Orders AddressParcelabelDataBean items by sort letter, with "@" first, "#" last and all other
 * letters in String order. compare casts raw Objects, so every element must be one of these beans
 * with a non-null sort letter.
 */
package com.dalsalix.dengdeng_server.sortlistview;

import com.dalsalix.dengdeng_server.model.data.AddressParcelabelDataBean;

import java.util.Comparator;

public class AddressComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        return compareAddresses ((AddressParcelabelDataBean)o, (AddressParcelabelDataBean)o1);
    }
    
    public int compareAddresses(AddressParcelabelDataBean address1, AddressParcelabelDataBean address2) {
        // Worked cases: equal letters give 0, "@" vs "B" gives -1, "#" vs "B" gives 1, and "A" vs
        // "C" falls through to compareTo, which is negative.
        if (address1.getSortLetters().equals(address2.getSortLetters())) {
            return 0;
        } else if (address1.getSortLetters().equals("@") || address2.getSortLetters().equals("#")) {
            return -1;
        } else if (address1.getSortLetters().equals("#") || address2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return address1.getSortLetters().compareTo(address2.getSortLetters());
        }
    }
}
