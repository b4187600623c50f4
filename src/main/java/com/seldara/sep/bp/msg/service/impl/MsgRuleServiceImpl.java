/*
 * Holds rules read once from msg-rules.json in the constructor, keyed by rule id.
 * MsgContentServiceImpl asks enabledValue for the resend count and the retention days each time it
 * needs them. Updates change only name, value and enabled on the stored objects, so readers see
 * them on their next lookup.
 */
package com.seldara.sep.bp.msg.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.MsgRule;
import com.seldara.sep.bp.msg.param.MsgRuleGetParam;
import com.seldara.sep.bp.msg.param.MsgRuleListParam;
import com.seldara.sep.bp.msg.service.MsgRuleService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息规则：启动时从msg-rules.json载入，1为失败重发次数，2为消息保留天数
 */
public class MsgRuleServiceImpl implements MsgRuleService {

	/**
	 * RESEND counts extra attempts after the first; CLEAN gives the days a record is kept.
	 */
	public static final int RESEND = 1;

	public static final int CLEAN = 2;

	private final Map<String, MsgRule> rules = new ConcurrentHashMap<String, MsgRule>();

	public MsgRuleServiceImpl() throws IOException {
		try (InputStream in = MsgRuleServiceImpl.class.getResourceAsStream("/msg-rules.json")) {
			for (MsgRule rule : new ObjectMapper().readValue(in, MsgRule[].class)) {
				// Keyed by id; a later entry with the same id replaces an earlier one.
				rules.put(rule.getId(), rule);
			}
		}
	}

	/**
	 * 该类型已启用规则的值，没有启用的规则时为null
	 */
	public Integer enabledValue(int type) {
		// If several enabled rules share a type, map iteration order decides which one wins, not
		// their order in the file.
		for (MsgRule rule : rules.values()) {
			if (Boolean.TRUE.equals(rule.getEnabled()) && Integer.valueOf(type).equals(rule.getType())) {
				return rule.getRuleValue();
			}
		}
		return null;
	}

	/**
	 * 修改名称、值、启用状态（规则类型不变）
	 */
	@Override
	public synchronized Result<String> mod(MsgRule msgRule) {
		MsgRule rule = msgRule == null || msgRule.getId() == null ? null : rules.get(msgRule.getId());
		if (rule == null) {
			return Result.fail("规则不存在");
		}
		// Null fields keep the stored value, so a partial update needs only the id and the fields
		// that change.
		if (msgRule.getRuleName() != null) {
			rule.setRuleName(msgRule.getRuleName());
		}
		if (msgRule.getRuleValue() != null) {
			rule.setRuleValue(msgRule.getRuleValue());
		}
		if (msgRule.getEnabled() != null) {
			rule.setEnabled(msgRule.getEnabled());
		}
		return Result.success(rule.getId());
	}

	@Override
	public synchronized Result<String> mod(List<MsgRule> msgRuleList) {
		if (msgRuleList == null) {
			return Result.fail("规则列表不能为空");
		}
		// Every id is checked before anything changes, so one unknown id leaves all rules
		// untouched.
		for (MsgRule rule : msgRuleList) {
			if (rule.getId() == null || !rules.containsKey(rule.getId())) {
				return Result.fail("规则不存在：" + rule.getId());
			}
		}
		// Calling the synchronized single mod from here re-enters the same lock, so the batch
		// applies as one step against other mods.
		msgRuleList.forEach(this::mod);
		// The data is the number of rules applied, as a string.
		return Result.success(String.valueOf(msgRuleList.size()));
	}

	@Override
	public Result<MsgRule> get(MsgRuleGetParam msgRuleGetParam) {
		MsgRule rule = msgRuleGetParam == null || msgRuleGetParam.getId() == null ? null : rules.get(msgRuleGetParam.getId());
		return rule == null ? Result.<MsgRule>fail("规则不存在") : Result.success(rule);
	}

	@Override
	public Result<List<MsgRule>> list(MsgRuleListParam msgRuleListParam) {
		MsgRuleListParam p = msgRuleListParam == null ? new MsgRuleListParam() : msgRuleListParam;
		// An empty name filter matches all, but a rule with a null name never matches, since
		// contains on null is false; results are sorted by type.
		return Result.success(rules.values().stream()
				.filter(r -> p.getType() == null || p.getType().equals(r.getType()))
				.filter(r -> StringUtils.contains(r.getRuleName(), StringUtils.defaultString(p.getRuleName())))
				.sorted(Comparator.comparing(MsgRule::getType)).collect(Collectors.toList()));
	}
}
