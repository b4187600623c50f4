/*
 * Keeps templates in memory by id. add and mod both go through save, which requires a non-empty
 * code unique across all channels and a valid channel name, and keeps at most one default per
 * channel. find serves MsgContentServiceImpl.send, by code or by the channel's default when no
 * code is given. Writing methods are synchronized so these checks see a stable set; reads use the
 * concurrent map directly.
 */
package com.seldara.sep.bp.msg.service.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.MsgTemplete;
import com.seldara.sep.bp.msg.param.MsgTempleteDelParam;
import com.seldara.sep.bp.msg.param.MsgTempleteGetByTplCodeParam;
import com.seldara.sep.bp.msg.param.MsgTempleteGetParam;
import com.seldara.sep.bp.msg.param.MsgTempletePageParam;
import com.seldara.sep.bp.msg.param.MsgTempleteSetDefaultByIdParam;
import com.seldara.sep.bp.msg.service.MsgTempleteService;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 消息模板：编码唯一，每个通道至多一个默认模板
 */
public class MsgTempleteServiceImpl implements MsgTempleteService {

	private final Map<String, MsgTemplete> templetes = new ConcurrentHashMap<String, MsgTemplete>();

	@Override
	public synchronized Result<String> add(MsgTemplete msgTemplete) {
		if (msgTemplete == null) {
			return Result.fail("模板编码不能为空");
		}
		// Always assigns a new id and creation time, overwriting any the caller sent.
		msgTemplete.setId(UUID.randomUUID().toString());
		msgTemplete.setCreateTime(new Date());
		return save(msgTemplete);
	}

	@Override
	public synchronized Result<String> del(MsgTempleteDelParam delParam) {
		// Deleting a channel's default leaves it with none, and a send without a code then fails
		// for that channel.
		return delParam == null || delParam.getTplId() == null || templetes.remove(delParam.getTplId()) == null ? Result.<String>fail("模板不存在")
				: Result.success(delParam.getTplId());
	}

	@Override
	public synchronized Result<String> mod(MsgTemplete msgTemplete) {
		MsgTemplete old = msgTemplete == null || msgTemplete.getId() == null ? null : templetes.get(msgTemplete.getId());
		if (old == null) {
			return Result.fail("模板不存在");
		}
		// The whole stored object is replaced by the request object and only the old creation time
		// is kept, so fields left null in the request become null.
		msgTemplete.setCreateTime(old.getCreateTime());
		return save(msgTemplete);
	}

	/**
	 * 校验并保存；默认模板成为其通道唯一的默认模板
	 */
	private Result<String> save(MsgTemplete tpl) {
		if (StringUtils.isEmpty(tpl.getTplCode())) {
			return Result.fail("模板编码不能为空");
		}
		// isValidEnum compares with constant names: "SMS" passes, "sms" or null fails.
		if (!EnumUtils.isValidEnum(ChannelType.class, tpl.getChannelType())) {
			return Result.fail("通道类型无效，应为SMS、EMAIL或SITEMSG");
		}
		// The lookup by code ignores channel, so codes are unique across channels; the template
		// being modified may keep its own code.
		MsgTemplete same = find(tpl.getTplCode(), null);
		if (same != null && !same.getId().equals(tpl.getId())) {
			return Result.fail("模板编码已存在");
		}
		// A null isDefault becomes false; saving the current default this way leaves its channel
		// with no default.
		tpl.setIsDefault(Boolean.TRUE.equals(tpl.getIsDefault()));
		// Stored before markDefault so the loop sees it and clears the other templates of its
		// channel.
		templetes.put(tpl.getId(), tpl);
		if (tpl.getIsDefault()) {
			markDefault(tpl);
		}
		return Result.success(tpl.getId());
	}

	/**
	 * Within tpl's channel only tpl stays default: with A default and B saved as default, A
	 * becomes false.
	 */
	private void markDefault(MsgTemplete tpl) {
		for (MsgTemplete t : templetes.values()) {
			if (t.getChannelType().equals(tpl.getChannelType())) {
				t.setIsDefault(t == tpl);
			}
		}
	}

	@Override
	public Result<MsgTemplete> get(MsgTempleteGetParam getParam) {
		MsgTemplete tpl = getParam == null || getParam.getTplId() == null ? null : templetes.get(getParam.getTplId());
		return tpl == null ? Result.<MsgTemplete>fail("模板不存在") : Result.success(tpl);
	}

	@Override
	public Result<MsgTemplete> getByTplCode(MsgTempleteGetByTplCodeParam getParam) {
		MsgTemplete tpl = getParam == null || StringUtils.isEmpty(getParam.getTplCode()) ? null : find(getParam.getTplCode(), null);
		return tpl == null ? Result.<MsgTemplete>fail("模板不存在") : Result.success(tpl);
	}

	/**
	 * 有tplCode时取该编码的模板，否则取通道channelType的默认模板；没有时返回null
	 */
	public MsgTemplete find(String tplCode, String channelType) {
		for (MsgTemplete t : templetes.values()) {
			// With no code, the first default found for the channel wins; with a code, the channel
			// is ignored.
			if (StringUtils.isEmpty(tplCode) ? t.getIsDefault() && t.getChannelType().equals(channelType) : tplCode.equals(t.getTplCode())) {
				return t;
			}
		}
		return null;
	}

	@Override
	public Result<ResponsePage<List<MsgTemplete>>> page(RequestPage<MsgTempletePageParam> pageParam) {
		pageParam = pageParam == null ? new RequestPage<MsgTempletePageParam>() : pageParam;
		MsgTempletePageParam p = pageParam.getParam() == null ? new MsgTempletePageParam() : pageParam.getParam();
		// Empty filters match all, the code matches by substring, and results run oldest first by
		// createTime.
		List<MsgTemplete> list = templetes.values().stream()
				.filter(t -> StringUtils.isEmpty(p.getChannelType()) || p.getChannelType().equals(t.getChannelType()))
				.filter(t -> p.getIsDefault() == null || p.getIsDefault().equals(t.getIsDefault()))
				.filter(t -> StringUtils.contains(t.getTplCode(), StringUtils.defaultString(p.getTplCode())))
				.sorted(Comparator.comparing(MsgTemplete::getCreateTime)).collect(Collectors.toList());
		return Result.success(ResponsePage.of(pageParam, list));
	}

	@Override
	public synchronized Result<String> setDefault(MsgTempleteSetDefaultByIdParam setDefaultParam) {
		MsgTemplete tpl = setDefaultParam == null || setDefaultParam.getTplId() == null ? null : templetes.get(setDefaultParam.getTplId());
		if (tpl == null) {
			return Result.fail("模板不存在");
		}
		// The flag is set first so markDefault keeps it and clears it on every other template of
		// the channel.
		tpl.setIsDefault(true);
		markDefault(tpl);
		return Result.success(tpl.getId());
	}
}
