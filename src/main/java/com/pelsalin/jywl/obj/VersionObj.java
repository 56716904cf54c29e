/*
 * Holds one app version record as seven String fields with plain getters and setters. Every value,
 * including versions, forcedupdate and updateTime, is text, so comparisons need equals or parsing;
 * plain string order puts "1.10" before "1.9".
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

public class VersionObj implements Serializable{

	private String deviceType;

	private String url;

	private String versions;
	
	private String forcedupdate;

	private String content;
	
	private String tid;
	
	private String updateTime;
		
	public String getContent() {
		return content;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getForcedupdate() {
		return forcedupdate;
	}

	public String getTid() {
		return tid;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}

	public String getVersions() {
		return versions;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setForcedupdate(String forcedupdate) {
		this.forcedupdate = forcedupdate;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}

	
}
