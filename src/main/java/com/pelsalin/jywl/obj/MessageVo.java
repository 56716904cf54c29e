/*
 * Read-only system message holding an id, a send time and a text, all kept as the server's
 * Strings.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 系统消息
 */
public class MessageVo implements Serializable {

	private String tid;

	private String sendTime;

	private String content;

	public String getTid() {
		return tid;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getContent() {
		return content;
	}
}
