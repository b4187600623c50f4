package com.seldara.sep.bp.user.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Common audit fields. The userId constructor and addBuild fill them for a new record; modBuild
 * fills them for a change.
 */
public abstract class BaseEntity {

	@ApiModelProperty(value="创建时间", required=true)
	private Date createTime;
	
	@ApiModelProperty(value="更新时间", required=true)
	private Date updateTime;
	
	@ApiModelProperty(value="创建人ID", required=true)
	private String creatorId;
	
	@ApiModelProperty(value="更新者ID", required=false)
	private String updaterId;
	
	@ApiModelProperty(value="版本时间,13位秒级时间戳", required=true)
	private Long versionTime;
	
	@ApiModelProperty(value="是否启用，1：启用，0：停用", required=false)
	private Boolean enable;
	
	@ApiModelProperty(value="是否删除，1：已删除；0：未删除，默认", required=false)
	private Boolean delFlag;

	/**
	 * 空参构造函数
	 */
	public BaseEntity() {	}

	/**
	 * 带参构造函数
	 * @param userId	用户ID。
	 */
	public BaseEntity(String userId) {
		// Creation and update time share one Date instance.
		Date systemTime = new Date();
		this.creatorId = userId;
		this.createTime = systemTime;
		this.updaterId = userId;
		this.updateTime = systemTime;
		// New records start as not deleted with versionTime 1.
		this.delFlag = false;
		this.versionTime = 1L;
	}
	
	/**
	 * 新增时设置实体的基础字段
	 * @param userId	用户ID。
	 */
	public void addBuild(String userId) {
		// Same as the userId constructor, for an object that is already built.
		Date systemTime = new Date();
		this.creatorId = userId;
		this.createTime = systemTime;
		this.updaterId = userId;
		this.updateTime = systemTime;
		this.delFlag = false;
		this.versionTime = 1L;
	}
	
	/**
	 * 修改时更新实体的基础字段
	 * @param userId	用户ID。
	 * @param oldEntity	修改前的实体
	 */
	public void modBuild(String userId,BaseEntity oldEntity) {
		Date systemTime = new Date();
		// Creator and creation time come from the stored record, so input cannot change them.
		// versionTime and enable are not touched here.
		this.creatorId = oldEntity.getCreatorId();
		this.createTime = oldEntity.getCreateTime();
		this.updaterId = userId;
		this.updateTime = systemTime;
		// Any incoming delFlag is cleared.
		this.delFlag = false;
	}

	/**
	 * 获取创建时间
	 * @return 创建时间
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * 设置创建时间
	 * @param createTime	创建时间
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * 获取更新时间
	 * @return 更新时间
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * 设置更新时间
	 * @param updateTime	更新时间
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 获取创建人ID
	 * @return 创建人ID
	 */
	public String getCreatorId() {
		return creatorId;
	}

	/**
	 * 设置创建人ID 
	 * @param creatorId	创建人ID 
	 */
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * 获取修改人ID 
	 * @return	修改人ID 
	 */
	public String getUpdaterId() {
		return updaterId;
	}

	/**
	 * 设置修改人ID 
	 * @param updaterId	修改人ID 
	 */
	public void setUpdaterId(String updaterId) {
		this.updaterId = updaterId;
	}

	/**
	 * 获取版本时间
	 * @return	版本时间
	 */
	public Long getVersionTime() {
		return versionTime;
	}

	/**
	 * 设置版本时间
	 * @param versionTime	版本时间
	 */
	public void setVersionTime(Long versionTime) {
		this.versionTime = versionTime;
	}

	/**
	 * 获取是否已删除标识
	 * @return	是否已删除标识
	 */
	public Boolean getDelFlag() {
		return delFlag;
	}

	/**
	 * 设置是否已删除标识 
	 * @param delFlag	是否已删除标识
	 */
	public void setDelFlag(Boolean delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * 获取是否启用标识
	 * @return	是否启用标识
	 */
	public Boolean getEnable() {
		return enable;
	}

	/**
	 * 设置是否启用标识 
	 * @param enable	是否启用标识
	 */
	public void setEnable(Boolean enable) {
		this.enable = enable;
	}
	
}
