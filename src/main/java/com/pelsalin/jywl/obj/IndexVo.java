/*
 * Read-only home-page statistics filled by a reflective parser. Every value, counts and prices
 * alike, is kept as the server's String, so callers must parse a value before doing arithmetic
 * with it.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 首页显示字段：出车与在线人数，以及四种服务类型的我的报价、排名和市场价。
 */
public class IndexVo implements Serializable {

	private String departQty;

	private String onlineQty;

	/**
	 * Each service type repeats the same triple in this order: own price, rank, market price; air
	 * comes first, then railway, inprovince and outprovince.
	 */
	private String airPrice;

	private String orderByAir;

	private String airMarketPrice;

	private String railwayPrice;

	private String orderByRailway;

	private String railwayMarketPrice;

	private String inprovincePrice;

	/**
	 * orderByIn is the rank that belongs to this inprovince triple.
	 */
	private String orderByIn;

	private String inprovinceMarketPrice;

	private String outprovincePrice;

	/**
	 * orderByOut is the rank that belongs to this outprovince triple.
	 */
	private String orderByOut;

	private String outprovinceMarketPrice;

	public String getDepartQty() {
		return departQty;
	}

	public String getOnlineQty() {
		return onlineQty;
	}

	public String getAirPrice() {
		return airPrice;
	}

	public String getOrderByAir() {
		return orderByAir;
	}

	public String getAirMarketPrice() {
		return airMarketPrice;
	}

	public String getRailwayPrice() {
		return railwayPrice;
	}

	public String getOrderByRailway() {
		return orderByRailway;
	}

	public String getRailwayMarketPrice() {
		return railwayMarketPrice;
	}

	public String getInprovincePrice() {
		return inprovincePrice;
	}

	public String getOrderByIn() {
		return orderByIn;
	}

	public String getInprovinceMarketPrice() {
		return inprovinceMarketPrice;
	}

	public String getOutprovincePrice() {
		return outprovincePrice;
	}

	public String getOrderByOut() {
		return orderByOut;
	}

	public String getOutprovinceMarketPrice() {
		return outprovinceMarketPrice;
	}
}
