/*
 * Drives Store info from the More tab: the logo upload, a text field, the custom links and the
 * category choices. openStoreInfo waits until the first content row shows the store's name. store
 * returns a copy of the first store taken under the server state's lock, and tick finds a category
 * row's check icon. Native graphics mode lets the uploaded logo decode so logoLoaded can see it.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;
import com.dalsalix.dengdeng_server.more.storeinfo.otherset.StoreTypeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Store information, from More: the logo, a text field, the custom links and the categories (native graphics: pictures decode). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreInfoTest extends AppTestBase {

    private void openStoreInfo() {
        LoggedIn.home(host);
        host.tap("more");
        host.tap("ll_store_info");
        // The first content row holds the store name, so the text is read without an index.
        assertTrue(host.waitUntil(() -> "Harbour Noodle House".equals(text("tv_meitemmore_content"))));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private JSONObject store() {
        synchronized (server.getState()) {
            return server.getState().getJSONArray("stores").getJSONObject(0).clone();
        }
    }

    /** The picture loaded from the stand-in, faded in over the placeholder. */
    private boolean logoLoaded() {
        Drawable logo = ((ImageView) host.find("iv_logo")).getDrawable();
        // Layer 0 is the placeholder and layer 1 the loaded picture; both must be present.
        return logo instanceof TransitionDrawable && ((TransitionDrawable) logo).getDrawable(1) instanceof GlideDrawable;
    }

    @Test
    public void showsTheStoreAndKeepsANewLogo() throws Exception {
        openStoreInfo();
        // Rows 5 and 6 hold the phone and the store's notice text.
        assertEquals("020-5550101", text("tv_meitemmore_content#5"));
        assertEquals("Walk-in guests take a number at the door.", text("tv_meitemmore_content#6"));

        host.picture("logo", 0xFFC04020);
        host.tap("iv_logo");
        host.tap("tv_popwind_addphoto_selectphoto");
        host.item("grid", 0);
        // The logo was uploaded, so the store's thumb now points under the server's /files/ path.
        assertTrue(host.waitUntil(() -> store().getString("thumb").startsWith(server.getBaseUrl() + "/files/")));
        // the app has its answer when its loading dialog is gone
        assertTrue(host.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        // Leaving and reopening Store info makes it load the new logo from the server.
        host.back();
        host.tap("ll_store_info");
        assertTrue(host.waitUntil(this::logoLoaded));
    }

    @Test
    public void aChangedNameReachesMore() {
        openStoreInfo();
        host.tap("mim_storename");
        host.type("et_content_textset", "Harbour Noodle Bar");
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> host.current() instanceof StoreInfoActivity
                && "Harbour Noodle Bar".equals(text("tv_meitemmore_content"))));
        // The server also holds the new name.
        assertEquals("Harbour Noodle Bar", store().getString("name"));
        host.back();
        // The QR card reads the same name, so the change reached the screens More opens.
        host.tap("ll_store_qrcode");
        assertEquals("Harbour Noodle Bar", text("tv_storename"));
    }

    @Test
    public void unchangedTextIsNotSent() {
        openStoreInfo();
        host.tap("mim_phone");
        synchronized (server.getState()) {
            // The server's phone changes while the editor is open with the old value unchanged.
            server.getState().getJSONArray("stores").getJSONObject(0).put("tel", "changed elsewhere");
        }
        // Saving unchanged text sends nothing: the editor stays open and the server keeps the
        // value written meanwhile.
        host.tap("bar_textright");
        host.waitFor(1);
        assertTrue(host.current() instanceof TextSetActivity);
        assertEquals("changed elsewhere", store().getString("tel"));
    }

    @Test
    public void aLinkIsAddedEditedAndDeleted() {
        openStoreInfo();
        host.tap("mim_connecturl");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_userdefinelist").equals(Arrays.asList("Menu"))));
        host.tap("bar_textright");
        host.type("et_title", "Order online");
        // The first bar tap opened the new-link editor; this one saves it.
        host.type("et_website", "https://order.noodle.example/");
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_userdefinelist").equals(Arrays.asList("Menu", "Order online"))));

        host.tap("iv_edit_userdefinelist#1");
        // The edit form opens with the saved address filled in.
        assertEquals("https://order.noodle.example/", text("et_website"));
        host.type("et_title", "Order now");
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_userdefinelist").equals(Arrays.asList("Menu", "Order now"))));

        // The swipe reveals the row's delete button before it is tapped.
        host.swipe("sdl_userdefinelist#1");
        host.tap("tv_swipedelitem#1");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_userdefinelist").equals(Arrays.asList("Menu"))));
        synchronized (server.getState()) {
            // The server holds one link again, matching the list.
            assertEquals(1, server.getState().getJSONArray("links").size());
        }
    }

    private ImageView tick(int row) {
        RecyclerView list = (RecyclerView) host.find("recyclerview");
        // The row must be laid out, or findViewHolderForAdapterPosition returns null.
        return (ImageView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_sel);
    }

    @Test
    public void chosenCategoriesComeBackChosen() {
        openStoreInfo();
        host.tap("mim_payway"); // Cash and Card chosen
        // Rows 0 to 2 map to 2001 to 2003, and rows 0 and 1 start chosen. Tapping rows 1 and 2
        // leaves rows 0 and 2, saved as 2001 and 2003 without 2002.
        host.item("recyclerview", 1);
        host.item("recyclerview", 2);
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> store().getJSONArray("types").containsAll(Arrays.asList(2001, 2003))));
        assertTrue(!store().getJSONArray("types").contains(2002));

        // The second tips dialog marks the save's answer.
        assertTrue(host.waitUntil(() -> host.texts("tv_dialog_tips").size() == 2)); // the app has its answer
        host.back();
        host.back();
        host.back();
        host.waitFor(1); // Store info reloads on the save
        host.tap("mim_payway");
        // Reopening reads the choices back from the server: rows 0 and 2 ticked, row 1 not.
        assertNotNull(tick(0).getDrawable());
        assertNull(tick(1).getDrawable());
        assertNotNull(tick(2).getDrawable());
    }

    @Test
    public void aChoiceOutlivesATurnOfTheScreen() {
        openStoreInfo();
        host.tap("mim_payway"); // Cash and Card chosen
        // Row 2 is added to the two chosen, and must stay ticked after the screen is recreated.
        host.item("recyclerview", 2);
        host.rotate();
        assertEquals("Payment methods", text("bar_title"));
        assertNotNull(tick(2).getDrawable());
        host.tap("bar_textright");
        // All three categories are saved.
        assertTrue(host.waitUntil(() -> store().getJSONArray("types").containsAll(Arrays.asList(2001, 2002, 2003))));
    }

    @Test
    public void anEleventhCategoryIsRefused() {
        openStoreInfo();
        host.tap("mim_storetype"); // Noodles chosen; six in each group
        // Noodles is chosen; rows 1 to 5 make six in the first group.
        for (int row = 1; row < 6; row++) {
            host.item("recyclerview", row);
        }
        host.item("ll_tab_containner", 1);
        // Rows 0 to 3 of the second group bring the total to ten, so row 4, an eleventh, is
        // refused.
        for (int row = 0; row < 5; row++) {
            host.item("recyclerview", row);
        }
        assertNull(tick(4).getDrawable());
        // The refusal shows the limit-of-ten tip instead of ticking the row.
        assertEquals(host.app().getString(R.string.text_tips_max_ten), text("tv_dialog_tips"));
        host.tap("btn_registed_ensure");
        host.tap("bar_textright");
        host.waitFor(1);
        JSONArray types = store().getJSONArray("types");
        // 1204, the second group's row 3, was saved; 1205, its refused row 4, was not.
        assertTrue(types.contains(1204));
        assertTrue(!types.contains(1205));
        assertTrue(host.current() instanceof StoreTypeActivity);
    }
}
