/*
 * Immutable single-string event posted on EventBus; the string key alone tells receivers what
 * happened.
 */
package com.pelsalin.jywl.obj;

/**
 * EventBus 消息："commentOrder"、"receiveOrder" 刷新订单列表。
 */
public class MessageEvent {

	private String message;

	public MessageEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
