/*
 * Stand-in for the app's backend server: content. Messages, published notices, the store
 * introduction and its pictures, custom links, the region tree, feedback and a customer's numbers.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Backend.Auth;
import stubserver.Backend.Refusal;
import stubserver.Backend.Reply;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(final Backend b) {
        // One row a type that has messages: its name, the latest title and time, look 0 if any is unread.
        b.route("/m/notice/getType", Auth.MERCHANT, r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.list("message_types")) {
                JSONObject type = (JSONObject) o;
                List<JSONObject> messages = messages(b, r.store, type.getIntValue("type"));
                if (messages.isEmpty()) continue;
                int look = 1;
                for (JSONObject m : messages) {
                    if (m.getIntValue("look") == 0) look = 0;
                }
                JSONObject row = new JSONObject();
                row.put("type", type.getIntValue("type"));
                row.put("name", Backend.tr(type.get("name"), r.lang));
                row.put("title", messages.get(0).getString("title"));
                row.put("ctime", messages.get(0).getString("ctime"));
                row.put("look", look);
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        // A page of a type's messages, newest first; the messages read are marked read.
        b.route("/m/notice/sys", Auth.MERCHANT, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : Backend.page(messages(b, r.store, r.integer("type", -1)), r)) {
                m.put("look", 1);
                JSONObject row = new JSONObject();
                for (String field : new String[]{"id", "title", "content", "ctime", "thumb", "url"}) row.put(field, m.get(field));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        b.route("/m/notice/delType", Auth.MERCHANT, r -> {
            b.list("messages").removeAll(messages(b, r.store, r.integer("type", -1)));
            return Reply.ok(null);
        });

        b.route("/m/notice", Auth.MERCHANT, r -> {
            List<JSONObject> notices = b.ofStore("notices", r.store);
            Collections.reverse(notices);
            JSONArray rows = new JSONArray();
            for (JSONObject n : Backend.page(notices, r)) {
                JSONObject row = new JSONObject();
                row.put("id", n.getIntValue("id"));
                row.put("title", n.getString("title"));
                row.put("status", n.getIntValue("status"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        b.route("/m/notice/info", Auth.MERCHANT, r -> {
            JSONObject n = b.own("notices", r, "id");
            JSONObject data = new JSONObject();
            for (String field : new String[]{"id", "title", "content", "url", "thumb", "status"}) data.put(field, n.get(field));
            return Reply.ok(data);
        });

        // status 1 publish, 0 draft, 2 push: published, and a message of type 1 goes to the store's messages.
        b.route("/m/notice/add", Auth.MERCHANT, r -> {
            String title = r.need("title"), content = r.need("content");
            int status = r.integer("status", -1);
            if (status < 0 || status > 2) throw new Refusal(201, "bad_value");
            JSONObject notice = b.ownOrNew("notices", r);
            notice.putIfAbsent("thumb", "");
            notice.put("title", title);
            notice.put("content", content);
            notice.put("url", r.str("url"));
            notice.put("status", status == 0 ? 0 : 1);
            notice.put("ctime", Backend.now());
            if (r.files.get("thumb") != null) notice.put("thumb", b.keepFile(r.files.get("thumb")));
            if (status == 2) {
                JSONObject message = new JSONObject();
                message.put("store_id", r.store.getIntValue("id"));
                message.put("type", 1);
                for (String field : new String[]{"title", "content", "thumb", "url", "ctime"}) message.put(field, notice.get(field));
                message.put("look", 0);
                b.add("messages", message);
            }
            return Reply.ok(null);
        });

        b.route("/m/notice/del", Auth.MERCHANT, r -> {
            b.list("notices").remove(b.own("notices", r, "id"));
            return Reply.ok(null);
        });

        b.route("/m/index/getIntroduction", Auth.MERCHANT, r -> {
            JSONObject data = new JSONObject();
            JSONArray content = r.store.getJSONArray("introduction");
            data.put("content", content == null ? new JSONArray() : content);
            return Reply.ok(data);
        });

        // content: the rows as a JSON array of objects ({img} or {text, size, color, paragraph, align, weight}).
        b.route("/m/index/introduction", Auth.MERCHANT, r -> {
            JSONArray content;
            try {
                content = JSON.parseArray(r.need("content"));
                for (Object row : content) {
                    if (!(row instanceof JSONObject)) throw new Refusal(201, "bad_value");
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                throw new Refusal(201, "bad_value");
            }
            r.store.put("introduction", content);
            return Reply.ok(null);
        });

        b.route("/m/index/upImg", Auth.MERCHANT, r -> {
            StubServer.Upload image = r.files.get("image");
            if (image == null) throw new Refusal(201, "no_file");
            return Reply.ok(b.keepFile(image));
        });

        // parentcode: the children of that region; without it the countries.
        b.route("/m/index/getCountry", Auth.NONE, r -> {
            String parent = r.str("parentcode");
            JSONArray rows = new JSONArray();
            for (Object o : b.list("regions")) {
                JSONObject region = (JSONObject) o;
                if (r.has("parentcode") ? !parent.equals(region.getString("ga_parentcode")) : region.getIntValue("ga_level") != 1) continue;
                boolean lower = false;
                for (Object c : b.list("regions")) {
                    if (region.getString("ga_code").equals(((JSONObject) c).getString("ga_parentcode"))) lower = true;
                }
                JSONObject row = new JSONObject();
                row.put("id", region.getIntValue("id"));
                row.put("ga_code", region.getString("ga_code"));
                row.put("ga_name", Backend.tr(region.get("ga_name"), r.lang));
                row.put("ga_parentcode", region.getString("ga_parentcode"));
                row.put("ga_level", region.getIntValue("ga_level"));
                row.put("ga_islower", lower ? "1" : "0");
                row.put("ga_sort", region.getIntValue("ga_sort"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        b.route("/m/link", Auth.MERCHANT, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject l : b.ofStore("links", r.store)) {
                JSONObject row = new JSONObject();
                row.put("id", l.getIntValue("id"));
                row.put("name", l.getString("name"));
                row.put("link", l.getString("url"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        // id: an own link to change, else a new one; the address comes as url and is listed as link.
        b.route("/m/link/add", Auth.MERCHANT, r -> {
            String name = r.need("name"), url = r.need("url");
            JSONObject link = b.ownOrNew("links", r);
            link.put("name", name);
            link.put("url", url);
            return Reply.ok(null);
        });

        b.route("/m/link/del", Auth.MERCHANT, r -> {
            b.list("links").remove(b.own("links", r, "id"));
            return Reply.ok(null);
        });

        b.route("/u/feedBack", Auth.ANY, r -> {
            JSONObject feedback = new JSONObject();
            for (String field : new String[]{"title", "content", "name", "tel", "app_version", "type", "sys_version"}) {
                feedback.put(field, r.str(field));
            }
            r.need("name");
            r.need("tel");
            JSONArray images = new JSONArray();
            for (String key : new String[]{"img1", "img2", "img3"}) {
                if (r.files.get(key) != null) images.add(b.keepFile(r.files.get(key)));
            }
            feedback.put("images", images);
            feedback.put("account_id", r.account == null ? 0 : r.account.getIntValue("id"));
            feedback.put("user_id", r.user == null ? 0 : r.user.getIntValue("id"));
            feedback.put("ctime", Backend.now());
            b.add("feedback", feedback);
            return new Reply(200, b.text("thanks", r.lang), null);
        });

        // The numbers the customer took, newest first; called = the group has reached the number.
        b.route("/u/user/getNum", Auth.CUSTOMER, r -> {
            List<JSONObject> tickets = new ArrayList<>();
            for (Object o : b.list("tickets")) {
                if (((JSONObject) o).getIntValue("user_id") == r.user.getIntValue("id")) tickets.add((JSONObject) o);
            }
            Collections.reverse(tickets);
            JSONArray rows = new JSONArray();
            for (JSONObject t : Backend.page(tickets, r)) {
                JSONObject store = b.byId("stores", t.getIntValue("store_id"));
                JSONObject group = b.byId("groups", t.getIntValue("group_id"));
                if (store == null) continue;
                JSONObject row = new JSONObject();
                row.put("id", t.getIntValue("id"));
                row.put("store_name", store.getString("name"));
                row.put("group_name", group == null ? "" : group.getString("name"));
                row.put("num", Backend.shownNumber(store, t.getIntValue("num")));
                row.put("called", group != null && group.getIntValue("num") >= t.getIntValue("num") ? 1 : 0);
                row.put("ctime", t.getString("ctime"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
    }

    /** The store's messages of one type, newest first. */
    private static List<JSONObject> messages(Backend b, JSONObject store, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : b.ofStore("messages", store)) {
            if (m.getIntValue("type") == type) rows.add(m);
        }
        rows.sort((x, y) -> x.getString("ctime").equals(y.getString("ctime"))
                ? y.getIntValue("id") - x.getIntValue("id") : y.getString("ctime").compareTo(x.getString("ctime")));
        return rows;
    }
}
