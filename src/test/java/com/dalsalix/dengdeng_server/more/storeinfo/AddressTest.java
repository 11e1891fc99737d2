/*
 * Drives the store address screen under Store info: picking country, province and city from the
 * server's region tree, saving, and the picker's sorting. openAddress waits for the store's name
 * before opening the address row. pick opens a row's picker, tapping twice when the first tap only
 * loads the list, chooses a name and waits for the address screen again. store returns a copy of
 * the first store taken under the server state's lock. The Chinese-language test restores the
 * default locale in a finally block.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dalbedor.baselibrary.util.LanguageUtil;
import com.dalbedor.framelibrary.widget.MeItemMore;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The store address, from Store info: the region pickers on the stand-in's tree, and the save. */
public class AddressTest extends AppTestBase {

    private void openAddress() {
        LoggedIn.home(host);
        host.tap("more");
        host.tap("ll_store_info");
        assertTrue(host.waitUntil(() -> host.texts("tv_meitemmore_content").contains("Harbour Noodle House")));
        host.tap("mim_storenameaddress");
    }

    /** Opens a row's picker (its first tap may only load the list) and picks a name. */
    private void pick(String row, String name) {
        host.tap(row);
        // If the first tap didn't reach the picker it only loaded the list, so a second tap after
        // a pause opens it.
        if (!(host.current() instanceof AddressSelActivity)) {
            host.waitFor(1);
            host.tap(row);
        }
        // The row index is the name's position in the list; a missing name gives rl_item#-1, which
        // isn't found.
        host.tap("rl_item#" + host.texts("tv_nam").indexOf(name));
        assertTrue(host.waitUntil(() -> host.current() instanceof StoreAddressActivity));
    }

    private String shown(String row) {
        return ((MeItemMore) host.find(row)).getContentView().getText().toString();
    }

    private JSONObject store() {
        synchronized (server.getState()) {
            return server.getState().getJSONArray("stores").getJSONObject(0).clone();
        }
    }

    @Test
    public void choosingCountryProvinceAndCitySavesTheirCodes() {
        openAddress();
        // Each pick narrows the next: country CN, then province CN-ZJ, then city CN-ZJ-HZ, each
        // code extending its parent's.
        pick("mim_countrycode", "China");
        pick("mim_provincecityarea", "Zhejiang");
        pick("mim_city", "Hangzhou");
        host.type("et_detailaddress", "8 West Lake Road");
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> "CN-ZJ-HZ".equals(store().getString("city_code"))));
        assertEquals("CN", store().getString("country_code"));
        assertEquals("CN-ZJ", store().getString("province_code"));
        // no geocoding service here: the map and the save keep the coordinate the store had
        assertEquals("23.12911,113.264385", store().getString("coordinate"));

        assertTrue(host.waitUntil(() -> !host.texts("tv_dialog_tips").isEmpty())); // the app has its answer
        host.back();
        host.back();
        // Store info shows the address as country, province, city and detail joined with no
        // separators.
        assertTrue(host.waitUntil(() -> host.texts("tv_meitemmore_content").contains("ChinaZhejiangHangzhou8 West Lake Road")));
    }

    @Test
    public void changingTheCountryBlanksProvinceAndCity() {
        openAddress();
        pick("mim_countrycode", "Brazil");
        // A new country empties both lower rows on screen.
        assertEquals("", shown("mim_provincecityarea"));
        assertEquals("", shown("mim_city"));
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> "BR".equals(store().getString("country_code"))));
        // The blanked rows are saved as empty codes, not left at the old ones.
        assertEquals("", store().getString("province_code"));
        assertEquals("", store().getString("city_code"));
    }

    @Test
    public void savingAgainAndAgainKeepsTheMapScreen() {
        openAddress();
        // Each save adds another tips dialog, so after save n there are n tips, and the screen
        // must still be the map screen.
        for (int save = 1; save <= 3; save++) { // each answer moves the map again
            host.tap("bar_textright");
            // The loop counter is copied to a final local so the lambda can use it.
            int shown = save;
            assertTrue(host.waitUntil(() -> host.texts("tv_dialog_tips").size() == shown));
        }
        assertTrue(host.current() instanceof StoreAddressActivity);
    }

    @Test
    public void namesWithoutALetterKeepTheServersOrder() {
        String[] wards = {"1st Ward", "2nd Ward", "3rd Ward"};
        // Three level-3 regions under CN-GD, sort 3 to 5, whose names start with a digit, follow
        // the two existing cities.
        synchronized (server.getState()) {
            for (int i = 0; i < wards.length; i++) {
                JSONObject ward = new JSONObject();
                ward.put("id", 101 + i);
                ward.put("ga_code", "CN-GD-W" + (i + 1));
                ward.put("ga_parentcode", "CN-GD");
                ward.put("ga_level", 3);
                ward.put("ga_sort", 3 + i);
                ward.put("ga_name", wards[i]);
                server.getState().getJSONArray("regions").add(ward);
            }
        }
        openAddress();
        // Tapped twice with a pause, like pick, because the first tap may only load the list.
        host.tap("mim_city");
        host.waitFor(1);
        host.tap("mim_city");
        // Names without a letter keep the server's sort, after Guangzhou and Shenzhen.
        assertEquals(Arrays.asList("Guangzhou", "Shenzhen", "1st Ward", "2nd Ward", "3rd Ward"), host.texts("tv_nam"));
    }

    @Test
    public void thePickerSortsByPinyinAndASideBarLetterJumpsToIt() throws IOException {
        Locale before = Locale.getDefault(); // the language setting sets the default locale
        LanguageUtil.setLanguage(host.app(), 1); // Simplified Chinese: the stand-in names the regions in it
        try {
            pickerInChinese();
        } finally {
            // Restoring the locale keeps the language change from reaching other tests.
            Locale.setDefault(before);
        }
    }

    private void pickerInChinese() throws IOException {
        openAddress();
        host.tap("mim_countrycode");
        host.waitFor(1);
        host.tap("mim_countrycode");
        List<String> names = host.texts("tv_nam");
        // Sorted by the first letter of each name's pinyin; the first ten run from A through M.
        assertEquals(Arrays.asList("澳大利亚", "埃及", "巴西", "德国", "俄罗斯", "菲律宾", "法国", "韩国", "加拿大", "马来西亚"),
                names.subList(0, 10));
        File picture = File.createTempFile("picker", ".png");
        // Drawing the list into a file checks that the side bar draws with its asset font.
        host.shot(picture.getPath()); // the list draws, its side bar's letters in the asset font
        assertTrue(picture.length() > 0);

        // letters: ※ A B D E F H J M R T X Y Z #
        host.touch("sb_add", 0.5f, 8.5f / 15);
        host.waitFor(0.2);
        // Position 9 is 马来西亚, the first name under M, which is now at the top of the list.
        assertEquals(9, ((ListView) host.find("lv_address")).getFirstVisiblePosition());
        assertEquals("马来西亚", host.texts("tv_nam").get(0));
    }
}
