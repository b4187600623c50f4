/*
 * Generates codes from the rules in the classpath resource code-rules.json, filling each format
 * placeholder with a date, a sequence number, random digits or a caller-supplied value. For
 * needConfirm rules, gen records the sequence numbers that each code took as tmp history, keyed by
 * "rule code/code value". confirmCode and cancelCode then mark that history used or cancel.
 * nextSeq first reuses the lowest cancelled or expired number of the same sequence and period, and
 * only then advances the counter. gen and mark synchronize on the instance, so a counter advance
 * and a status change never interleave; all of this state is in memory and is lost on restart.
 */
package com.seldara.sep.bp.code.service.impl;

import com.seldara.sep.bp.code.entity.CodeSeqHis;
import com.seldara.sep.bp.code.entity.CodeSeqState;
import com.seldara.sep.bp.code.entity.CodeTo;
import com.seldara.sep.bp.code.entity.rule.CodeInstance;
import com.seldara.sep.bp.code.entity.rule.CodeRule;
import com.seldara.sep.bp.code.entity.rule.CodeSeq;
import com.seldara.sep.bp.code.entity.rule.FormatKey;
import com.seldara.sep.bp.code.param.CodeCancelParam;
import com.seldara.sep.bp.code.param.CodeConfirmParam;
import com.seldara.sep.bp.code.param.CodeGenParam;
import com.seldara.sep.bp.code.service.CodeService;
import com.seldara.sep.bp.common.entity.Result;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编码服务：规则来自code-rules.json，序号状态与需确认编码的历史序号存于内存
 */
public class CodeServiceImpl implements CodeService
{
    /**
     * The match is reluctant, so each placeholder ends at the first end marker; this lets a format
     * hold several placeholders side by side.
     */
    private static final Pattern KEY = Pattern.compile(Pattern.quote(FormatKey.format_startKey) + "(.+?)" + Pattern.quote(FormatKey.format_endKey));
    // 日期占位符 -> 日期格式
    private static final Map<String, String> DATES = new HashMap<>();

    static
    {
        DATES.put(FormatKey.type_year4, FormatKey.year4);
        DATES.put(FormatKey.type_year2, FormatKey.year2);
        DATES.put(FormatKey.type_month, FormatKey.month);
        DATES.put(FormatKey.type_day, FormatKey.day);
    }

    /**
     * Filled once in the constructor and only read afterwards, so a plain HashMap is enough.
     */
    private final Map<String, CodeRule> rules = new HashMap<>();
    // 规则code/占位符 -> 序号状态
    private final Map<String, CodeSeqState> states = new ConcurrentHashMap<>();
    // 规则code/编码值 -> 该编码占用的历史序号（仅needConfirm规则）
    private final Map<String, List<CodeSeqHis>> given = new ConcurrentHashMap<>();

    public CodeServiceImpl() throws IOException
    {
        // The placeholders of each rule are parsed once here, and gen works from rule.getKeyMap()
        // without parsing the format again.
        for (CodeRule rule : new ObjectMapper().readValue(getClass().getResourceAsStream("/code-rules.json"), CodeRule[].class))
        {
            // 占位符类型由名称决定：日期关键字、sys_seq_*、sys_random_*，其余为自定义
            Matcher m = KEY.matcher(rule.getFormat());
            while (m.find())
            {
                FormatKey key = new FormatKey();
                key.setId(m.group(1));
                // The order of the checks decides the type: the sequence prefix wins over the
                // random prefix, which wins over the date names. A date placeholder's type is its
                // own name, which is why gen looks DATES up by type; any other name becomes
                // custom.
                key.setType(key.getId().startsWith(FormatKey.pre_seq) ? FormatKey.type_seq
                        : key.getId().startsWith(FormatKey.pre_random) ? FormatKey.type_random
                        : DATES.containsKey(key.getId()) ? key.getId() : FormatKey.type_custom);
                rule.getKeyMap().put(key.getId(), key);
            }
            rules.put(rule.getCode(), rule);
        }
    }

    @Override
    public synchronized Result<List<CodeTo>> gen(CodeGenParam param)
    {
        // A null request, or a code no rule was loaded for, fails with "编码规则不存在".
        CodeRule rule = param == null ? null : rules.get(param.getCode());
        if (rule == null)
        {
            return Result.fail("编码规则不存在");
        }
        // A null custom map is treated as empty, so a request only fails here if the rule actually
        // has custom placeholders.
        Map<String, String> custom = param.getCustomParam() == null ? Collections.<String, String>emptyMap() : param.getCustomParam();
        // Custom values are checked before anything is generated, so a request that fails never
        // advances a sequence counter.
        for (FormatKey key : rule.getKeyMap().values())
        {
            if (FormatKey.type_custom.equals(key.getType()) && StringUtils.isEmpty(custom.get(key.getId())))
            {
                return Result.fail("缺少自定义参数: " + key.getId());
            }
        }
        Date now = new Date();
        List<CodeTo> codes = new ArrayList<>();
        // A null num produces one code; zero or a negative num produces an empty successful list.
        for (int i = 0; i < (param.getNum() == null ? 1 : param.getNum()); i++)
        {
            CodeInstance inst = new CodeInstance();
            inst.setCodeRule(rule);
            inst.setContent(rule.getFormat());
            List<CodeSeqHis> nos = new ArrayList<>();
            for (FormatKey key : rule.getKeyMap().values())
            {
                // The value starts as the caller's custom value; date, sequence and random
                // placeholders overwrite it.
                String value = custom.get(key.getId());
                if (DATES.containsKey(key.getType()))
                {
                    // Every code in the batch is formatted from the same now, so the whole batch
                    // shares one date and one sequence period.
                    value = new SimpleDateFormat(DATES.get(key.getType())).format(now);
                }
                else if (FormatKey.type_seq.equals(key.getType()))
                {
                    value = nextSeq(rule, key.getId(), now, nos);
                }
                else if (FormatKey.type_random.equals(key.getType()))
                {
                    int len = rule.getRandomMap().get(key.getId()).getLength();
                    // nextLong(10^len) draws from 0 to 10^len−1 and leftPad restores the width:
                    // with len 4, a draw of 37 becomes "0037".
                    value = StringUtils.leftPad(String.valueOf(ThreadLocalRandom.current().nextLong((long) Math.pow(10, len))), len, '0');
                }
                inst.getKeyMap().put(key.getId(), value);
                // String.replace replaces every occurrence, so a placeholder used twice in the
                // format gets the same value in both places.
                inst.setContent(inst.getContent().replace(FormatKey.format_startKey + key.getId() + FormatKey.format_endKey, value));
            }
            if (Boolean.TRUE.equals(rule.getNeedConfirm()))
            {
                // The key is the rule code plus the final code string. If the same string is
                // generated again, the new list replaces the old one.
                given.put(rule.getCode() + "/" + inst.getContent(), nos);
            }
            CodeTo to = new CodeTo();
            to.setCode(inst.getContent());
            to.setSeqNo(param.getSeqNo());
            codes.add(to);
        }
        return Result.success(codes);
    }

    /**
     * 取下一个序号：周期变化则从1重新开始；需确认的规则记下tmp历史序号
     */
    private String nextSeq(CodeRule rule, String placeHolder, Date now, List<CodeSeqHis> nos)
    {
        CodeSeq seq = rule.getSeqMap().get(placeHolder);
        // An empty rest pattern yields "" every time, so the counter never starts again. With
        // "yyyy", the string changes at the turn of the year and numbering starts again.
        String rest = StringUtils.isEmpty(seq.getRest()) ? "" : new SimpleDateFormat(seq.getRest()).format(now);
        // Each rule code/placeholder pair gets one state, created on first use with a random UUID
        // id; history entries point back to that id through hisId.
        CodeSeqState state = states.computeIfAbsent(rule.getCode() + "/" + placeHolder, k -> {
            CodeSeqState s = new CodeSeqState();
            s.setId(UUID.randomUUID().toString());
            s.setItemId(rule.getCode());
            s.setPlaceHolder(placeHolder);
            return s;
        });
        // A new period sets currNo to 0, so the next number issued in that period is 1.
        if (!rest.equals(state.getRest()))
        {
            state.setRest(rest);
            state.setCurrNo(0L);
        }
        // 需确认的规则先取回本周期内撤销或过期的号（最小的），否则序号前进
        CodeSeqHis old = null;
        // The scan goes through the history of every rule and also expires stale tmp entries as it
        // passes, which is how expired numbers become eligible here.
        for (List<CodeSeqHis> list : given.values())
        {
            for (CodeSeqHis h : list)
            {
                expire(h, now);
                // An entry qualifies only if it belongs to this sequence (same state id) and to
                // the current period; the lowest curNo wins. If 3 and 5 were cancelled, the next
                // call returns 3, then 5, and after that the counter goes on.
                if (h.getHisId().equals(state.getId()) && h.getRest().equals(rest)
                        && (CodeSeqHis.state_cancel.equals(h.getUsed()) || CodeSeqHis.state_expire.equals(h.getUsed()))
                        && (old == null || h.getCurNo() < old.getCurNo()))
                {
                    old = h;
                }
            }
        }
        Long no;
        if (old == null)
        {
            no = state.getCurrNo() + 1;
            state.setCurrNo(no);
        }
        else
        {
            no = old.getCurNo();
            // The reused entry is set to deled so it cannot be handed out again; the counter stays
            // as it is.
            old.setUsed(CodeSeqHis.state_deled);
            old.setUpdateTime(now);
        }
        // Only needConfirm rules record the number as tmp, which is the status mark requires
        // before it will confirm or cancel.
        if (Boolean.TRUE.equals(rule.getNeedConfirm()))
        {
            CodeSeqHis his = new CodeSeqHis();
            his.setId(UUID.randomUUID().toString());
            his.setHisId(state.getId());
            his.setPlaceHolder(placeHolder);
            his.setRest(rest);
            his.setCurNo(no);
            his.setUsed(CodeSeqHis.state_tmp);
            his.setCreateTime(now);
            his.setUpdateTime(now);
            nos.add(his);
        }
        // The number is padded to the configured width (length 4 and number 7 give "0007");
        // leftPad never cuts a longer number.
        return StringUtils.leftPad(String.valueOf(no), seq.getLength(), '0');
    }

    // 超过CodeRule.expire秒仍未确认的号视为过期
    private void expire(CodeSeqHis h, Date now)
    {
        // Only tmp entries can expire. If CodeRule.expire were 300, an entry would expire once
        // more than 300000 ms had passed since its createTime.
        if (CodeSeqHis.state_tmp.equals(h.getUsed()) && now.getTime() - h.getCreateTime().getTime() > CodeRule.expire * 1000)
        {
            h.setUsed(CodeSeqHis.state_expire);
            h.setUpdateTime(now);
        }
    }

    @Override
    public Result<String> confirmCode(CodeConfirmParam param)
    {
        // Confirmed numbers are marked used, and nextSeq never picks them up again.
        return mark(param, CodeSeqHis.state_used);
    }

    @Override
    public Result<String> cancelCode(CodeCancelParam param)
    {
        // Cancelled numbers become the first candidates for reuse in nextSeq, within the same
        // period.
        return mark(param, CodeSeqHis.state_cancel);
    }

    /**
     * This takes the same instance lock as gen, so a status change cannot interleave with
     * nextSeq's scan of the history.
     */
    private synchronized Result<String> mark(CodeConfirmParam param, Integer used)
    {
        // The lookup key is built the same way gen built it; an unknown pair, or a rule without
        // needConfirm, fails with "编码未发放".
        List<CodeSeqHis> nos = param == null ? null : given.get(param.getCode() + "/" + param.getValue());
        if (nos == null)
        {
            return Result.fail("编码未发放");
        }
        Date now = new Date();
        // All entries are checked before any is changed, so one confirmed, cancelled or expired
        // entry makes the whole call fail with nothing updated. An empty list passes both loops
        // and succeeds.
        for (CodeSeqHis h : nos)
        {
            expire(h, now);
            if (!CodeSeqHis.state_tmp.equals(h.getUsed()))
            {
                return Result.fail("编码已确认、撤销或过期: " + param.getValue());
            }
        }
        for (CodeSeqHis h : nos)
        {
            h.setUsed(used);
            h.setUpdateTime(now);
        }
        return Result.success(param.getValue());
    }
}
