/*
 * Runs the merchant login model, and a raw BaseApi request, against the server with callbacks that
 * record the parsed bean. A good login stores its token in UserSession, and the following password
 * change is accepted. A wrong password leaves the token empty and toasts the server's msg. A bogus
 * token makes the change answer 400 and triggers onLoginExpired, which clears the stored islogin
 * flag.
 */
package com.dalsalix.dengdeng_login.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.util.UserSession;
import com.dalsalix.dengdeng_login.model.data.ServerLoginBean;
import com.dalsalix.dengdeng_server.host.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The merchant login through BaseApi, HttpRequest, OkHttpEngine and BaseHttpCallback to the stand-in. */
public class ServerLoginModelTest extends AppTestBase {

    /**
     * Records the bean passed to onSuccess and whether onLoginExpired ran; handleError throws an
     * AssertionError carrying the cause.
     */
    static class Answer<D extends BaseBean> extends BaseHttpCallback<D> {
        D bean;
        boolean expired;

        @Override
        public void onSuccess(D data) {
            bean = data;
        }

        @Override
        public void handleError(Exception e) {
            throw new AssertionError("no answer", e);
        }

        @Override
        public void onLoginExpired() {
            expired = true;
        }
    }

    /**
     * Concrete subclasses fix the type argument in their declarations, where reflection on the
     * generic superclass can read it.
     */
    static class LoginAnswer extends Answer<ServerLoginBean> {
    }

    static class PlainAnswer extends Answer<BaseBean> {
    }

    private Answer<ServerLoginBean> login(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "100100");
        map.put("account", "owner@noodle.example");
        map.put("password", password);
        final Answer<ServerLoginBean> answer = new LoginAnswer();
        new ServerLoginModel(this).doLogin(map, answer);
        // Polls for up to 30 seconds for onSuccess. A refused login also arrives here, as a bean
        // with a non-200 status.
        assertTrue(host.waitUntil(() -> answer.bean != null));
        return answer;
    }

    private Answer<BaseBean> changePassword() {
        final Map<String, Object> map = new HashMap<>();
        map.put("opwd", "queue123");
        map.put("npwd", "queue456");
        final Answer<BaseBean> answer = new PlainAnswer();
        // An anonymous BaseApi subclass whose instance initializer builds and sends the request,
        // reaching getHttpUtils from inside the subclass.
        new BaseApi(this) {
            {
                getHttpUtils().url("https://www.app.example/m/user/pwd").params(map).execute(answer);
            }
        };
        assertTrue(host.waitUntil(() -> answer.bean != null));
        return answer;
    }

    @Test
    public void loginKeepsTheTokenAndSendsItWithTheNextRequest() {
        Answer<ServerLoginBean> answer = login("queue123");
        assertEquals(200, answer.bean.getStatus());
        assertEquals(answer.bean.getToken(), UserSession.getToken());
        // The change succeeds only if the request carries the token the login saved.
        assertEquals(200, changePassword().bean.getStatus());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Answer<ServerLoginBean> answer = login("wrong-password");
        assertNotEquals(200, answer.bean.getStatus());
        assertEquals(answer.bean.getMsg(), ShadowToast.getTextOfLatestToast());
        // After a refused login the token is still the empty string.
        assertEquals("", UserSession.getToken());
    }

    @Test
    public void unknownTokenMarksTheLoginExpired() {
        // Marks the session as logged in with a token the server does not know.
        UserSession.setLoggedIn(true);
        UserSession.setToken("not-a-token");
        Answer<BaseBean> answer = changePassword();
        assertEquals(400, answer.bean.getStatus());
        assertTrue(answer.expired);
        // The default is true, so false here can only come from a stored false under islogin.
        assertFalse(UserSession.getPrefs(host.app()).getBoolean("islogin", true));
    }
}
