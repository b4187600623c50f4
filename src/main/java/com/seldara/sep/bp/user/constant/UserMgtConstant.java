package com.seldara.sep.bp.user.constant;

/**
 * 组织机构管理常量类
 *
 */
public class UserMgtConstant {
	
	/**
	 * <code>int</code> - 直属机构类型
	 */
	public static int ORG_TYPE_DIRECT = 1;
	
	/**
	 * <code>int</code> - 虚拟机构类型
	 */
	public static int ORG_TYPE_VIRTUAL = 2;
	
	/**
	 *	<code>int</code> 是，是
	 */
	public static int YES = 1;
	
	/**
	 * <code>int</code> 否， 不是
	 */
	public static int NO = 0;
	
	/**
	 * <code>boolean</code> 为真
	 */
	public static boolean TRUE = true;
	
	/**
	 * <code>boolean</code> 为假
	 */
	public static boolean FALSE = false;

	/**
	 * 组织机构树查询中，查询类型 - 当前组织机构及下属所有组织机构
	 */
	public static int ORG_LIST_BY_TREE_QUERYTYPE_ORG_AND_SUBORG = 1 ;
	
	/**
	 * 组织机构树查询中，查询类型 - 当前组织机构及上层所有组织机构
	 */
	public static int ORG_LIST_BY_TREE_QUERYTYPE_ORG_AND_PARENTORG = 2 ;

	/**
	 * 根据组织机构ID查询其下用户列表，查询类型-全部用户
	 */
	public static int USER_LIST_BY_ORGID_QUERYTYPE_ALL = 0 ;
	
	/**
	 * 根据组织机构ID查询其下用户列表，查询类型-已添加
	 */
	public static int USER_LIST_BY_ORGID_QUERYTYPE_ADDED = 1 ;
	
	/**
	 * 根据组织机构ID查询其下用户列表，查询类型-未添加
	 */
	public static int USER_LIST_BY_ORGID_QUERYTYPE_NOT_ADDED = 2 ;
	
	/**
	 * 来源平台 - 本平台
	 */
	public static String SOURCE_PLAT_SELF = "self";
	
	/**
	 * 来源平台 - 污染源
	 */
	public static String SOURCE_PLAT_POLL = "poll";
}
