/*
 * Stand-in for the app's backend server: the state in memory, the tokens, the envelope's reply
 * and the routing of a path to its endpoint (the endpoints are in AccountEndpoints,
 * StoreEndpoints and ContentEndpoints).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Backend {

    /** Who may call an endpoint: anyone, a logged-in merchant account, a logged-in customer, either. */
    enum Auth { NONE, MERCHANT, CUSTOMER, ANY }

    interface Handler {
        Reply handle(Req r);
    }

    /** The envelope {status, msg, token, data}. */
    static final class Reply {
        final int status;
        String msg;
        String token;
        final Object data;

        Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(200, "", data);
        }

        static Reply refused(int status, String msg) {
            return new Reply(status, msg, null);
        }
    }

    /** Thrown by an endpoint to refuse the input with a message (texts key). */
    static final class Refusal extends RuntimeException {
        final int status;
        final String key;

        Refusal(int status, String key) {
            super(key);
            this.status = status;
            this.key = key;
        }
    }

    /** One request: its parameters (query and body), files, language and the caller found from the token. */
    static final class Req {
        final Map<String, String> params;
        final Map<String, StubServer.Upload> files;
        final String lang;
        final String token;
        JSONObject account;
        JSONObject store;
        JSONObject user;

        Req(Map<String, String> params, Map<String, StubServer.Upload> files) {
            this.params = params;
            this.files = files;
            this.lang = str("lang").isEmpty() ? "EN" : str("lang");
            this.token = str("token");
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        /** The trimmed value, "" when absent; the app sends a null value as "null". */
        String str(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String need(String key) {
            String v = str(key);
            if (v.isEmpty()) throw new Refusal(201, "missing");
            return v;
        }

        int integer(String key, int fallback) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Values of indexed keys such as power[0], ids[3], in index order. */
        List<String> indexed(String name) {
            List<String> values = new ArrayList<>();
            for (int i = 0; i < 1000; i++) {
                String v = params.get(name + "[" + i + "]");
                if (v != null) values.add(v.trim());
            }
            return values;
        }
    }

    final JSONObject state;
    final String baseUrl;
    final Map<String, StubServer.Upload> files = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Auth> auths = new HashMap<>();
    private int fileCount;

    Backend(JSONObject state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
        if (state.getJSONObject("sms") == null) state.put("sms", new JSONObject());
        AccountEndpoints.register(this);
        StoreEndpoints.register(this);
        ContentEndpoints.register(this);
    }

    /** The data file: the one named, else the system property stubserver.data, else stubs/stubserver/state.json. */
    static JSONObject loadState(String dataFile) throws IOException {
        String name = dataFile != null ? dataFile : System.getProperty("stubserver.data", "stubs/stubserver/state.json");
        return JSON.parseObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
    }

    void route(String path, Auth auth, Handler handler) {
        handlers.put(path, handler);
        auths.put(path, auth);
    }

    Reply handle(String path, Map<String, String> params, Map<String, StubServer.Upload> uploads) {
        synchronized (state) {
            return handleLocked(path, new Req(params, uploads));
        }
    }

    private Reply handleLocked(String path, Req r) {
        String key = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        Handler handler = handlers.get(key);
        if (handler == null) return Reply.refused(404, text("no_endpoint", r.lang));
        Auth auth = auths.get(key);
        JSONObject session = sessions.get(r.token);
        if (session != null && "m".equals(session.getString("kind"))) {
            r.account = byId("accounts", session.getIntValue("id"));
            r.store = r.account == null ? null : byId("stores", r.account.getIntValue("store_id"));
        } else if (session != null) {
            r.user = byId("users", session.getIntValue("id"));
        }
        boolean merchant = r.account != null && r.store != null;
        if ((auth == Auth.MERCHANT && !merchant) || (auth == Auth.CUSTOMER && r.user == null)
                || (auth == Auth.ANY && !merchant && r.user == null)) {
            return Reply.refused(400, text("login_expired", r.lang));
        }
        try {
            Reply reply = handler.handle(r);
            if (reply.status == 200 && reply.msg.isEmpty()) reply.msg = text("ok", r.lang);
            return reply;
        } catch (Refusal refusal) {
            return Reply.refused(refusal.status, text(refusal.key, r.lang));
        }
    }

    // ---- tokens

    String newSession(String kind, int id) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject s = new JSONObject();
        s.put("kind", kind);
        s.put("id", id);
        sessions.put(token, s);
        return token;
    }

    void dropSession(String token) {
        sessions.remove(token);
    }

    // ---- state helpers

    JSONArray list(String name) {
        JSONArray a = state.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            state.put(name, a);
        }
        return a;
    }

    JSONObject byId(String listName, int id) {
        for (Object o : list(listName)) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    /** The store's own row of a list by the id sent, else a refusal. */
    JSONObject own(String listName, Req r, String idKey) {
        JSONObject o = byId(listName, r.integer(idKey, -1));
        if (o == null || o.getIntValue("store_id") != r.store.getIntValue("id")) throw new Refusal(300, "not_found");
        return o;
    }

    /** The store's row with the request's id, else a new row of the store added to the list. */
    JSONObject ownOrNew(String listName, Req r) {
        JSONObject o = byId(listName, r.integer("id", -1));
        if (o == null || o.getIntValue("store_id") != r.store.getIntValue("id")) {
            o = new JSONObject();
            o.put("store_id", r.store.getIntValue("id"));
            add(listName, o);
        }
        return o;
    }

    List<JSONObject> ofStore(String listName, JSONObject store) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : list(listName)) {
            if (((JSONObject) o).getIntValue("store_id") == store.getIntValue("id")) rows.add((JSONObject) o);
        }
        return rows;
    }

    JSONObject add(String listName, JSONObject row) {
        int max = 0;
        for (Object o : list(listName)) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        row.put("id", max + 1);
        list(listName).add(row);
        return row;
    }

    /** Page pageon (from 1) of 10 rows. */
    static <T> List<T> page(List<T> rows, Req r) {
        int from = (Math.max(1, r.integer("pageon", 1)) - 1) * 10;
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    /** A text of the data file's "texts", or a {EN, CN, TW} value, in the request's language. */
    String text(String key, String lang) {
        return tr(state.getJSONObject("texts").get(key), lang);
    }

    static String tr(Object value, String lang) {
        if (value instanceof JSONObject) {
            JSONObject t = (JSONObject) value;
            return t.containsKey(lang) ? t.getString(lang) : t.getString("EN");
        }
        return value == null ? "" : value.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an uploaded file and answers the address it is served at. */
    String keepFile(StubServer.Upload upload) {
        String name = (++fileCount) + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload);
        return baseUrl + "/files/" + name;
    }

    /** The store's number as shown: zero-padded to its number length when it asks for it. */
    static String shownNumber(JSONObject store, int num) {
        return store.getIntValue("is_zero") == 1 ? String.format("%0" + store.getIntValue("num_len") + "d", num) : String.valueOf(num);
    }

    String shareUrl(String storeId) {
        try {
            JSONObject store = byId("stores", Integer.parseInt(String.valueOf(storeId)));
            return store == null ? null : baseUrl + "/stub/store?id=" + store.getIntValue("id");
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The page the share link opens: the store's name and the number each group is at. */
    String sharePage(String storeId) {
        if (shareUrl(storeId) == null) return null;
        JSONObject store = byId("stores", Integer.parseInt(storeId));
        StringBuilder page = new StringBuilder("<html><body><h1>").append(escape(store.getString("name"))).append("</h1>");
        for (JSONObject g : ofStore("groups", store)) {
            page.append("<p>").append(escape(g.getString("name"))).append(": ").append(shownNumber(store, g.getIntValue("num"))).append("</p>");
        }
        return page.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
