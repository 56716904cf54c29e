/*
 * Read-only scenic spot that holds only its name for display.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 包车游玩景点
 */
public class ScenicPotsVo implements Serializable {

	private String name;

	public String getName() {
		return name;
	}
}
