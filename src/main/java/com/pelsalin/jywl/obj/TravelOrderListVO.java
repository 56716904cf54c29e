/*
 * Carries the data of one order of the kinds listed in its class and field comments. It only
 * stores values: each field has a getter and a setter that read or assign it with no parsing,
 * checks or defaults. Most values, including the amount, quantity, per-km prices, age and dates,
 * are Strings, while counts and flags are boxed Integers and the score a boxed Float, so any field
 * can be null.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 
 * @describe 班车、专线、包车(游玩)、车主绑定的车辆（租车）,订单实体类
 */
public class TravelOrderListVO implements Serializable{
    /**
	 * 订单编号
	 */
	private String id;

    /**
	 * 运输机构名称
	 */
	private String agencyName;

    /**
	 * 司机ID
	 */
	private String driverId;

    /**
	 * 运输机构头像
	 */
	private String agencyHeadphoto;

    /**
	 * 姓名
	 */
	private String fullName;

    /**
	 * 年龄
	 */
	private String age;

    /**
	 * 是否已被评价(0:未评价 ,1:已评价)
	 */
	private Integer beEstimate;

    /**
	 * 车辆类型
	 */
	private String vehicleType;

    /**
	 * 发车日期
	 */
	private String beginDate;
	/**
	 * 创建日期
	 */
	private String createDate;

    /**
	 * 包车游玩景点
	 */
	private String scenicSpots;

    /**
	 * 是否上车专接（0:否，1:是）
	 */
	private String pickUpOrnot;

    /**
	 * 目的地
	 */
	private String targetInfo;

    /**
	 * 订单类型（1：班车  2：专线  3：包车游玩  4.司机端租车 5.车主绑定车辆）
	 */
	private String orderType;

    /**
	 * 订单金额
	 */
	private String orderAmt;

    /**
	 * 订单数量（座位数、车数）
	 */
	private String orderQty;

    /**
	 * 成人数量
	 */
	private Integer travelAdultQty;

    /**
	 * 儿童数量
	 */
	private Integer travelChildrenQty;

    /**
	 * 包车天数
	 */
	private Integer travelDays;

    /**
	 * 出发地真实地址
	 */
	private String departurePlace;
	
	/**
	 * 司机年限
	 */
	private String driverYears;
	
	/**
	 * 订单平均分
	 */
	private Float estimatePoint;
	
	/**
	 * 铁路里程报价（元/km）
	 */
	private String offerPriceRailway;
	
	/**
	 * 省内一级公路里程报价（元/km）
	 */
	private String offerPriceInprovince;
	
	/**
	 * 省外高速里程报价（元/km）
	 */
	private String offerPriceOutprovince;
	
	/**
	 * 航空里程报价（元/km）
	 */
	private String offerPriceAir;
	
	/**
	 * 意外险
	 */
	private String accidentInsur;

	public String getAccidentInsur() {
		return accidentInsur;
	}

	/**
	 * age and driverYears are Strings, so sorting or comparing them as text puts "9" after "10";
	 * parse them first to compare as numbers.
	 */
	public String getAge() {
		return age;
	}

	public String getAgencyHeadphoto() {
		return agencyHeadphoto;
	}

	public String getAgencyName() {
		return agencyName;
	}

	/**
	 * beEstimate is a boxed Integer, so unboxing it, as in a comparison with the int 1, throws
	 * NullPointerException when it was never set.
	 */
	public Integer getBeEstimate() {
		return beEstimate;
	}

	/**
	 * beginDate and createDate are plain Strings with no format enforced here, so any date parsing
	 * must match whatever text was set.
	 */
	public String getBeginDate() {
		return beginDate;
	}

	public String getCreateDate() {
		return createDate;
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

	/**
	 * estimatePoint is a boxed Float and may be null, so formatting or comparing it as a float
	 * needs a null check first.
	 */
	public Float getEstimatePoint() {
		return estimatePoint;
	}

	public String getFullName() {
		return fullName;
	}

	/**
	 * headPhoto is declared at the end of the class, after the setters; Java allows fields
	 * anywhere in a class body, so this getter and setHeadPhoto work like the rest.
	 */
	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getId() {
		return id;
	}

	public String getOfferPriceAir() {
		return offerPriceAir;
	}

	public String getOfferPriceInprovince() {
		return offerPriceInprovince;
	}

	public String getOfferPriceOutprovince() {
		return offerPriceOutprovince;
	}

	public String getOfferPriceRailway() {
		return offerPriceRailway;
	}

	/**
	 * orderAmt, like orderQty and the offer prices, is a String and must be parsed, for example
	 * new BigDecimal("12.50"), before sums or comparisons; an empty or non-numeric value makes
	 * that parse throw NumberFormatException.
	 */
	public String getOrderAmt() {
		return orderAmt;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderQty() {
		return orderQty;
	}

	/**
	 * orderType is a String such as "air", "railway", "inprovince" or "outprovince", so compare it
	 * with equals.
	 */
	public String getOrderType() {
		return orderType;
	}

	/**
	 * pickUpOrnot is the text "接" (pick-up) or "送" (drop-off), shown as it is, unlike beEstimate,
	 * which is an Integer 0 or 1.
	 */
	public String getPickUpOrnot() {
		return pickUpOrnot;
	}

	/**
	 * scenicSpots is a single String here, whereas TravelOrderVO holds a List of ScenicPotsVo, so
	 * each class needs its own handling of it.
	 */
	public String getScenicSpots() {
		return scenicSpots;
	}

	public String getTargetInfo() {
		return targetInfo;
	}

	/**
	 * The travel counts are Integers here but Strings in TravelOrderVO, so copying between the two
	 * needs Integer.valueOf or String.valueOf; adding adult and child counts as ints throws
	 * NullPointerException if either one is null.
	 */
	public Integer getTravelAdultQty() {
		return travelAdultQty;
	}

	public Integer getTravelChildrenQty() {
		return travelChildrenQty;
	}

	public Integer getTravelDays() {
		return travelDays;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setAccidentInsur(String accidentInsur) {
		this.accidentInsur = accidentInsur;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAgencyHeadphoto(String agencyHeadphoto) {
		this.agencyHeadphoto = agencyHeadphoto;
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

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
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

	public void setOfferPriceAir(String offerPriceAir) {
		this.offerPriceAir = offerPriceAir;
	}

	public void setOfferPriceInprovince(String offerPriceInprovince) {
		this.offerPriceInprovince = offerPriceInprovince;
	}

	public void setOfferPriceOutprovince(String offerPriceOutprovince) {
		this.offerPriceOutprovince = offerPriceOutprovince;
	}

	public void setOfferPriceRailway(String offerPriceRailway) {
		this.offerPriceRailway = offerPriceRailway;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderQty(String orderQty) {
		this.orderQty = orderQty;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPickUpOrnot(String pickUpOrnot) {
		this.pickUpOrnot = pickUpOrnot;
	}

	public void setScenicSpots(String scenicSpots) {
		this.scenicSpots = scenicSpots;
	}

	public void setTargetInfo(String targetInfo) {
		this.targetInfo = targetInfo;
	}

	public void setTravelAdultQty(Integer travelAdultQty) {
		this.travelAdultQty = travelAdultQty;
	}

	public void setTravelChildrenQty(Integer travelChildrenQty) {
		this.travelChildrenQty = travelChildrenQty;
	}

	public void setTravelDays(Integer travelDays) {
		this.travelDays = travelDays;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * 司机头像
	 */
	private String headPhoto;
    
    /**
	 * 订单号
	 */
	private String orderNo;
}
