/*
 * Holds one organization record and inherits the audit fields from BaseEntity: creator, updater,
 * both times, version, the enable flag and the delete flag. The one-argument constructor passes
 * the user ID up to BaseEntity, so a new record gets its audit fields stamped in one call. The
 * no-argument form leaves those fields unset. The hierarchy is kept in three fields that this
 * class never fills or reconciles: parentId and parentOrg point upward, and childOrgList points
 * downward. orgType follows UserMgtConstant, where 1 means direct and 2 means virtual.
 */
package com.seldara.sep.bp.user.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 组织机构对象类
 *
 */
public class Organization extends BaseEntity {
	
	/**
	 * 机构ID
	 */
	@ApiModelProperty(value="组织机构ID", required=false)
	private String orgId;
	
	/**
	 * 机构名称
	 */
	@ApiModelProperty(value="组织机构名称", required=true)
	private String name;
	
	/**
	 * 父机构ID
	 */
	@ApiModelProperty(value="所属父级组织机构ID", required=true)
	private String parentId;
	
	/**
	 * 是否为父节点，默认为false
	 */
	@ApiModelProperty(value="是否为父节点", required=false)
	private boolean isParent;

	/**
	 * 描述
	 */
	@ApiModelProperty(value="描述", required=false)
	private String describtion;
	
	/**
	 * 负责人
	 */
	@ApiModelProperty(value="负责人", required=false)
	private String orgHead;
	
	/**
	 * 机构类型，1:直属机构，2：虚拟机构
	 */
	@ApiModelProperty(value="组织机构类型,1：直属机构；2：虚拟机构", required=true)
	private Integer orgType;
	
	/**
	 * 业务机构编号
	 */
	@ApiModelProperty(value="业务编号", required=false)
	private String bizCode;
	
	/**
	 * 内部编码，自动生成的机构内部编号
	 */
	@ApiModelProperty(value="内部编码(自动产生)", required=false)
	private String innerCode;

	/**
	 * parentOrg holds the whole parent entity, while parentId holds only its ID. Setting one
	 * leaves the other unchanged, so a caller that changes the parent must update both.
	 */
	@ApiModelProperty(value="所属上级机构实体", required=false)
	private Organization parentOrg;
	
	/**
	 * Starts as null, not as an empty list. Code that reads it outside a tree query should expect
	 * null.
	 */
	@ApiModelProperty(value="下级组织机构列表（只在组织机构查询树时才有）", required=false)
	private List<Organization> childOrgList;
	
	/**
	 * A primitive boolean, so it reads false until something sets it.
	 */
	@ApiModelProperty(value="是否没有赋予操作的权限", required=false)
	private boolean isUngranted;
	
	/**
	 * Also primitive, so its unset value of false reads the same as "at least one descendant is
	 * granted".
	 */
	@ApiModelProperty(value="该机构的子级机构或者子级以下机构是否没有赋予操作的权限，true:没有任何子级或者子子级赋予了权限，false:至少有一个子集赋予了权限", required=false)
	private boolean isUngrantedAtSon;
	
	// 机构的行政区划
	@ApiModelProperty(value="机构行政区划编码", required=false, hidden=true)
	private String divisionCode;
	
	/**
	 * hidden=true keeps this field out of the generated Swagger model, the same as divisionCode.
	 */
	@ApiModelProperty(value="机构行政区划名称", required=false, hidden=true)
	private String divisionName;
	
	/**
	 * 空参构造方法
	 */
	public Organization() {
		// Leaves every inherited audit field null, including delFlag and versionTime.
		super();
	}

	
	/**
	 *  带参构造方法
	 * @param userId	用户ID
	 */
	public Organization(String userId) {
		// BaseEntity(userId) sets creator and updater to userId and gives both times the same
		// Date. It also sets delFlag to false and versionTime to 1.
		super(userId);
	}
	
	/**
	 * 获取机构ID
	 * @return	机构ID
	 */
	public String getOrgId() {
		return orgId;
	}

	
	/**
	 * 设置机构ID
	 * @param orgId	机构ID
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * 获取机构名称
	 * @return	机构名称
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 设置机构名称
	 * @param name 机构名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取上级机构ID
	 * @return 上级机构ID
	 */
	public String getParentId() {
		return parentId;
	}
	
	/**
	 * 设置上级机构ID	
	 * @param parentId	上级机构ID
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * 获取机构的描述
	 * @return	机构的描述
	 */
	public String getDescribtion() {
		return describtion;
	}
	
	/**
	 * 设置机构的描述
	 * @param describtion 机构的描述
	 */
	public void setDescribtion(String describtion) {
		this.describtion = describtion;
	}
	
	/**
	 * 获取上级机构信息
	 * @return 上级机构信息
	 */
	public Organization getParentOrg() {
		return parentOrg;
	}
	
	/**
	 * 设置上级机构的信息
	 * @param parentOrg 上级机构的信息
	 */
	public void setParentOrg(Organization parentOrg) {
		this.parentOrg = parentOrg;
	}

	/**
	 * 获取机构负责人
	 * @return	机构负责人
	 */
	public String getOrgHead() {
		return orgHead;
	}

	/**
	 * 设置机构负责人
	 * @param orgHead	机构负责人
	 */
	public void setOrgHead(String orgHead) {
		this.orgHead = orgHead;
	}

	/**
	 * 获取机构类型
	 * @return	机构类型
	 */
	public Integer getOrgType() {
		return orgType;
	}

	/**
	 * 设置机构类型
	 * @param orgType	机构类型
	 */
	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	/**
	 * 获取机构业务编号
	 * @return	机构业务编号
	 */
	public String getBizCode() {
		return bizCode;
	}

	/**
	 * 设置机构业务编号
	 * @param bizCode	机构业务编号
	 */
	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	/**
	 * 获取机构内部编号
	 * @return 机构内部编号
	 */
	public String getInnerCode() {
		return innerCode;
	}

	/**
	 * 设置机构内部编号
	 * @param innerCode 机构内部编号
	 */
	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	/**
	 * 获取是否为父节点
	 * @return	是或否
	 */
	public boolean isParent() {
		// Under JavaBean boolean naming, isParent() and setParent expose the property as "parent",
		// not "isParent".
		return isParent;
	}
	
	/**
	 * 设置是否为父节点，
	 * @param isParent 是否为父节点，
	 */
	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}
	
	/**
	 * The same naming rule exposes this property as "ungranted". isUngrantedAtSon likewise becomes
	 * "ungrantedAtSon".
	 */
	public boolean isUngranted() {
		return isUngranted;
	}
	
	public void setUngranted(boolean isUngranted) {
		this.isUngranted = isUngranted;
	}

	public boolean isUngrantedAtSon() {
		return isUngrantedAtSon;
	}

	public void setUngrantedAtSon(boolean isUngrantedAtSon) {
		this.isUngrantedAtSon = isUngrantedAtSon;
	}

	/**
	 * Returns the stored list reference itself, so if a caller adds or removes items, this
	 * entity's children change too.
	 */
	public List<Organization> getChildOrgList() {
		return childOrgList;
	}

	public void setChildOrgList(List<Organization> childOrgList) {
		this.childOrgList = childOrgList;
	}


	public String getDivisionCode() {
		return divisionCode;
	}


	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}


	public String getDivisionName() {
		return divisionName;
	}


	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	
}
