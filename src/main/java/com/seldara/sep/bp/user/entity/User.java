/*
 * User entity holding login identity, source-platform link, business rule string, avatar file ID,
 * role IDs and extension pairs; common fields come from BaseEntity. The session service reads the
 * ID, login name, name and enable flag from it, then copies only the first three into its reduced
 * user view.
 */
package com.seldara.sep.bp.user.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

/**
 * 用户对象类
 */
public class User extends BaseEntity {

	@ApiModelProperty(value="用户ID", required=false)
	private String userId;

	@ApiModelProperty(value="用户登录名（唯一）", required=true)
	private String userName;

	/**
	 * Marked write-only in the annotation; the reduced session view does not copy it.
	 */
	@ApiModelProperty(value="用户登录密码（只写，不返回）", required=false)
	private String password;

	@ApiModelProperty(value="姓名", required=true)
	private String name;

	/**
	 * Together with sourceUserId, this identifies a user from another platform; code login looks
	 * users up by this pair.
	 */
	@ApiModelProperty(value="来源平台,self:本平台，poll:污染源，默认为self", required=false)
	private String sourcePlat;

	@ApiModelProperty(value="来源平台用户ID", required=false)
	private String sourceUserId;

	@ApiModelProperty(value="业务权限规则字符串", required=false)
	private String bizRule;

	@ApiModelProperty(value="头像文件ID", required=false)
	private String headFileId;

	/**
	 * Role IDs only; the role objects are not held here.
	 */
	@ApiModelProperty(value="角色ID列表", required=false)
	private List<String> roleIdList;

	/**
	 * Per the annotation, these pairs are matched whole, as key=value, by extension queries.
	 */
	@ApiModelProperty(value="业务扩展参数(key/value)，供extQueryParam按=号全匹配查询", required=false)
	private Map<String,String> extParam;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSourcePlat() {
		return sourcePlat;
	}

	public void setSourcePlat(String sourcePlat) {
		this.sourcePlat = sourcePlat;
	}

	public String getSourceUserId() {
		return sourceUserId;
	}

	public void setSourceUserId(String sourceUserId) {
		this.sourceUserId = sourceUserId;
	}

	public String getBizRule() {
		return bizRule;
	}

	public void setBizRule(String bizRule) {
		this.bizRule = bizRule;
	}

	public String getHeadFileId() {
		return headFileId;
	}

	public void setHeadFileId(String headFileId) {
		this.headFileId = headFileId;
	}

	public List<String> getRoleIdList() {
		return roleIdList;
	}

	public void setRoleIdList(List<String> roleIdList) {
		this.roleIdList = roleIdList;
	}

	public Map<String,String> getExtParam() {
		return extParam;
	}

	public void setExtParam(Map<String,String> extParam) {
		this.extParam = extParam;
	}
}
