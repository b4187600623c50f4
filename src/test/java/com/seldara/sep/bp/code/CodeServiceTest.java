/*
 * Tests the code-generation service through a proxy client: the code shapes from the ASSET and
 * TICKET rules, and the confirm, cancel and expiry lifecycle of ORDER codes. Every generation
 * request carries seqNo "s1". The expiry test changes the static CodeRule.expire, which reaches
 * the server only because the server runs in this JVM. It restores the old limit in finally so
 * other tests see it.
 */
package com.seldara.sep.bp.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.code.entity.CodeTo;
import com.seldara.sep.bp.code.entity.rule.CodeRule;
import com.seldara.sep.bp.code.param.CodeCancelParam;
import com.seldara.sep.bp.code.param.CodeConfirmParam;
import com.seldara.sep.bp.code.param.CodeGenParam;
import com.seldara.sep.bp.code.service.CodeService;
import com.seldara.sep.bp.common.entity.Result;

class CodeServiceTest extends SepTestBase {

    private final CodeService codes = bp(CodeService.class);

    private Result<List<CodeTo>> gen(String code, Integer num, Map<String, String> custom) {
        CodeGenParam p = new CodeGenParam();
        p.setCode(code);
        p.setNum(num);
        p.setSeqNo("s1");
        p.setCustomParam(custom);
        return codes.gen(p);
    }

    // 规则ORDER（需确认）生成一个编码
    private String order() {
        return gen("ORDER", 1, null).getData().get(0).getCode();
    }

    /**
     * Generic so that one helper fills both confirm and cancel params; CodeCancelParam is accepted
     * as a CodeConfirmParam subtype.
     */
    private static <T extends CodeConfirmParam> T value(T p, String value) {
        p.setCode("ORDER");
        p.setValue(value);
        return p;
    }

    @Test
    void gen() {
        // A random org gives this run its own code prefix.
        String org = "T" + UUID.randomUUID().toString().substring(0, 6);
        Result<List<CodeTo>> r = gen("ASSET", 2, Collections.singletonMap("org", org));
        assertEquals(Result.SUCCESS, r.getStatus());
        // The expected ASSET shape is ZC-, the org, -, the current year, -, then five digits.
        String prefix = "ZC-" + org + "-" + new SimpleDateFormat("yyyy").format(new Date()) + "-";
        String a = r.getData().get(0).getCode();
        String b = r.getData().get(1).getCode();
        assertTrue(a.startsWith(prefix) && a.length() == prefix.length() + 5, a);
        // The two codes from one call carry consecutive serials, e.g. …00007 then …00008.
        assertEquals(Long.parseLong(a.substring(prefix.length())) + 1, Long.parseLong(b.substring(prefix.length())));
        assertEquals("s1", r.getData().get(1).getSeqNo());

        // 随机数占位符，个数为空时生成一个
        r = gen("TICKET", null, null);
        assertEquals(1, r.getData().size());
        // TICKET codes are PJ, a two-digit year, then six digits.
        assertTrue(r.getData().get(0).getCode().matches("PJ" + new SimpleDateFormat("yy").format(new Date()) + "\\d{6}"));
    }

    @Test
    void confirm() {
        String v = order();
        assertEquals(Result.SUCCESS, codes.confirmCode(value(new CodeConfirmParam(), v)).getStatus());
        // 已确认的不再是tmp
        assertEquals(Result.FAIL, codes.confirmCode(value(new CodeConfirmParam(), v)).getStatus());
        // Cancelling also fails once a code is confirmed, so confirmation is final.
        assertEquals(Result.FAIL, codes.cancelCode(value(new CodeCancelParam(), v)).getStatus());
    }

    @Test
    void cancelThenRegen() {
        String v = order();
        assertEquals(Result.SUCCESS, codes.cancelCode(value(new CodeCancelParam(), v)).getStatus());
        // A cancelled code is issued again by the next generation and can then be confirmed.
        assertEquals(v, order());
        assertEquals(Result.SUCCESS, codes.confirmCode(value(new CodeConfirmParam(), v)).getStatus());
    }

    @Test
    void errors() {
        assertEquals(Result.FAIL, gen("NO_SUCH_RULE", 1, null).getStatus());
        // ASSET generation fails without its org custom param.
        assertEquals(Result.FAIL, gen("ASSET", 1, null).getStatus());
        // A value that was never generated can be neither confirmed nor cancelled.
        assertEquals(Result.FAIL, codes.confirmCode(value(new CodeConfirmParam(), "never-given")).getStatus());
        assertEquals(Result.FAIL, codes.cancelCode(value(new CodeCancelParam(), "never-given")).getStatus());
    }

    @Test
    void expiry() {
        String v = order();
        Long expire = CodeRule.expire;
        // 时限移到该编码生成之前，等同把它的生成时间往回拨，不必等待
        CodeRule.expire = -1L;
        try {
            // Once expired, the code cannot be confirmed, and the next ORDER generation hands it
            // out again.
            assertEquals(Result.FAIL, codes.confirmCode(value(new CodeConfirmParam(), v)).getStatus());
            assertEquals(v, order());
        } finally {
            CodeRule.expire = expire;
        }
        // With the limit restored, the reissued code is pending again and confirms.
        assertEquals(Result.SUCCESS, codes.confirmCode(value(new CodeConfirmParam(), v)).getStatus());
    }
}
