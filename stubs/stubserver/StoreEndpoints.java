/*
 * Stand-in for the app's backend server: the store. Home and calling, the call log and its
 * statistics, the store's settings and categories, the logo, call groups, managers and rights.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Backend.Auth;
import stubserver.Backend.Refusal;
import stubserver.Backend.Reply;
import stubserver.Backend.Req;

final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(final Backend b) {
        b.route("/m", Auth.MERCHANT, r -> {
            int unread = 0;
            for (JSONObject m : b.ofStore("messages", r.store)) {
                if (m.getIntValue("look") == 0) unread++;
            }
            JSONObject data = new JSONObject();
            data.put("store_name", r.store.getString("name"));
            data.put("notice", unread);
            data.put("num_len", r.store.getIntValue("num_len"));
            data.put("num_max", (int) Math.pow(10, r.store.getIntValue("num_len")));
            data.put("is_zero", r.store.getIntValue("is_zero"));
            data.put("list", groupNumbers(b, r.store));
            return Reply.ok(data);
        });

        // number: the number to call ("0" or nothing = the one after the current); the group moves to it.
        b.route("/m/index/call", Auth.MERCHANT, r -> {
            JSONObject group = b.own("groups", r, "group_id");
            int num = r.integer("number", 0);
            if (num <= 0) num = group.getIntValue("num") + 1;
            if (num >= (int) Math.pow(10, r.store.getIntValue("num_len"))) throw new Refusal(201, "out_of_range");
            if (num > group.getIntValue("num")) group.put("wait_num", Math.max(0, group.getIntValue("wait_num") - 1));
            group.put("num", num);
            JSONObject call = new JSONObject();
            call.put("store_id", r.store.getIntValue("id"));
            call.put("group_id", group.getIntValue("id"));
            call.put("num", num);
            call.put("ctime", Backend.now());
            b.add("calls", call);
            return Reply.ok(groupNumbers(b, r.store));
        });

        b.route("/m/user/callLog", Auth.MERCHANT, r -> {
            String groupId = r.str("group_id");
            List<JSONObject> calls = new ArrayList<>();
            for (JSONObject c : b.ofStore("calls", r.store)) {
                if (groupId.isEmpty() || groupId.equals(c.getString("group_id"))) calls.add(c);
            }
            Collections.reverse(calls);
            JSONArray rows = new JSONArray();
            for (JSONObject c : Backend.page(calls, r)) {
                JSONObject row = new JSONObject();
                row.put("id", c.getIntValue("id"));
                row.put("group_id", c.getIntValue("group_id"));
                row.put("num", Backend.shownNumber(r.store, c.getIntValue("num")));
                row.put("ctime", c.getString("ctime"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        // Calls counted per hour when the range is one day or less, else per day.
        b.route("/m/index/callCount", Auth.MERCHANT, r -> {
            Date start = parseTime(r.str("start_time")), end = parseTime(r.str("end_time"));
            if (start == null || end == null || !end.after(start)) throw new Refusal(201, "bad_range");
            boolean hourly = end.getTime() - start.getTime() <= 24L * 3600 * 1000;
            List<Date> calls = new ArrayList<>();
            for (JSONObject c : b.ofStore("calls", r.store)) {
                Date t = parseTime(c.getString("ctime"));
                if (t != null) calls.add(t);
            }
            JSONArray rows = new JSONArray();
            Calendar from = Calendar.getInstance();
            from.setTime(start);
            while (from.getTime().before(end)) {
                Calendar to = (Calendar) from.clone();
                to.add(hourly ? Calendar.HOUR_OF_DAY : Calendar.DATE, 1);
                int count = 0;
                for (Date t : calls) {
                    if (!t.before(from.getTime()) && t.before(to.getTime()) && t.before(end)) count++;
                }
                JSONObject row = new JSONObject();
                row.put("x", hourly ? String.valueOf(from.get(Calendar.HOUR_OF_DAY)) : new SimpleDateFormat("MM-dd").format(from.getTime()));
                row.put("y", count);
                rows.add(row);
                from = to;
            }
            return Reply.ok(rows);
        });

        b.route("/m/index/getInfo", Auth.MERCHANT, r -> {
            JSONObject s = r.store;
            JSONObject data = new JSONObject();
            for (String field : new String[]{"status", "is_public", "is_zero", "num_len"}) data.put(field, s.getIntValue(field));
            for (String field : new String[]{"open_time", "key", "name", "thumb", "remark", "fans_url", "web_url", "tel",
                    "address", "coordinate", "country_code", "province_code", "city_code", "area_code"}) {
                data.put(field, s.getString(field) == null ? "" : s.getString(field));
            }
            data.put("country", regionName(b, s.getString("country_code"), r.lang));
            data.put("province", regionName(b, s.getString("province_code"), r.lang));
            data.put("city", regionName(b, s.getString("city_code"), r.lang));
            JSONArray chosen = s.getJSONArray("types");
            JSONArray types = new JSONArray();
            JSONArray categories = b.list("categories");
            for (int i = 0; i < categories.size(); i++) {
                types.add(categoryNode(categories.getJSONObject(i), 0, i, 0, chosen, r.lang));
            }
            data.put("type", types);
            return Reply.ok(data);
        });

        // Only the fields sent change; all are checked before any is kept.
        b.route("/m/index/setInfo", Auth.MERCHANT, r -> {
            Map<String, Object> changes = new HashMap<>();
            for (String field : new String[]{"status", "is_public", "is_zero", "num_len"}) {
                if (!r.has(field)) continue;
                int v = r.integer(field, -1);
                if (v < 0 || v > (field.equals("num_len") ? 6 : 1) || (field.equals("num_len") && v < 1)) throw new Refusal(201, "bad_value");
                changes.put(field, v);
            }
            for (String field : new String[]{"open_time", "name", "fans_url", "web_url", "tel", "remark", "area_code", "coordinate", "address"}) {
                if (r.has(field)) changes.put(field, r.str(field));
            }
            if (changes.containsKey("name") && r.str("name").isEmpty()) throw new Refusal(201, "missing");
            for (String field : new String[]{"country", "province", "city"}) {
                if (!r.has(field)) continue;
                String code = r.str(field);
                if (!code.isEmpty() && region(b, code) == null) throw new Refusal(201, "bad_value");
                changes.put(field + "_code", code);
            }
            r.store.putAll(changes);
            return Reply.ok(null);
        });

        // ids[]: a category's id (and for store type its group ids) followed by the chosen item ids.
        b.route("/m/index/setType", Auth.MERCHANT, r -> {
            List<String> ids = r.indexed("ids");
            JSONArray chosen = r.store.getJSONArray("types");
            boolean any = false;
            for (Object o : b.list("categories")) {
                JSONObject category = (JSONObject) o;
                if (!ids.contains(category.getString("id"))) continue;
                any = true;
                List<Integer> items = new ArrayList<>();
                leaves(category, items);
                List<Integer> picked = new ArrayList<>();
                for (Integer item : items) {
                    if (ids.contains(String.valueOf(item))) picked.add(item);
                }
                if (picked.size() > 10) throw new Refusal(202, "bad_value");
                chosen.removeAll(items);
                chosen.addAll(picked);
            }
            if (!any) throw new Refusal(201, "bad_value");
            return Reply.ok(null);
        });

        b.route("/m/index/setLogo", Auth.MERCHANT, r -> {
            StubServer.Upload image = r.files.get("image");
            if (image == null) throw new Refusal(201, "no_file");
            r.store.put("thumb", b.keepFile(image));
            return Reply.ok(null);
        });

        b.route("/m/index/getGroup", Auth.MERCHANT, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject g : Backend.page(b.ofStore("groups", r.store), r)) {
                JSONObject row = new JSONObject();
                row.put("id", g.getIntValue("id"));
                row.put("name", g.getString("name"));
                row.put("color", g.getString("color"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        // id: an own group's id to rename, else ("" included) a new group.
        b.route("/m/index/group", Auth.MERCHANT, r -> {
            String name = r.need("name"), color = r.need("color");
            if (!color.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) throw new Refusal(202, "bad_value");
            JSONObject group = b.ownOrNew("groups", r);
            group.putIfAbsent("num", 0);
            group.putIfAbsent("wait_num", 0);
            group.put("name", name);
            group.put("color", color);
            return Reply.ok(null);
        });

        b.route("/m/index/delGroup", Auth.MERCHANT, r -> {
            b.list("groups").remove(b.own("groups", r, "id"));
            return Reply.ok(null);
        });

        b.route("/m/user", Auth.MERCHANT, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject a : Backend.page(managers(b, r.store), r)) {
                JSONObject row = new JSONObject();
                row.put("id", a.getIntValue("id"));
                row.put("account", a.getString("account"));
                row.put("status", a.getIntValue("status"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        // id: an own manager's id to edit (an empty password keeps the old one), else a new manager.
        b.route("/m/user/add", Auth.MERCHANT, r -> {
            JSONObject manager = b.byId("accounts", r.integer("id", -1));
            if (manager == null || !managers(b, r.store).contains(manager)) {
                manager = new JSONObject();
                manager.put("store_id", r.store.getIntValue("id"));
                manager.put("password", r.need("password"));
                manager.put("account", "");
                manager.put("email", "");
                manager.put("role", "manager");
                manager.put("status", 0);
                manager.put("powers", new JSONArray());
                r.need("account");
            }
            String account = r.str("account");
            if (!account.isEmpty() && !account.equalsIgnoreCase(manager.getString("account"))) {
                for (JSONObject a : b.ofStore("accounts", r.store)) {
                    if (account.equalsIgnoreCase(a.getString("account"))) throw new Refusal(202, "account_taken");
                }
                manager.put("account", account);
            }
            if (!r.str("password").isEmpty()) manager.put("password", r.str("password"));
            if (!manager.containsKey("id")) b.add("accounts", manager);
            return Reply.ok(null);
        });

        b.route("/m/user/status", Auth.MERCHANT, r -> {
            JSONObject manager = manager(b, r, "user_id");
            int status = r.integer("status", -1);
            if (status != 0 && status != 1) throw new Refusal(201, "bad_value");
            manager.put("status", status);
            return Reply.ok(null);
        });

        b.route("/m/user/del", Auth.MERCHANT, r -> {
            b.list("accounts").remove(manager(b, r, "id"));
            return Reply.ok(null);
        });

        b.route("/m/user/power", Auth.MERCHANT, r -> {
            JSONArray powers = manager(b, r, "user_id").getJSONArray("powers");
            List<JSONObject> rights = new ArrayList<>();
            for (Object o : b.list("rights")) rights.add((JSONObject) o);
            JSONArray rows = new JSONArray();
            for (JSONObject right : Backend.page(rights, r)) {
                JSONObject row = new JSONObject();
                row.put("name", Backend.tr(right.get("name"), r.lang));
                row.put("label", right.getString("label"));
                row.put("checked", powers.contains(right.getString("label")) ? 1 : 0);
                rows.add(row);
            }
            return Reply.ok(rows);
        });

        // power[i]: the labels of the rights checked; the others are taken away.
        b.route("/m/user/editPower", Auth.MERCHANT, r -> {
            JSONObject manager = manager(b, r, "user_id");
            List<String> sent = r.indexed("power");
            JSONArray powers = new JSONArray();
            for (Object o : b.list("rights")) {
                String label = ((JSONObject) o).getString("label");
                if (sent.contains(label)) powers.add(label);
            }
            manager.put("powers", powers);
            return Reply.ok(null);
        });
    }

    private static JSONArray groupNumbers(Backend b, JSONObject store) {
        JSONArray list = new JSONArray();
        for (JSONObject g : b.ofStore("groups", store)) {
            JSONObject row = new JSONObject();
            row.put("group_id", g.getIntValue("id"));
            row.put("name", g.getString("name"));
            row.put("num", Backend.shownNumber(store, g.getIntValue("num")));
            row.put("wait_num", g.getIntValue("wait_num"));
            row.put("color", g.getString("color"));
            list.add(row);
        }
        return list;
    }

    private static List<JSONObject> managers(Backend b, JSONObject store) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : b.ofStore("accounts", store)) {
            if ("manager".equals(a.getString("role"))) rows.add(a);
        }
        return rows;
    }

    private static JSONObject manager(Backend b, Req r, String idKey) {
        JSONObject a = b.own("accounts", r, idKey);
        if (!"manager".equals(a.getString("role"))) throw new Refusal(300, "not_found");
        return a;
    }

    static JSONObject region(Backend b, String code) {
        for (Object o : b.list("regions")) {
            if (code.equals(((JSONObject) o).getString("ga_code"))) return (JSONObject) o;
        }
        return null;
    }

    private static String regionName(Backend b, String code, String lang) {
        JSONObject region = code == null || code.isEmpty() ? null : region(b, code);
        return region == null ? "" : Backend.tr(region.get("ga_name"), lang);
    }

    /** A category list, group or item as the app reads it; items carry checked for this store. */
    private static JSONObject categoryNode(JSONObject node, int parent, int type, int order, JSONArray chosen, String lang) {
        JSONObject row = new JSONObject();
        int id = node.getIntValue("id");
        String name = Backend.tr(node.get("name"), lang);
        row.put("id", id);
        row.put("name", name);
        row.put("label", name);
        row.put("key", String.valueOf(id));
        row.put("fid", parent);
        row.put("type", type);
        row.put("order", order);
        JSONArray children = node.getJSONArray("children");
        if (children != null) {
            JSONArray rows = new JSONArray();
            for (int i = 0; i < children.size(); i++) rows.add(categoryNode(children.getJSONObject(i), id, type, i, chosen, lang));
            row.put("children", rows);
        } else {
            row.put("checked", chosen.contains(id) ? 1 : 0);
        }
        return row;
    }

    private static void leaves(JSONObject node, List<Integer> ids) {
        JSONArray children = node.getJSONArray("children");
        if (children == null) {
            ids.add(node.getIntValue("id"));
            return;
        }
        for (int i = 0; i < children.size(); i++) leaves(children.getJSONObject(i), ids);
    }

    /** The app's "yyyy-MM-dd HH:mm"; the log's "yyyy-MM-dd HH:mm:ss"; a bare date. */
    private static Date parseTime(String text) {
        for (String pattern : Arrays.asList("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                if (text != null && text.length() == pattern.length()) return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
