/*
 * Read-only content record that pairs an HTML body with its category title, filled by a reflective
 * parser.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 公共内容（协议、关于我们等），value 为 HTML 正文。
 */
public class CommonVo implements Serializable {

	private String value;

	private String categoryName;

	public String getValue() {
		return value;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
