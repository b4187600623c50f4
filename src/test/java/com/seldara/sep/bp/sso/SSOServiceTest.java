/*
 * Exercises single sign-on: password and code logins, token checks, session reads and teardown,
 * last-login data, verify-code images, and utility calls. Users are created through the user
 * service with source platform "poll" plus the run suffix S. The login helper uses the same
 * platform. Token-bearing clients come from UserServiceTest.as. They show that a destroyed session
 * stops resolving the current user on later requests.
 */
package com.seldara.sep.bp.sso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.sso.bean.Auth;
import com.seldara.sep.bp.sso.facade.SSOService;
import com.seldara.sep.bp.sso.param.LastSearchParam;
import com.seldara.sep.bp.sso.param.SessionCheckParam;
import com.seldara.sep.bp.sso.param.SessionCreateParam;
import com.seldara.sep.bp.sso.param.SessionCreateParamByCode;
import com.seldara.sep.bp.user.UserServiceTest;
import com.seldara.sep.bp.user.entity.User;
import com.seldara.sep.bp.user.service.UserService;

public class SSOServiceTest extends SepTestBase {

    private static final String S = UUID.randomUUID().toString().substring(0, 8);

    private final SSOService sso = bp(SSOService.class);

    private final UserService users = bp(UserService.class);

    /**
     * sourceUserId may be null. When it is set, it serves as the code for code login on the "poll"
     * platform.
     */
    private User addUser(String userName, String sourceUserId) throws Exception {
        User u = new User();
        u.setUserName(userName + S);
        u.setName("N" + userName);
        u.setPassword("pw");
        u.setSourcePlat("poll");
        u.setSourceUserId(sourceUserId);
        return users.add(u).getData();
    }

    /**
     * Returns the whole Result so that tests can assert failed logins as well.
     */
    private Result<Auth> login(String userName, String password) {
        SessionCreateParam p = new SessionCreateParam();
        p.setUserName(userName);
        p.setPassword(password);
        p.setSourcePlat("poll");
        return sso.createSession(p);
    }

    private static SessionCheckParam token(String token) {
        SessionCheckParam p = new SessionCheckParam();
        p.setToken(token);
        return p;
    }

    @Test
    public void sessionLifecycle() throws Exception {
        User u = addUser("sso", null);
        assertEquals(Result.FAIL, login(u.getUserName(), "bad").getStatus());
        Auth auth = login(u.getUserName(), "pw").getData();
        assertEquals(u.getUserId(), auth.getUser().getUserId());
        String token = auth.getToken();

        // This client sends the token header, so getCurrentUser resolves the user from the
        // session.
        UserService mine = UserServiceTest.as(token, UserService.class);
        assertEquals(u.getUserId(), mine.getCurrentUser().getData().getUserId());
        assertTrue(sso.checkToken(token(token)).getData());
        assertEquals(u.getUserName(), sso.getSession(token(token)).getData().getUserName());
        assertEquals(Result.SUCCESS, sso.updateSessionLastTime(token(token)).getStatus());
        // addUser stores the name as "N" plus the given name, giving "Nsso".
        assertEquals("Nsso", sso.getUser(token(token)).getData().getName());

        assertTrue(sso.destorySession(token(token)).getData());
        // After destroySession, the same token no longer checks and the token client loses its
        // user.
        assertFalse(sso.checkToken(token(token)).getData());
        assertEquals(Result.FAIL, mine.getCurrentUser().getStatus());
        assertEquals(Result.FAIL, sso.getSession(token("no-such-token")).getStatus());
        // The plain client is expected to have no current user.
        assertEquals(Result.FAIL, users.getCurrentUser().getStatus());
    }

    @Test
    public void loginBySourceCode() throws Exception {
        User u = addUser("code", "c" + S);
        SessionCreateParamByCode p = new SessionCreateParamByCode();
        p.setSourcePlat("poll");
        // The code matches the sourceUserId given at creation.
        p.setCode("c" + S);
        assertEquals(u.getUserId(), sso.createSession(p).getData().getUser().getUserId());
        // 停用的用户不能登录
        u.setEnable(false);
        // Once the user is disabled, both code login and password login fail.
        users.mod(u);
        assertEquals(Result.FAIL, sso.createSession(p).getStatus());
        assertEquals(Result.FAIL, login(u.getUserName(), "pw").getStatus());
    }

    @Test
    public void lastLogin() throws Exception {
        User u = addUser("last", null);
        String first = login(u.getUserName(), "pw").getData().getToken();
        // Destroying the first session should record a logout time, which the last-login query is
        // expected to report after a second login.
        sso.destorySession(token(first));
        login(u.getUserName(), "pw");
        LastSearchParam p = new LastSearchParam();
        p.setUserId(u.getUserId());
        assertNotNull(sso.last(p).getData().getLogoutTime());
    }

    @Test
    public void verifyCode() throws Exception {
        Response r = target("/sso/session/verifyCode").queryParam("codeCount", 5).request().get();
        // codeCount 5 yields a 5-character code in the header, next to an image expected to be 80
        // pixels wide.
        assertEquals(5, r.getHeaderString("X-Verify-Code").length());
        BufferedImage image = ImageIO.read(r.readEntity(InputStream.class));
        assertEquals(80, image.getWidth());
    }

    @Test
    public void uuidAndHeartbeat() {
        // 36 is the length of the standard hyphenated UUID text.
        assertEquals(36, sso.getUUID().getData().length());
        assertNotNull(sso.heartbeat().getData());
    }
}
