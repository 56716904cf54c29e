package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 
 * @describe 司机钱包对象
 */

public class DriverWalletVo implements Serializable{
	/**
	 * 运输机构ID
	 */
	private String agencyId;

    /**
	 * 服务佣金（分）
	 */
	private String brokerage;

    /**
	 * 创建人
	 */
	private String createBy;

    /**
	 * 创建日期
	 */
	private String createDate;

    /**
	 * 司机ID
	 */
	private String driverId;

    /**
	 * 交易类型（1：收入  2：提现）
	 */
	private Integer feeType;

    /**
	 * 主键ID
	 */
	private String id;

    /**
	 * 关联订单号
	 */
	private String orderNo;

    /**
	 * 平台佣金（分）
	 */
	private String platformFee;

    /**
	 * 备注
	 */
	private String remark;

    /**
	 * 流水号
	 */
	private String serialNo;

    /**
	 * 支付状态（1：已申请  2：审核中  3：审核完成）
	 */
	private Integer state;

    /**
	 * 修改人
	 */
	private String updateBy;

    /**
	 * 修改日期
	 */
	private String updateDate;

    /**
	 * 版本
	 */
	private Integer version;

	/**
	 * brokerage and platformFee are amounts held as Strings and shown as they are, followed by 元.
	 * Parse them before doing arithmetic.
	 */
	public String getAgencyId() {
		return agencyId;
	}

	public String getBrokerage() {
		return brokerage;
	}

	public String getCreateBy() {
		return createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getDriverId() {
		return driverId;
	}

	/**
	 * feeType is a boxed Integer (1 commission, 2 fee, 3 withdrawal) and may be null. Unboxing it
	 * into an int, or switching on it, throws NullPointerException when the server omitted it.
	 */
	public Integer getFeeType() {
		return feeType;
	}

	public String getId() {
		return id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPlatformFee() {
		return platformFee;
	}

	public String getRemark() {
		return remark;
	}

	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * state (1 applied, 2 under review, 3 review done) is also a nullable Integer. Compare it with
	 * equals or after a null check, not by unboxing.
	 */
	public Integer getState() {
		return state;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * version is stored and returned unchanged. Nothing in this class increments it.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setBrokerage(String brokerage) {
		this.brokerage = brokerage;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setFeeType(Integer feeType) {
		this.feeType = feeType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPlatformFee(String platformFee) {
		this.platformFee = platformFee;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
