/*
 * Stand-in for the app's backend server: accounts. Merchant login, register, password and e-mail,
 * logout, the release check; customer login, phone registration with SMS codes, passwords.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

import stubserver.Backend.Auth;
import stubserver.Backend.Refusal;
import stubserver.Backend.Reply;
import stubserver.Backend.Req;

final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(final Backend b) {
        b.route("/m/init/sysUpdate", Auth.NONE, r -> {
            String device = r.str("device_token");
            if (!device.isEmpty()) {
                JSONArray devices = b.list("devices");
                for (int i = devices.size() - 1; i >= 0; i--) {
                    if (device.equals(devices.getJSONObject(i).getString("device_token"))) devices.remove(i);
                }
                JSONObject d = new JSONObject();
                d.put("device_token", device);
                d.put("sys_type", r.str("sys_type"));
                d.put("account_id", r.account == null ? 0 : r.account.getIntValue("id"));
                d.put("ctime", Backend.now());
                devices.add(d);
            }
            JSONObject release = b.state.getJSONObject("release");
            JSONObject data = new JSONObject();
            data.put("version", release.getString("version"));
            data.put("tip_text", Backend.tr(release.get("tip_text"), r.lang));
            data.put("is_force", release.getIntValue("is_force"));
            return Reply.ok(data);
        });

        b.route("/m/login", Auth.NONE, r -> {
            String key = r.need("key"), account = r.need("account"), password = r.need("password");
            JSONObject store = storeByKey(b, key);
            if (store == null) throw new Refusal(201, "no_store");
            JSONObject found = null;
            for (JSONObject a : b.ofStore("accounts", store)) {
                if (a.getString("account").equalsIgnoreCase(account)) found = a;
            }
            if (found == null || !found.getString("password").equals(password)) throw new Refusal(201, "wrong_login");
            if (found.getIntValue("status") == 1) throw new Refusal(202, "locked");
            int storeId = store.getIntValue("id");
            JSONObject data = new JSONObject();
            data.put("merchant_id", storeId);
            data.put("key", store.getString("key"));
            data.put("QRcode", b.baseUrl + "/stub/qr?store=" + storeId);
            data.put("shareUrl", b.shareUrl(String.valueOf(storeId)));
            data.put("shareTitle", store.getString("name"));
            data.put("shareContent", String.format(b.text("share_content", r.lang), store.getString("name")));
            Reply reply = Reply.ok(data);
            reply.token = b.newSession("m", found.getIntValue("id"));
            return reply;
        });

        b.route("/m/login/register", Auth.NONE, r -> {
            String email = r.need("email"), password = r.need("password"), key = r.need("key"), name = r.need("merchant_name");
            if (!password.equals(r.str("rpassword"))) throw new Refusal(201, "pwd_differ");
            if (storeByKey(b, key) != null) throw new Refusal(202, "key_taken");
            for (Object o : b.list("accounts")) {
                JSONObject a = (JSONObject) o;
                if ("owner".equals(a.getString("role")) && (email.equalsIgnoreCase(a.getString("account")) || email.equalsIgnoreCase(a.getString("email")))) {
                    throw new Refusal(203, "account_taken");
                }
            }
            JSONObject store = new JSONObject();
            store.put("key", key);
            store.put("name", name);
            store.put("status", 1);
            store.put("is_public", 1);
            store.put("is_zero", 0);
            store.put("num_len", 3);
            for (String field : new String[]{"open_time", "thumb", "remark", "fans_url", "web_url", "tel", "country_code",
                    "province_code", "city_code", "area_code", "coordinate", "address"}) {
                store.put(field, "");
            }
            store.put("types", new JSONArray());
            store.put("introduction", new JSONArray());
            b.add("stores", store);
            JSONObject account = new JSONObject();
            account.put("store_id", store.getIntValue("id"));
            account.put("account", email);
            account.put("email", email.contains("@") ? email : "");
            account.put("password", password);
            account.put("role", "owner");
            account.put("status", 0);
            account.put("powers", new JSONArray());
            b.add("accounts", account);
            mail(b, email, "register");
            return new Reply(200, b.text("registered", r.lang), null);
        });

        b.route("/m/login/findPwd", Auth.NONE, r -> {
            String email = r.need("email"), code = r.need("code"), key = r.str("key");
            for (Object o : b.list("accounts")) {
                JSONObject a = (JSONObject) o;
                JSONObject store = b.byId("stores", a.getIntValue("store_id"));
                if ((email.equalsIgnoreCase(a.getString("email")) || email.equalsIgnoreCase(a.getString("account")))
                        && (key.isEmpty() || (store != null && key.equals(store.getString("key"))))) {
                    // the typed code is the account's store code
                    if (store == null || !code.equals(store.getString("key"))) throw new Refusal(202, "no_store");
                    mail(b, email, "reset");
                    return new Reply(200, b.text("mail_sent", r.lang), null);
                }
            }
            throw new Refusal(201, "unknown_email");
        });

        b.route("/m/user/pwd", Auth.MERCHANT, r -> changePassword(r, r.account));

        b.route("/m/user/logout", Auth.MERCHANT, r -> {
            b.dropSession(r.token);
            return Reply.ok(null);
        });

        b.route("/m/user/email", Auth.MERCHANT, r -> {
            String email = r.need("email"), pwd = r.need("pwd");
            if (!r.account.getString("password").equals(pwd)) throw new Refusal(201, "wrong_pwd");
            if (!email.contains("@")) throw new Refusal(202, "bad_value");
            for (Object o : b.list("accounts")) {
                JSONObject a = (JSONObject) o;
                if (a != r.account && email.equalsIgnoreCase(a.getString("email"))) throw new Refusal(203, "email_taken");
            }
            r.account.put("email", email);
            return Reply.ok(null);
        });

        b.route("/u/login", Auth.NONE, r -> {
            JSONObject user = userByPhone(b, r.need("account"));
            if (user == null || !user.getString("password").equals(r.need("password"))) throw new Refusal(201, "wrong_login");
            JSONObject data = new JSONObject();
            data.put("id", user.getIntValue("id"));
            data.put("account", user.getString("account"));
            data.put("name", user.getString("name"));
            Reply reply = Reply.ok(data);
            reply.token = b.newSession("u", user.getIntValue("id"));
            return reply;
        });

        b.route("/u/user/getInfo", Auth.CUSTOMER, r -> {
            JSONObject data = new JSONObject();
            for (String field : new String[]{"id", "name", "account", "back_img", "thumb"}) data.put(field, r.user.get(field));
            return Reply.ok(data);
        });

        b.route("/u/init", Auth.NONE, r -> {
            JSONArray countries = new JSONArray();
            for (Object o : b.list("countries")) {
                JSONObject c = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("ga_name", Backend.tr(c.get("ga_name"), r.lang));
                row.put("tel_code", c.getString("tel_code"));
                row.put("ga_code", c.getString("ga_code"));
                countries.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("country", countries);
            return Reply.ok(data);
        });

        b.route("/u/login/checkTel", Auth.NONE, r -> {
            if (userByPhone(b, r.need("account")) != null) throw new Refusal(201, "phone_taken");
            return Reply.ok(null);
        });

        b.route("/u/login/getCode", Auth.NONE, r -> {
            String phone = r.need("account"), type = r.str("type");
            boolean known = userByPhone(b, phone) != null;
            if (type.startsWith("find") && !known) throw new Refusal(201, "phone_unknown");
            if (!type.startsWith("find") && known) throw new Refusal(202, "phone_taken");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sms(b, phone, code, type, String.format(b.text("code_text", r.lang), code));
            return new Reply(200, b.text("code_sent", r.lang), null);
        });

        b.route("/u/login/register", Auth.NONE, r -> {
            String phone = r.need("account"), code = r.need("code"), password = r.need("password");
            useCode(b, phone, code, false);
            if (userByPhone(b, phone) != null) throw new Refusal(202, "phone_taken");
            JSONObject user = new JSONObject();
            user.put("account", phone);
            user.put("tel_prefix", r.str("tel_prefix"));
            user.put("ga_code", r.str("ga_code"));
            user.put("password", password);
            user.put("name", phone);
            user.put("back_img", "");
            user.put("thumb", "");
            b.add("users", user);
            return Reply.ok(null);
        });

        b.route("/u/login/findPwd", Auth.NONE, r -> {
            String phone = r.need("account"), code = r.need("code");
            JSONObject user = userByPhone(b, phone);
            if (user == null) throw new Refusal(201, "phone_unknown");
            useCode(b, phone, code, true);
            String password = "qn" + String.format("%06d", RANDOM.nextInt(1000000));
            user.put("password", password);
            sms(b, phone, null, "password", String.format(b.text("new_pwd_text", r.lang), password));
            return new Reply(200, b.text("new_pwd_sent", r.lang), null);
        });

        b.route("/u/user/pwd", Auth.CUSTOMER, r -> changePassword(r, r.user));
    }

    private static Reply changePassword(Req r, JSONObject who) {
        String opwd = r.need("opwd"), npwd = r.need("npwd");
        if (!who.getString("password").equals(opwd)) throw new Refusal(201, "wrong_pwd");
        who.put("password", npwd);
        return Reply.ok(null);
    }

    private static JSONObject storeByKey(Backend b, String key) {
        for (Object o : b.list("stores")) {
            if (key.equals(((JSONObject) o).getString("key"))) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject userByPhone(Backend b, String phone) {
        for (Object o : b.list("users")) {
            if (phone.equals(((JSONObject) o).getString("account"))) return (JSONObject) o;
        }
        return null;
    }

    /** What the phone receives; the last message per phone is kept. */
    private static void sms(Backend b, String phone, String code, String type, String text) {
        JSONObject sms = new JSONObject();
        sms.put("phone", phone);
        sms.put("code", code);
        sms.put("type", type);
        sms.put("text", text);
        sms.put("used", false);
        sms.put("ctime", Backend.now());
        // No text message is sent here: the message only replaces the phone's entry in the state's
        // sms map, so a newer code for the same phone makes useCode refuse the older one.
        b.state.getJSONObject("sms").put(phone, sms);
    }

    /** The code must be the phone's last one, unused, sent for the same purpose (find* or register). */
    private static void useCode(Backend b, String phone, String code, boolean find) {
        JSONObject sms = b.state.getJSONObject("sms").getJSONObject(phone);
        if (sms == null || sms.getBooleanValue("used") || !code.equals(sms.getString("code"))
                || sms.getString("type").startsWith("find") != find) {
            throw new Refusal(203, "wrong_code");
        }
        sms.put("used", true);
    }

    private static void mail(Backend b, String to, String kind) {
        JSONObject mail = new JSONObject();
        mail.put("to", to);
        mail.put("kind", kind);
        mail.put("ctime", Backend.now());
        // No e-mail goes out here; the mail is only appended to the state's mails list, and
        // nothing else in this file reads that list.
        b.list("mails").add(mail);
    }
}
