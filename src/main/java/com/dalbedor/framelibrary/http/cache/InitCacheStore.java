/*
 * Caches the country list from an init response in the database, tagging every row with the
 * request key so that key's rows can be replaced and read back.
 */
package com.dalbedor.framelibrary.http.cache;

import com.dalbedor.baselibrary.db.DaoSupportFactory;
import com.dalbedor.framelibrary.model.data.InitBean;

import java.util.List;

public class InitCacheStore extends CacheStore<InitBean> {


    @Override
    public Object loadData(String key) {
        return loadInit(key);
    }

    @Override
    public void saveData(String key, InitBean data) {
        // It saves only when the response has a non-empty country list; otherwise the earlier rows
        // for the key stay.
        if (data.getData() != null && data.getData().getCountry() != null && data.getData().getCountry().size() > 0) {
            // This key's rows are deleted first, so after the insert the key holds exactly the new
            // list.
            DaoSupportFactory.getFactory().getDao(InitBean.DataBean.CountryBean.class)
                    .delete("store_key = ?", key);
            for (InitBean.DataBean.CountryBean bean : data.getData().getCountry()) {
                bean.setStore_key(key);
            }
            DaoSupportFactory.getFactory().getDao(InitBean.DataBean.CountryBean.class).insert(data.getData().getCountry());
        }

    }

    public InitBean loadInit(String key) {
        InitBean initBean = new InitBean();
        initBean.setStatus(1000);

        InitBean.DataBean dataBean = new InitBean.DataBean();
        List<InitBean.DataBean.CountryBean> countries = DaoSupportFactory.getFactory().getDao(InitBean.DataBean.CountryBean.class)
                .querySupport().selection("store_key = ?").selectionArgs(key).query();
        // Unlike the address cache, this never returns null: with no rows the bean still carries a
        // DataBean whose country list is left unset.
        if (countries != null && countries.size() > 0) {
            dataBean.setCountry(countries);
        }
        initBean.setData(dataBean);
        return initBean;

    }
}
