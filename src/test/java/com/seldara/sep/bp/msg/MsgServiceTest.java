/*
 * Exercises the message module end to end: template management, sending on every channel, status
 * and reply pushes to an HTTP callback, rule edits, site-message inbox handling, and error
 * replies. Most tests call the service clients directly and chain writes into reads, for example
 * reading back a record by the id that send returned. The random suffix SFX is added to codes,
 * platforms and user ids. This keeps counts such as page totals limited to rows created in this
 * run. One test posts raw requests to the REST paths to check how empty bodies are answered.
 */
package com.seldara.sep.bp.msg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.MsgRecord;
import com.seldara.sep.bp.msg.entity.MsgRule;
import com.seldara.sep.bp.msg.entity.MsgTemplete;
import com.seldara.sep.bp.msg.entity.SiteMsgReceiverRecord;
import com.seldara.sep.bp.msg.entity.SiteMsgSendResp;
import com.seldara.sep.bp.msg.param.*;
import com.seldara.sep.bp.msg.service.MsgContentService;
import com.seldara.sep.bp.msg.service.MsgRuleService;
import com.seldara.sep.bp.msg.service.MsgTempleteService;
import com.seldara.sep.bp.msg.service.SiteMsgServerService;
import com.sun.net.httpserver.HttpServer;

class MsgServiceTest extends SepTestBase {

    /**
     * Eight hex characters cut from a random UUID. The field is static, so every test in the class
     * shares one value, and the tests keep apart by using different prefixes ("a", "each", "r").
     */
    private static final String SFX = UUID.randomUUID().toString().substring(0, 8);

    private final MsgTempleteService tpl = bp(MsgTempleteService.class);
    private final MsgContentService content = bp(MsgContentService.class);
    private final MsgRuleService rule = bp(MsgRuleService.class);
    private final SiteMsgServerService site = bp(SiteMsgServerService.class);

    /**
     * The code gets SFX appended here, so a later lookup by code must append it again, as the
     * getByTplCode check does. The channel is stored by its code string.
     */
    private static MsgTemplete templete(String code, ChannelType channel, boolean isDefault, String title, String text) {
        MsgTemplete t = new MsgTemplete();
        t.setTplCode(code + SFX);
        t.setChannelType(channel.getCode());
        t.setIsDefault(isDefault);
        t.setTplTitle(title);
        t.setTplContent(text);
        return t;
    }

    /**
     * The fixed sender name "Sam" shows up in rendered content through ${senderName}. customParams
     * starts as a mutable HashMap so tests can add placeholder values. With no receivers the list
     * is empty, which errorPaths uses.
     */
    private static MsgSendParam sendParam(ChannelType channel, String... receivers) {
        MsgSendParam p = new MsgSendParam();
        p.setMsgType(channel);
        p.setSourcePlat("plat" + SFX);
        p.setSenderId("s" + SFX);
        p.setSenderName("Sam");
        p.setReceiverIds(Arrays.asList(receivers));
        p.setCustomParams(new HashMap<String, String>());
        return p;
    }

    /**
     * Returns the caller's own subtype, so subtype setters such as setSid stay usable after the
     * shared fields are filled in.
     */
    private static <T extends SiteMsgMutiSendParam> T siteParam(T p, String sender, String text, String... receivers) {
        p.setSenderId(sender);
        p.setContent(text);
        p.setReceiverIds(Arrays.asList(receivers));
        return p;
    }

    /**
     * A null argument leaves that filter unset. The tests use queryType 0, 1 and 2 and check the
     * totals each one returns for an owner.
     */
    private static RequestPage<SiteMsgPageParam> sitePage(String own, Integer queryType, String relationId, Integer readStatus) {
        SiteMsgPageParam p = new SiteMsgPageParam();
        p.setOwnId(own);
        p.setQueryType(queryType);
        p.setRelationId(relationId);
        p.setReadStatus(readStatus);
        RequestPage<SiteMsgPageParam> page = new RequestPage<SiteMsgPageParam>();
        page.setParam(p);
        return page;
    }

    /**
     * Fills the id on any IdParam subtype and returns it typed, so it can be passed straight to
     * get or getState.
     */
    private static <P extends IdParam> P id(P p, String id) {
        p.setId(id);
        return p;
    }

    @Test
    void templeteCrudAndSetDefault() {
        // Template a starts as the SITEMSG default and b does not.
        String a = tpl.add(templete("a", ChannelType.SITEMSG, true, "t", "c")).getData();
        String b = tpl.add(templete("b", ChannelType.SITEMSG, false, "t", "c")).getData();
        // Reusing code "a"+SFX fails even on another channel, so template codes must be unique
        // across all channels.
        assertEquals(Result.FAIL, tpl.add(templete("a", ChannelType.SMS, false, "t", "c")).getStatus());

        MsgTempleteSetDefaultByIdParam def = new MsgTempleteSetDefaultByIdParam();
        def.setTplId(b);
        // Making b the default is expected to clear a's flag. The page filtered to SITEMSG
        // defaults then holds only b, even if an earlier test left its own SITEMSG default.
        assertEquals(Result.SUCCESS, tpl.setDefault(def).getStatus());
        MsgTempleteGetParam get = new MsgTempleteGetParam();
        get.setTplId(a);
        assertFalse(tpl.get(get).getData().getIsDefault());
        RequestPage<MsgTempletePageParam> page = new RequestPage<MsgTempletePageParam>();
        page.setParam(new MsgTempletePageParam());
        page.getParam().setChannelType("SITEMSG");
        page.getParam().setIsDefault(true);
        assertEquals(1, tpl.page(page).getData().getTotal());
        assertEquals(b, tpl.page(page).getData().getData().get(0).getId());

        // The full record is fetched before editing, so mod gets every field and only the title
        // changes.
        MsgTemplete mod = tpl.get(get).getData();
        mod.setTplTitle("new");
        assertEquals(Result.SUCCESS, tpl.mod(mod).getStatus());
        MsgTempleteGetByTplCodeParam byCode = new MsgTempleteGetByTplCodeParam();
        byCode.setTplCode("a" + SFX);
        assertEquals("new", tpl.getByTplCode(byCode).getData().getTplTitle());

        MsgTempleteDelParam del = new MsgTempleteDelParam();
        del.setTplId(a);
        assertEquals(Result.SUCCESS, tpl.del(del).getStatus());
        // After deletion, get answers FAIL rather than SUCCESS with empty data.
        assertEquals(Result.FAIL, tpl.get(get).getStatus());
    }

    @Test
    void sendWithTempleteOnEachChannel() throws Exception {
        for (ChannelType channel : ChannelType.values()) {
            // 站内信用通道默认模板，短信和邮件按模板编码
            tpl.add(templete(channel.getCode(), channel, channel == ChannelType.SITEMSG, "To ${receiverName}",
                    "Hi ${receiverName}, code ${code} from ${senderName}"));
            // The receiver id is built from the channel, so each iteration writes to its own
            // inbox.
            MsgSendParam p = sendParam(channel, channel + SFX);
            // Replaces the "plat"+SFX source so that the page total at the end counts only this
            // loop's records.
            p.setSourcePlat("each" + SFX);
            p.setReceiverName("Rose");
            p.setIsUseTpl(true);
            // For SITEMSG a null code relies on the default template added just above. The other
            // channels name their template explicitly.
            p.setTplCode(channel == ChannelType.SITEMSG ? null : channel.getCode() + SFX);
            // Fills ${code}. With receiverName "Rose" the body "Hi ${receiverName}, code ${code}
            // from ${senderName}" renders as "Hi Rose, code 42 from Sam".
            p.getCustomParams().put("code", "42");
            // Asks for a synchronous result, so the record and its state can be checked right
            // after send returns.
            p.setIsSyncResult(true);
            Result<String> sent = content.send(p);
            assertEquals(Result.SUCCESS, sent.getStatus(), sent.getMsg());
            MsgRecord record = content.get(id(new MsgGetParam(), sent.getData())).getData();
            assertEquals("Hi Rose, code 42 from Sam", record.getContent());
            // State 2 is also the sendStatus the callback test expects once delivery finishes.
            assertEquals(2, content.getState(id(new MsgGetParam(), record.getId())).getData());
            if (channel == ChannelType.SITEMSG) {
                // queryType 2 lists the receiver's inbox. The row's sid links it back to the
                // MsgRecord, and its title comes from the rendered tplTitle.
                List<SiteMsgReceiverRecord> inbox = site.page(sitePage(channel + SFX, 2, null, null)).getData().getData();
                assertEquals(record.getId(), inbox.get(0).getSid());
                assertEquals("To Rose", inbox.get(0).getTitle());
            } else {
                // SMS and email output is checked as a text file under the directory named by the
                // sep.data system property: outbox/<channel code>-<record id>.txt.
                File out = new File(System.getProperty("sep.data"), "outbox/" + channel.getCode() + "-" + record.getId() + ".txt");
                assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains(record.getContent()));
            }
        }
        RequestPage<MsgPageParam> page = new RequestPage<MsgPageParam>();
        page.setParam(new MsgPageParam());
        page.getParam().setSourcePlat("each" + SFX);
        // One record per loop iteration, so the total of 3 assumes three channel values.
        assertEquals(3, content.page(page).getData().getTotal());
        assertTrue(content.listBySourcePlat().getData().stream().anyMatch(s -> s.getSourcePlat().equals("each" + SFX)));
    }

    @Test
    void asyncSendPushesStatusAndReplyToCallback() throws Exception {
        // Hands request bodies from the server thread to the test thread. poll waits up to 10
        // seconds for each push.
        BlockingQueue<String> bodies = new LinkedBlockingQueue<String>();
        // Port 0 lets the system pick a free port, which is read back to build the callback URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cb", ex -> {
            // The "\\A" delimiter makes next() return the whole body as a single token.
            bodies.add(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // A length of -1 sends the 200 with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try {
            MsgSendParam p = sendParam(ChannelType.SITEMSG, "r" + SFX);
            // No template is asked for, so title and content come straight from customParams.
            p.getCustomParams().put("title", "hello");
            p.getCustomParams().put("content", "are you there?");
            p.setCallbackUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/cb");
            // isSyncResult is left unset here. The delivery status is awaited from the callback
            // instead of read back.
            String msgId = content.send(p).getData();
            String status = bodies.poll(10, TimeUnit.SECONDS);
            // The checks match JSON text exactly, so they depend on the serializer writing no
            // spaces after colons.
            assertTrue(status.contains(msgId) && status.contains("\"sendStatus\":2"), status);

            // The original receiver answers the original sender. The sid set below ties the reply
            // to msgId, and the reply is expected to be pushed to the same callback as
            // feedbackMsg.
            SiteMsgSendParam reply = siteParam(new SiteMsgSendParam(), "r" + SFX, "yes", "s" + SFX);
            reply.setSid(msgId);
            assertEquals(Result.SUCCESS, site.send(reply).getStatus());
            String pushed = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(pushed.contains("\"feedbackMsg\":\"yes\"") && pushed.contains(msgId), pushed);
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    void rulesModAndList() {
        MsgRuleListParam type = new MsgRuleListParam();
        type.setType(1);
        // Exactly one rule of type 1 is expected.
        List<MsgRule> resend = rule.list(type).getData();
        assertEquals(1, resend.size());
        MsgRule r = resend.get(0);
        int old = r.getRuleValue();
        r.setRuleValue(old + 1);
        assertEquals(Result.SUCCESS, rule.mod(r).getStatus());
        assertEquals(old + 1, rule.get(id(new MsgRuleGetParam(), r.getId())).getData().getRuleValue());
        // Rule rows carry no run suffix, so the old value is restored and the rule ends as it
        // started. The restore also exercises the list overload of mod.
        r.setRuleValue(old);
        assertEquals(Result.SUCCESS, rule.mod(Arrays.asList(r)).getStatus());
        assertEquals(old, rule.list(type).getData().get(0).getRuleValue());
        // Modifying a rule whose id does not exist fails.
        r.setId("none" + SFX);
        assertEquals(Result.FAIL, rule.mod(r).getStatus());
    }

    @Test
    void siteMsgSendPageReadCountDelete() {
        String a = "a" + SFX, b = "b" + SFX, c = "c" + SFX;
        // a sends m1 to b and c. This creates two receiver rows (ids) under one send id (sid).
        SiteMsgSendResp resp = site.send(siteParam(new SiteMsgSendParam(), a, "m1", b, c)).getData();
        assertEquals(2, resp.getIds().size());
        assertTrue(resp.getSid() != null);
        // c then sends m2 to b only, so b's inbox holds m1 and m2.
        site.mutiSend(siteParam(new SiteMsgMutiSendParam(), c, "m2", b));
        // Expected totals: queryType 2 for b gives 2 (m1, m2). queryType 1 for a with c gives 1
        // (m1). queryType 0 for b with c gives 1 (m2).
        assertEquals(2, site.page(sitePage(b, 2, null, null)).getData().getTotal());
        assertEquals(1, site.page(sitePage(a, 1, c, null)).getData().getTotal());
        assertEquals(1, site.page(sitePage(b, 0, c, null)).getData().getTotal());

        SiteMsgSignUnReadToReadParam read = new SiteMsgSignUnReadToReadParam();
        read.setReceiverId(b);
        read.setIdList(Arrays.asList(resp.getIds().get(0)));
        // signRead returns how many rows were marked, here 1 (b's copy of m1). After this, m2 is
        // b's only unread message.
        assertEquals(1, site.signRead(read).getData());
        assertEquals(1, site.get(id(new SiteMsgGetParam(), resp.getIds().get(0))).getData().getReadStatus());
        SiteMsgGetUnReadTotalParam unread = new SiteMsgGetUnReadTotalParam();
        unread.setReceiverId(b);
        assertEquals(1, site.getUnReadTotal(unread).getData());
        assertEquals(1, site.getCounted(unread).getData().getRead());
        assertEquals(1, site.page(sitePage(b, 2, null, 0)).getData().getTotal());

        SiteMsgDelParam del = new SiteMsgDelParam();
        del.setOwnId(a);
        del.setIds(resp.getIds());
        // a owns none of the receiver rows, which belong to b and c, so nothing is deleted.
        assertEquals(0, site.del(del).getData());
        del.setOwnId(b);
        // With delAll set, both of b's rows go (m1 and m2), regardless of the ids list. Afterwards
        // b's count is 0.
        del.setDelAll(true);
        assertEquals(2, site.del(del).getData());
        assertEquals(0, site.getCounted(unread).getData().getCnt());
    }

    @Test
    void errorPaths() {
        MsgSendParam p = sendParam(ChannelType.EMAIL, "r" + SFX);
        p.setIsUseTpl(true);
        // No tplCode is given, and the only EMAIL template these tests add is not a default, so
        // there is no template to use.
        assertEquals(Result.FAIL, content.send(p).getStatus());
        MsgSendParam noReceiver = sendParam(ChannelType.SMS);
        noReceiver.getCustomParams().put("content", "x");
        // Sending with an empty receiver list is expected to fail, both here and for site messages
        // below.
        assertEquals(Result.FAIL, content.send(noReceiver).getStatus());
        assertEquals(Result.FAIL, site.send(siteParam(new SiteMsgSendParam(), "a" + SFX, "x")).getStatus());
    }

    @Test
    void emptyBodyIsNoServerError() {
        for (String path : new String[] { "/msgmgt/content/send", "/msgmgt/msgtpl/add", "/msgmgt/sitemsg/counted", "/msgmgt/msgtpl/page" }) {
            // An empty JSON body must still get HTTP 200 with a Result. Only the page path answers
            // SUCCESS; the rest answer FAIL.
            Response r = target(path).request().post(Entity.json(""));
            assertEquals(200, r.getStatus(), path);
            assertEquals(path.endsWith("page") ? Result.SUCCESS : Result.FAIL, r.readEntity(Result.class).getStatus(), path);
        }
    }
}
