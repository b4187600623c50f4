/*
 * Keeps single sign-on sessions in memory. A password login or a source-code login goes through
 * the user service, and on success open() stores a Session under a random UUID token and records a
 * login entry. Three maps share this state: live sessions by token, the open login entry by token,
 * and each user's login list in arrival order. Destroying a session removes it from the first two
 * maps and stamps the logout time, while the history list keeps the entry. The constructor gives
 * the user service a token-to-userId lookup backed by the live map.
 */
package com.seldara.sep.bp.sso.facade.impl;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.sso.bean.Auth;
import com.seldara.sep.bp.sso.bean.Session;
import com.seldara.sep.bp.sso.bean.SessionHisDto;
import com.seldara.sep.bp.sso.bean.User;
import com.seldara.sep.bp.sso.facade.SSOService;
import com.seldara.sep.bp.sso.param.LastSearchParam;
import com.seldara.sep.bp.sso.param.SessionCheckParam;
import com.seldara.sep.bp.sso.param.SessionCreateParam;
import com.seldara.sep.bp.sso.param.SessionCreateParamByCode;
import com.seldara.sep.bp.sso.param.SessionSearchParam;
import com.seldara.sep.bp.user.param.UserAuthParam;
import com.seldara.sep.bp.user.param.UserGetBySourceParam;
import com.seldara.sep.bp.user.param.UserGetParam;
import com.seldara.sep.bp.user.service.impl.UserServiceImpl;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.Context;

import org.apache.commons.lang3.StringUtils;

/**
 * 单点登录会话服务：会话和登录历史存于内存，会话token通过请求头TOKEN_HEADER标识当前用户
 */
public class SSOServiceImpl implements SSOService {

    /** 携带SSO会话token的请求头名 */
    public static final String TOKEN_HEADER = "X-SSO-Token";

    /**
     * The 32-character alphabet leaves out I, O, 0 and 1, so characters that look alike in the
     * image are never drawn.
     */
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /**
     * An entry lives from open() until destroySession removes it; nothing in this class removes
     * entries by age.
     */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** 在线会话的登录记录：token -> 记录，注销时写入注销时间 */
    private final Map<String, SessionHisDto> logins = new ConcurrentHashMap<>();

    /** 登录历史：userId -> 按时间先后的记录 */
    private final Map<String, List<SessionHisDto>> history = new ConcurrentHashMap<>();

    /**
     * A single SecureRandom supplies every colour, line position and code character drawn by
     * verifyCode.
     */
    private final Random random = new SecureRandom();

    private final UserServiceImpl userService;

    /**
     * Filled by JAX-RS context injection; open() reads the client address from it, so logins must
     * run inside a request.
     */
    @Context
    private HttpServletRequest request;

    /**
     * Wiring happens at construction. After this, the user service can resolve a token to a userId
     * at any time.
     */
    public SSOServiceImpl(UserServiceImpl userService) {
        this.userService = userService;
        // The lookup reads the live map, so it returns null for unknown or already destroyed
        // tokens.
        userService.setSessionLookup(token -> {
            Session session = sessions.get(token);
            return session == null ? null : session.getUserId();
        });
    }

    @Override
    public Result<Auth> createSession(SessionCreateParam param) {
        if (param == null) {
            return Result.fail("用户名和密码不能为空");
        }
        // Name, password and source platform are passed on unchecked; blank-field rules are left
        // to the user service's auth call.
        UserAuthParam auth = new UserAuthParam();
        auth.setUserName(param.getUserName());
        auth.setPassword(param.getPassword());
        auth.setSourcePlat(param.getSourcePlat());
        return open(userService.auth(auth));
    }

    @Override
    public Result<Auth> createSession(SessionCreateParamByCode param) {
        // A blank code is refused before any lookup. Otherwise the code is passed on as the user's
        // ID within the source platform.
        if (param == null || StringUtils.isBlank(param.getCode())) {
            return Result.fail("用户编码不能为空");
        }
        UserGetBySourceParam source = new UserGetBySourceParam();
        source.setSourcePlat(param.getSourcePlat());
        source.setSourceUserId(param.getCode());
        return open(userService.getBySource(source));
    }

    /**
     * 为鉴权通过的用户创建会话并记录登录历史
     */
    private Result<Auth> open(Result<com.seldara.sep.bp.user.entity.User> found) {
        // A failed lookup's message is passed through unchanged; for example, a password error
        // from auth reaches the caller as is.
        if (!Result.SUCCESS.equals(found.getStatus())) {
            return Result.fail(found.getMsg());
        }
        // Only an explicit false blocks login; a null enable flag counts as enabled.
        if (Boolean.FALSE.equals(found.getData().getEnable())) {
            return Result.fail("用户已停用");
        }
        Session session = new Session();
        // Each login gets a fresh token, so one user can hold several sessions at once.
        session.setToken(UUID.randomUUID().toString());
        session.setUserId(found.getData().getUserId());
        session.setUserName(found.getData().getUserName());
        session.setCreateTime(new Date());
        session.setLastTime(session.getCreateTime());
        session.setClientIp(request.getRemoteAddr());
        // The history entry reuses the session's time and IP, so the session and its login record
        // always agree.
        SessionHisDto his = new SessionHisDto();
        his.setUserId(session.getUserId());
        his.setLoginTime(session.getCreateTime());
        his.setClientIp(session.getClientIp());
        sessions.put(session.getToken(), session);
        logins.put(session.getToken(), his);
        // computeIfAbsent on the concurrent map creates each user's list once. The copy-on-write
        // list lets last() read while new logins append in order.
        history.computeIfAbsent(session.getUserId(), k -> new CopyOnWriteArrayList<>()).add(his);
        Auth auth = new Auth();
        auth.setToken(session.getToken());
        auth.setUser(toSsoUser(found.getData()));
        return Result.success(auth);
    }

    private static User toSsoUser(com.seldara.sep.bp.user.entity.User user) {
        User ssoUser = new User();
        ssoUser.setUserId(user.getUserId());
        ssoUser.setUserName(user.getUserName());
        ssoUser.setName(user.getName());
        return ssoUser;
    }

    @Override
    public Result<Boolean> destorySession(SessionSearchParam param) {
        // The null checks come first because a ConcurrentHashMap throws on a null key.
        Session session = param == null || param.getToken() == null ? null : sessions.remove(param.getToken());
        if (session == null) {
            return Result.fail("会话不存在或已失效");
        }
        // The entry leaves the open map, but the same object stays in the user's history list, so
        // history now records when the session ended.
        logins.remove(param.getToken()).setLogoutTime(new Date());
        return Result.success(true);
    }

    @Override
    public Result<Session> getSession(SessionSearchParam param) {
        // The stored Session object itself is handed to Result.success.
        Session session = param == null || param.getToken() == null ? null : sessions.get(param.getToken());
        return session == null ? Result.<Session>fail("会话不存在或已失效") : Result.success(session);
    }

    @Override
    public Result<Boolean> checkToken(SessionCheckParam param) {
        // Always returns success; validity is in the data. An unknown token gives success with
        // false, whereas getSession returns a failure.
        return Result.success(param != null && param.getToken() != null && sessions.containsKey(param.getToken()));
    }

    @Override
    public Result<Boolean> updateSessionLastTime(SessionSearchParam param) {
        Session session = param == null || param.getToken() == null ? null : sessions.get(param.getToken());
        if (session == null) {
            return Result.fail("会话不存在或已失效");
        }
        session.setLastTime(new Date());
        return Result.success(true);
    }

    @Override
    public Result<User> getUser(SessionSearchParam param) {
        Session session = param == null || param.getToken() == null ? null : sessions.get(param.getToken());
        if (session == null) {
            return Result.fail("会话不存在或已失效");
        }
        // The user is reloaded by the session's userId, so name changes made after login appear. A
        // failed reload passes its message through.
        UserGetParam get = new UserGetParam();
        get.setUserId(session.getUserId());
        Result<com.seldara.sep.bp.user.entity.User> user = userService.get(get);
        return Result.SUCCESS.equals(user.getStatus()) ? Result.success(toSsoUser(user.getData()))
                : Result.<User>fail(user.getMsg());
    }

    @Override
    public void verifyCode(Integer width, Integer height, Integer codeCount, Integer lineCount,
            HttpServletRequest request, HttpServletResponse response) {
        // Missing or non-positive values fall back to 80x30 with 4 characters. The line count may
        // be 0, which draws no noise lines; only negatives fall back to 4.
        int w = width == null || width <= 0 ? 80 : width;
        int h = height == null || height <= 0 ? 30 : height;
        int count = codeCount == null || codeCount <= 0 ? 4 : codeCount;
        int lines = lineCount == null || lineCount < 0 ? 4 : lineCount;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        // Line colour components stay below 200 so the lines show against the white fill.
        for (int i = 0; i < lines; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        // Font size is three quarters of the height: the default 30 gives 90/4 = 22 in integer
        // division.
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h * 3 / 4));
        StringBuilder code = new StringBuilder();
        // Characters use components below 150, darker than the lines. Each starts at i*w/count+2:
        // at width 80 with 4 characters that is x = 2, 22, 42, 62, on baseline h*4/5 = 24.
        for (int i = 0; i < count; i++) {
            char c = CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length()));
            code.append(c);
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(String.valueOf(c), i * w / count + 2, h * 4 / 5);
        }
        g.dispose();
        try {
            // The code text goes out in a response header before the PNG body; nothing in this
            // class stores it.
            response.setHeader("X-Verify-Code", code.toString());
            response.setContentType("image/png");
            ImageIO.write(image, "png", response.getOutputStream());
            response.flushBuffer();
        } catch (Exception e) {
            // Any write failure is rethrown unchecked with its cause attached.
            throw new IllegalStateException("验证码图片输出失败", e);
        }
    }

    @Override
    public Result<String> getUUID() {
        return Result.success(UUID.randomUUID().toString());
    }

    @Override
    public Result<Object> heartbeat() {
        // Returns the server's current time and touches no session.
        return Result.success(new Date());
    }

    @Override
    public Result<SessionHisDto> last(LastSearchParam param) {
        // 上一次登录：最近一次（通常是本次）登录之前的那条记录
        List<SessionHisDto> his = param == null || param.getUserId() == null ? null : history.get(param.getUserId());
        // History is kept in insertion order and keeps destroyed logins. For a list [A, B, C] the
        // result is B; fewer than two entries give a failure.
        if (his == null || his.size() < 2) {
            return Result.fail("没有上一次登录记录");
        }
        return Result.success(his.get(his.size() - 2));
    }
}
