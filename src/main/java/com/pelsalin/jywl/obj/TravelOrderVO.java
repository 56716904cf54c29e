/*
 * Holds the full detail of one chartered-trip order as a Serializable bean of private fields with
 * plain getters and setters that copy values in and out without checks. Most fields, including
 * amounts, coordinates, dates, the phone and the passenger counts, are Strings. travelDays and
 * beEstimate are boxed Integers and the two scores are boxed Floats, so any of them can be null.
 * The scenic spots are kept as a List of ScenicPotsVo, which the getter and setter pass by
 * reference.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @describe 包车游玩订单实体类(单个处理高时使用)
 */

public class TravelOrderVO implements Serializable {
    /**
     * serialVersionUID is fixed at 1L, so Java serialization still accepts a stream written before
     * fields were added or removed, and fields missing from the stream come back as null; changing
     * this number makes objects serialized under the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
	 * 订单编号
	 */
    private String id;

    /**
	 * 运输机构名称
	 */
    private String agencyName;

    /**
	 * 车辆类型
	 */
    private String vehicleType;

    /**
	 * 订单号
	 */
    private String orderNo;

    /**
	 * 运输机构ID
	 */
    private String agencyId;

    /**
	 * 包车天数
	 */
    private Integer travelDays;

    /**
	 * 订单类型（1：班车  2：专线  3：包车游玩  4.司机端租车 5.车主绑定车辆）
	 */
    private String orderType;

    /**
	 * 运输机构头像
	 */
    private String agencyHeadphoto;

    /**
	 * 运输机构评分
	 */
    private Float agencyEstimatePoint;

    /**
	 * 出发地真实地址
	 */
    private String departurePlace;

    /**
	 * 发车日期
	 */
    private String beginDate;

    /**
	 * 联系人
	 */
    private String contractMan;

    /**
	 * 出发地纬度
	 */
    private String departureLatitude;

    /**
	 * 联系人电话
	 */
    private String contractPhone;

    /**
	 * 出发地经度
	 */
    private String departureLongitude;

    /**
	 * 订单金额
	 */
    private String orderAmt;

    /**
	 * 司机年限
	 */
    private String driverYears;
    /**
	 * 司机评分
	 */
    private Float estimatePoint;
    /**
	 * 姓名
	 */
    private String fullName;

    /**
	 * 上车专接
	 */
    private String pickUpOrnot;

    /**
	 * 是否已被评价(0:未评价 ,1:已评价)
	 */
    private Integer beEstimate;

    /**
	 * 订单备注
	 */
    private String orderRmk;
	
	/**
	 * 司机ID
	 */
    private String driverId;
	
	/**
	 * 包车游玩景点
	 */
	List<ScenicPotsVo> scenicSpots;
    
    /**
	 * 创建时间
	 */
    private String createDate;

    /**
	 * 成人
	 */
    private String travelAdultQty;

    /**
	 * 儿童
	 */
    private String travelChildrenQty;
	
	/**
	 * 结束日期
	 */
	private String endDate;
	
	/**
	 * 目的地
	 */
	private String targetInfo;
	
	/**
	 * 司机头像
	 */
	private String headPhoto;

	/**
	 * accidentInsur is declared near the end of the class, below the setters; its getter and
	 * setter work like the others because field order in Java does not affect access.
	 */
	public String getAccidentInsur() {
		return accidentInsur;
	}

	/**
	 * Both scores are boxed Floats, so unboxing a null one throws NullPointerException; check
	 * before formatting, for example String.format("%.1f", 4.5f) gives "4.5".
	 */
	public Float getAgencyEstimatePoint() {
		return agencyEstimatePoint;
	}

	public String getAgencyHeadphoto() {
		return agencyHeadphoto;
	}

	public String getAgencyId() {
		return agencyId;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public Integer getBeEstimate() {
		return beEstimate;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getContractMan() {
		return contractMan;
	}

	public String getContractPhone() {
		return contractPhone;
	}

	public String getCreateDate() {
		return createDate;
	}

	/**
	 * Latitude and longitude are Strings, so a map position needs Double.parseDouble on each,
	 * turning "30.5" into 30.5, and that call throws NumberFormatException on empty or non-numeric
	 * text.
	 */
	public String getDepartureLatitude() {
		return departureLatitude;
	}

	public String getDepartureLongitude() {
		return departureLongitude;
	}

	public String getDeparturePlace() {
		return departurePlace;
	}

	public String getDriverId() {
		return driverId;
	}

	public String getDriverYears() {
		return driverYears;
	}

	public String getEndDate() {
		return endDate;
	}

	public Float getEstimatePoint() {
		return estimatePoint;
	}

	public String getFullName() {
		return fullName;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getId() {
		return id;
	}

	public String getOrderAmt() {
		return orderAmt;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderRmk() {
		return orderRmk;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPickUpOrnot() {
		return pickUpOrnot;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing spots through it changes
	 * this order; the field has package access, so classes in com.pelsalin.jywl.obj can also
	 * replace it directly, and it is null until set.
	 */
	public List<ScenicPotsVo> getScenicSpots() {
		return scenicSpots;
	}

	public String getTargetInfo() {
		return targetInfo;
	}

	/**
	 * Passenger counts are Strings here but Integers in TravelOrderListVO; adding adults and
	 * children needs Integer.parseInt first, since "2" + "1" joins to "21".
	 */
	public String getTravelAdultQty() {
		return travelAdultQty;
	}

	public String getTravelChildrenQty() {
		return travelChildrenQty;
	}

	/**
	 * travelDays is a boxed Integer and may be null, unlike the String counts above it.
	 */
	public Integer getTravelDays() {
		return travelDays;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setAccidentInsur(String accidentInsur) {
		this.accidentInsur = accidentInsur;
	}

	public void setAgencyEstimatePoint(Float agencyEstimatePoint) {
		this.agencyEstimatePoint = agencyEstimatePoint;
	}

	public void setAgencyHeadphoto(String agencyHeadphoto) {
		this.agencyHeadphoto = agencyHeadphoto;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public void setBeEstimate(Integer beEstimate) {
		this.beEstimate = beEstimate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setContractMan(String contractMan) {
		this.contractMan = contractMan;
	}

	public void setContractPhone(String contractPhone) {
		this.contractPhone = contractPhone;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDepartureLatitude(String departureLatitude) {
		this.departureLatitude = departureLatitude;
	}

	public void setDepartureLongitude(String departureLongitude) {
		this.departureLongitude = departureLongitude;
	}

	public void setDeparturePlace(String departurePlace) {
		this.departurePlace = departurePlace;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setDriverYears(String driverYears) {
		this.driverYears = driverYears;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEstimatePoint(Float estimatePoint) {
		this.estimatePoint = estimatePoint;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderRmk(String orderRmk) {
		this.orderRmk = orderRmk;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPickUpOrnot(String pickUpOrnot) {
		this.pickUpOrnot = pickUpOrnot;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show
	 * through getScenicSpots.
	 */
	public void setScenicSpots(List<ScenicPotsVo> scenicSpots) {
		this.scenicSpots = scenicSpots;
	}

	public void setTargetInfo(String targetInfo) {
		this.targetInfo = targetInfo;
	}

	public void setTravelAdultQty(String travelAdultQty) {
		this.travelAdultQty = travelAdultQty;
	}

	public void setTravelChildrenQty(String travelChildrenQty) {
		this.travelChildrenQty = travelChildrenQty;
	}

	public void setTravelDays(Integer travelDays) {
		this.travelDays = travelDays;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * 意外险
	 */
	private String accidentInsur;

    /**
     * Static accessor for the fixed serial version; it returns 1L and does not depend on any
     * instance.
     */
    public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
