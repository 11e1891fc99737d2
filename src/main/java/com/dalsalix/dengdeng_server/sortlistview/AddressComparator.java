package com.dalsalix.dengdeng_server.sortlistview;

import com.dalsalix.dengdeng_server.model.data.AddressParcelableDataBean;

import java.util.Comparator;

public class AddressComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        return compareAddresses ((AddressParcelableDataBean)o, (AddressParcelableDataBean)o1);
    }
    
    public int compareAddresses(AddressParcelableDataBean type1, AddressParcelableDataBean type2) {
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
