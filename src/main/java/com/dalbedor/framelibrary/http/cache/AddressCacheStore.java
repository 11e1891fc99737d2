/*
 * Caches address lists in the database, tagging every row with the request key so that one key's
 * rows can be replaced and read back together.
 */
package com.dalbedor.framelibrary.http.cache;

import com.dalbedor.baselibrary.db.DaoSupportFactory;
import com.dalbedor.framelibrary.model.data.AddressInfoBean;

import java.util.List;

public class AddressCacheStore extends CacheStore<AddressInfoBean> {

    @Override
    public Object loadData(String key) {
        return loadAddresses(key);
    }

    @Override
    public void saveData(String key, AddressInfoBean data) {
        // A null or empty list leaves the rows already cached under this key untouched.
        if (data.getData() != null && data.getData().size() > 0) {
            // Old rows for the key are deleted before the new ones are tagged and inserted, so
            // each key holds only its latest list.
            DaoSupportFactory.getFactory().getDao(AddressInfoBean.DataBean.class).delete("save_key = ?", key);
            for (AddressInfoBean.DataBean bean : data.getData()) {
                bean.setSave_key(key);
            }
            DaoSupportFactory.getFactory().getDao(AddressInfoBean.DataBean.class).insert(data.getData());
        }
    }

    public AddressInfoBean loadAddresses(String key) {
        AddressInfoBean addresses = new AddressInfoBean();
        addresses.setStatus(1000);
        List<AddressInfoBean.DataBean> rows = DaoSupportFactory.getFactory().getDao(AddressInfoBean.DataBean.class)
                .querySupport().selection("save_key = ?").selectionArgs(key).query();
        if (rows != null && rows.size() > 0) {
            addresses.setData(rows);
        } else {
            // With no cached rows this returns null rather than an empty bean.
            return null;
        }
        return addresses;

    }


}
