/*
 * Checks the database layer with country rows: it registers the row class, opens the database,
 * removes any earlier copies of the two test rows, inserts two, checks the count, queries one by
 * name, deletes one and checks the count again. Counts are taken relative to the rows present at
 * the start.
 */
package com.dalbedor.baselibrary.db;

import static org.junit.Assert.assertEquals;

import com.dalbedor.framelibrary.model.data.InitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoSupportTest {

    private static InitBean.DataBean.CountryBean country(String name, String code, String tel) {
        InitBean.DataBean.CountryBean bean = new InitBean.DataBean.CountryBean();
        bean.setGa_name(name);
        bean.setGa_code(code);
        bean.setTel_code(tel);
        return bean;
    }

    @Test
    public void countryListIsStoredQueriedAndDeleted() {
        // The row class is registered before initDb so that its table exists once the database
        // opens.
        DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).setClazzs(new Class[]{InitBean.DataBean.CountryBean.class});
        DaoSupportFactory.getFactory().initDb(RuntimeEnvironment.getApplication());
        IDaoSupport<InitBean.DataBean.CountryBean> dao = DaoSupportFactory.getFactory().getDao(InitBean.DataBean.CountryBean.class);
        // Clearing these codes first lets the test run against a database that already holds them,
        // with the later counts measured from before.
        dao.delete("ga_code IN (?, ?)", "CN", "CI");
        int before = dao.querySupport().queryAll().size();
        dao.insert(Arrays.asList(country("China", "CN", "86"), country("Cote d'Ivoire", "CI", "225")));

        assertEquals(before + 2, dao.querySupport().queryAll().size());
        // The name is passed as a bound argument, so its apostrophe needs no escaping in the
        // selection string.
        List<InitBean.DataBean.CountryBean> found = dao.querySupport().selection("ga_name = ?").selectionArgs("Cote d'Ivoire").query();
        assertEquals(1, found.size());
        assertEquals("225", found.get(0).getTel_code());

        dao.delete("ga_code = ?", "CN");
        assertEquals(before + 1, dao.querySupport().queryAll().size());
    }
}
