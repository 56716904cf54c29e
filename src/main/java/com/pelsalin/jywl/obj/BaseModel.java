/*
 * Generic read-only server envelope holding an int status code, a message text and a payload of
 * type T, filled by a reflective parser.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 接口返回的外层对象：respCode 0 为失败，101 为需要动画，其余为成功，respData 为数据。
 */
public class BaseModel<T> implements Serializable {

	private int respCode;

	private String respMsg;

	private T respData;

	public int getRespCode() {
		return respCode;
	}

	public String getRespMsg() {
		return respMsg;
	}

	public T getRespData() {
		return respData;
	}
}
