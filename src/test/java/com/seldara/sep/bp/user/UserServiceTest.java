/*
 * Covers users, organizations and user-organization bindings: CRUD, authentication, passwords,
 * business-rule and role bindings, organization trees and head uploads. Most calls go through
 * service clients. Calls that act on the current user go through a token-bearing proxy built by
 * as() from a login() token, and SSOServiceTest reuses both helpers. The run suffix S keeps user
 * names unique, so queries by extension field or rule pattern match only this run's users.
 */
package com.seldara.sep.bp.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.ws.rs.core.Form;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.junit.jupiter.api.Test;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.param.FileIdParam;
import com.seldara.sep.bp.file.service.FileService;
import com.seldara.sep.bp.sso.facade.SSOService;
import com.seldara.sep.bp.sso.facade.impl.SSOServiceImpl;
import com.seldara.sep.bp.sso.param.SessionCreateParam;
import com.seldara.sep.bp.user.entity.Organization;
import com.seldara.sep.bp.user.entity.User;
import com.seldara.sep.bp.user.entity.UserOrg;
import com.seldara.sep.bp.user.param.*;
import com.seldara.sep.bp.user.service.OrganizationService;
import com.seldara.sep.bp.user.service.UserOrgService;
import com.seldara.sep.bp.user.service.UserService;

public class UserServiceTest extends SepTestBase {

    private static final String S = UUID.randomUUID().toString().substring(0, 8);

    private final UserService users = bp(UserService.class);

    private final OrganizationService orgs = bp(OrganizationService.class);

    private final UserOrgService userOrgs = bp(UserOrgService.class);

    /** 带SSO会话token请求头的类型化客户端 */
    public static <T> T as(String token, Class<T> service) {
        // The token goes under the header name the SSO implementation reads. Each call on the
        // proxy then carries it.
        MultivaluedMap<String, Object> headers = new MultivaluedHashMap<>();
        headers.add(SSOServiceImpl.TOKEN_HEADER, token);
        // newResource builds a JAX-RS client proxy for the service interface. false keeps the
        // interface's own @Path, with no cookies and an empty form.
        return WebResourceFactory.newResource(service, target(""), false, headers, Collections.emptyList(), new Form());
    }

    public static String login(String userName, String password) {
        SessionCreateParam p = new SessionCreateParam();
        p.setUserName(userName);
        p.setPassword(password);
        // Unlike SSOServiceTest, no source platform is set, which matches users created without
        // one here.
        return bp(SSOService.class).createSession(p).getData().getToken();
    }

    private User addUser(String userName) throws Exception {
        User u = new User();
        u.setUserName(userName + S);
        u.setName("N" + userName);
        u.setPassword("pw");
        // No source platform is set, so the service fills in its default ("self").
        return users.add(u).getData();
    }

    /**
     * Fills userId on any UserGetParam subtype and returns it typed for direct use.
     */
    private static <P extends UserGetParam> P userParam(P p, String userId) {
        p.setUserId(userId);
        return p;
    }

    private Organization addOrg(String parentId) throws Exception {
        Organization o = new Organization();
        // Every organization gets the same name, so names need not be unique.
        o.setName("org" + S);
        o.setOrgType(1);
        o.setParentId(parentId);
        return orgs.add(o).getData();
    }

    private static <P extends OrgGetParam> P orgParam(P p, String orgId) {
        p.setOrgId(orgId);
        return p;
    }

    private static List<String> ids(List<Organization> list) {
        return list.stream().map(Organization::getOrgId).collect(Collectors.toList());
    }

    private UserAuthParam auth(String userName, String password) {
        UserAuthParam a = new UserAuthParam();
        a.setUserName(userName);
        a.setPassword(password);
        return a;
    }

    @Test
    public void userLifecycleAndPage() throws Exception {
        User u = new User();
        u.setUserName("life" + S);
        u.setName("Life");
        u.setPassword("pw");
        u.setExtParam(Collections.singletonMap("dept", "d" + S));
        User added = users.add(u).getData();
        // The returned user has its password cleared.
        assertNull(added.getPassword());
        assertEquals("self", added.getSourcePlat());
        // Adding the same userName again fails.
        assertEquals(Result.FAIL, users.add(u).getStatus());

        // Only id and name are set. The check below shows the other fields, such as userName, are
        // kept.
        User mod = new User();
        mod.setUserId(added.getUserId());
        mod.setName("Life2");
        assertEquals(Result.SUCCESS, users.mod(mod).getStatus());
        User got = users.get(userParam(new UserGetParam(), added.getUserId())).getData();
        assertEquals("Life2", got.getName());
        assertEquals("life" + S, got.getUserName());

        UserPageParam q = new UserPageParam();
        // The extension value carries the run suffix, so exactly the one user added above matches.
        q.setExtQueryParam(Collections.singletonMap("dept", "d" + S));
        RequestPage<UserPageParam> page = new RequestPage<>();
        page.setParam(q);
        List<User> found = users.page(page).getData().getData();
        assertEquals(1, found.size());
        assertEquals(added.getUserId(), found.get(0).getUserId());

        assertEquals(Result.SUCCESS, users.del(userParam(new UserDelParam(), added.getUserId())).getStatus());
        assertEquals(Result.FAIL, users.get(userParam(new UserGetParam(), added.getUserId())).getStatus());
    }

    @Test
    public void auth() throws Exception {
        User u = addUser("auth");
        Result<User> ok = users.auth(auth(u.getUserName(), "pw"));
        assertEquals(u.getUserId(), ok.getData().getUserId());
        assertNull(ok.getData().getPassword());
        // A wrong password gives FAIL rather than empty data.
        assertEquals(Result.FAIL, users.auth(auth(u.getUserName(), "bad")).getStatus());
    }

    @Test
    public void passwords() throws Exception {
        User u = addUser("pwd");
        // Resetting needs no old password, unlike modMyPwd, which goes through the token client.
        UserResetPwdParam reset = userParam(new UserResetPwdParam(), u.getUserId());
        reset.setNewPassword("pw2");
        assertEquals(Result.SUCCESS, users.resetPwd(reset).getStatus());
        assertEquals(Result.SUCCESS, users.auth(auth(u.getUserName(), "pw2")).getStatus());

        UserService mine = as(login(u.getUserName(), "pw2"), UserService.class);
        UserModMyPwdParam my = new UserModMyPwdParam();
        my.setOldPassword("wrong");
        my.setNewPassword("pw3");
        assertEquals(Result.FAIL, mine.modMyPwd(my).getStatus());
        my.setOldPassword("pw2");
        assertEquals(Result.SUCCESS, mine.modMyPwd(my).getStatus());
        assertEquals(Result.SUCCESS, users.auth(auth(u.getUserName(), "pw3")).getStatus());
    }

    @Test
    public void bizRules() throws Exception {
        User u = addUser("biz");
        UserBindBizRuleParam bind = new UserBindBizRuleParam();
        bind.setUserId(u.getUserId());
        // Binding with no bizRule fails.
        assertEquals(Result.FAIL, users.bindBizRule(bind).getStatus());
        bind.setBizRule("a.b" + S + ".c");
        assertEquals(Result.SUCCESS, users.bindBizRule(bind).getStatus());

        UserPageByBizRuleParam q = new UserPageByBizRuleParam();
        // The pattern "%b"+S+"%" matches the bound rule "a.b"+S+".c" by substring. After
        // unbinding, the same page is empty.
        q.setBizRules(Collections.singletonList("%b" + S + "%"));
        RequestPage<UserPageByBizRuleParam> page = new RequestPage<>();
        page.setParam(q);
        assertEquals(u.getUserId(), users.pageByBizRule(page).getData().getData().get(0).getUserId());
        users.unBindBizRule(userParam(new UserUnBindBizRuleParam(), u.getUserId()));
        assertEquals(0, users.pageByBizRule(page).getData().getTotal());
    }

    @Test
    public void roleBindingsAndSuperManager() throws Exception {
        String system = users.getSystemUser().getData().getUserId();
        // The system user is expected to hold super-manager rights.
        assertTrue(users.haveSuperManager(userParam(new UserHaveSuperManagerParam(), system)).getData().getHavePermission());

        User u1 = addUser("r1");
        User u2 = addUser("r2");
        UserListBindRoleParam bind = new UserListBindRoleParam();
        bind.setRoleId("role" + S);
        bind.setUserIdList(Arrays.asList(u1.getUserId(), u2.getUserId()));
        users.bindRoleUsers(bind);
        // oldUserIdList holds the earlier set {u1, u2} and the new list is {u2}, so u1 is unbound
        // and only u2 stays checked.
        bind.setOldUserIdList(bind.getUserIdList());
        bind.setUserIdList(Collections.singletonList(u2.getUserId()));
        assertEquals(Result.SUCCESS, users.bindRoleUsers(bind).getStatus());
        UserCheckedListByRoleParam q = new UserCheckedListByRoleParam();
        q.setRoleId("role" + S);
        assertEquals(Collections.singletonList(u2.getUserId()), users.getCheckedRoleUsers(q).getData().stream()
                .map(r -> r.getUserId()).collect(Collectors.toList()));
        // Being bound to an ordinary role does not give super-manager rights.
        assertFalse(users.haveSuperManager(userParam(new UserHaveSuperManagerParam(), u2.getUserId())).getData().getHavePermission());
    }

    @Test
    public void orgTree() throws Exception {
        Organization root = addOrg(null);
        Organization child = addOrg(root.getOrgId());
        Organization grand = addOrg(child.getOrgId());
        Organization child2 = addOrg(root.getOrgId());
        // Inner codes add a three-digit segment per level, numbered by creation order under the
        // parent. With root code R: child is R001, grand is R001001, child2 is R002.
        assertEquals(root.getInnerCode() + "001", child.getInnerCode());
        assertEquals(root.getInnerCode() + "001001", grand.getInnerCode());
        assertEquals(root.getInnerCode() + "002", child2.getInnerCode());
        Organization got = orgs.get(orgParam(new OrgGetParam(), child.getOrgId())).getData();
        // child counts as a parent because grand was added under it.
        assertTrue(got.isParent());
        assertEquals(root.getOrgId(), got.getParentOrg().getOrgId());

        OrgListByTreeParam tree = new OrgListByTreeParam();
        tree.setOrgId(root.getOrgId());
        // queryType 1 lists the org and its descendants depth first (root, child, grand, child2).
        // Each entry also carries its direct children.
        tree.setQueryType(1);
        List<Organization> down = orgs.listByTree(tree).getData();
        assertEquals(Arrays.asList(root.getOrgId(), child.getOrgId(), grand.getOrgId(), child2.getOrgId()), ids(down));
        assertEquals(Arrays.asList(child.getOrgId(), child2.getOrgId()), ids(down.get(0).getChildOrgList()));
        tree.setOrgId(grand.getOrgId());
        // queryType 2 lists ancestors from the root down to the given org, inclusive.
        tree.setQueryType(2);
        assertEquals(Arrays.asList(root.getOrgId(), child.getOrgId(), grand.getOrgId()), ids(orgs.listByTree(tree).getData()));
        // With no orgId, the listing covers at least the whole tree built above.
        tree.setOrgId(null);
        assertTrue(ids(orgs.listByTree(tree).getData()).containsAll(ids(down)));

        // An org that still has children cannot be deleted.
        assertEquals(Result.FAIL, orgs.del(orgParam(new OrgDelParam(), root.getOrgId())).getStatus());
        Organization orphan = new Organization();
        orphan.setName("orphan");
        orphan.setOrgType(1);
        // An org whose parent id does not exist cannot be added.
        orphan.setParentId("no-such-org");
        assertEquals(Result.FAIL, orgs.add(orphan).getStatus());
    }

    @Test
    public void userOrgBindings() throws Exception {
        Organization org = addOrg(null);
        User u1 = addUser("uo1");
        User u2 = addUser("uo2");
        UserOrg bind = new UserOrg();
        bind.setUserId(u1.getUserId());
        bind.setOrgId(org.getOrgId());
        assertEquals(Result.SUCCESS, userOrgs.add(bind).getStatus());
        // Adding the same user-org pair twice fails.
        assertEquals(Result.FAIL, userOrgs.add(bind).getStatus());

        UserListByOrgIdParam q = new UserListByOrgIdParam();
        q.setOrgId(org.getOrgId());
        q.setSimpleQuery(1);
        // Expected results: type 0 returns both users, type 1 only bound users (u1), type 2 only
        // unbound users (u2). For example, type 1 gives u1 true and u2 false.
        for (int type = 0; type <= 2; type++) {
            q.setQueryType(type);
            List<String> found = users.listByOrgId(q).getData().stream().map(User::getUserId).collect(Collectors.toList());
            assertEquals(type != 2, found.contains(u1.getUserId()));
            assertEquals(type != 1, found.contains(u2.getUserId()));
        }
        // The loop leaves queryType at 2, and with simpleQuery 1 the unbound users come back
        // without userName.
        assertNull(users.listByOrgId(q).getData().get(0).getUserName());

        OrgUsersBindParam all = orgParam(new OrgUsersBindParam(), org.getOrgId());
        all.setUserIdList(Collections.singletonList(u2.getUserId()));
        // Binding by org replaces the earlier set, so u1 is dropped and only u2 remains.
        userOrgs.bindByOrgAndUsers(all);
        List<UserOrg> bound = userOrgs.listByOrgId(orgParam(new UserOrgListByOrgIdParam(), org.getOrgId())).getData();
        assertEquals(Collections.singletonList(u2.getUserId()), bound.stream().map(UserOrg::getUserId).collect(Collectors.toList()));
        // An org that still has bound users cannot be deleted.
        assertEquals(Result.FAIL, orgs.del(orgParam(new OrgDelParam(), org.getOrgId())).getStatus());
    }

    @Test
    public void uploadHead() throws Exception {
        User u = addUser("head");
        UserService mine = as(login(u.getUserName(), "pw"), UserService.class);
        UserUploadHeadParam head = new UserUploadHeadParam();
        head.setModuleId("user");
        head.setFileData(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
        // The upload returns a file id. It becomes the current user's head file, stored under the
        // name "head.png".
        String fileId = mine.uploadHead(head).getData();
        assertEquals(fileId, mine.getCurrentUser().getData().getHeadFileId());
        FileIdParam file = new FileIdParam();
        file.setFileId(fileId);
        assertEquals("head.png", bp(FileService.class).get(file).getData().getFileName());
    }
}
