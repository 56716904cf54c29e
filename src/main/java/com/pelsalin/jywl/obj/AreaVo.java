/*
 * Read-only area record holding an id and a display name, filled by a reflective parser because it
 * has no setters.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 服务地区
 */
public class AreaVo implements Serializable {

	private String id;

	private String areaName;

	public String getId() {
		return id;
	}

	public String getAreaName() {
		return areaName;
	}
}
