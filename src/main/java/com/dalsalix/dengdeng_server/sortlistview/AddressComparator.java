package com.dalsalix.dengdeng_server.sortlistview;

import com.dalsalix.dengdeng_server.model.data.AddressParcelabelDataBean;

import java.util.Comparator;

public class AddressComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        return compareAddresses ((AddressParcelabelDataBean)o, (AddressParcelabelDataBean)o1);
    }
    
    public int compareAddresses(AddressParcelabelDataBean type1, AddressParcelabelDataBean type2) {
        // Same rule as SortLetterComparator, applied to getSortLetters(), which must be non-null
        // or equals throws.
        if (type1.getSortLetters().equals(type2.getSortLetters())) {
            return 0;
        } else if (type1.getSortLetters().equals("@") || type2.getSortLetters().equals("#")) {
            return -1;
        } else if (type1.getSortLetters().equals("#") || type2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return type1.getSortLetters().compareTo(type2.getSortLetters());
        }
    }
}
