/*
 * Read-only driver profile filled by a reflective parser. The activities shown treat id as
 * required and read it with !!, so a cached profile must carry one.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 司机登录信息，保存在本地缓存 "pelsalin_user" 中。
 */
public class UserVo implements Serializable {

	private String id;

	private String phone;

	private String fullName;

	private String headPhoto;

	private String area;

	private String vehicleType;

	private String estimatePoint;

	/**
	 * 账户余额
	 */
	private String surplusAmt;

	/**
	 * 实名认证状态：0 未认证，1 认证成功，-1 驳回，2 审核中
	 */
	private int isRealname;

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public String getFullName() {
		return fullName;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getArea() {
		return area;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public String getEstimatePoint() {
		return estimatePoint;
	}

	public String getSurplusAmt() {
		return surplusAmt;
	}

	/**
	 * Returns the int status code rather than a boolean, despite the is prefix; compare it against
	 * the codes listed on the field.
	 */
	public int isRealname() {
		return isRealname;
	}
}
