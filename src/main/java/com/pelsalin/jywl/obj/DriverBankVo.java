/*
 * Holds one driver's bank card record as five String fields, each written and read only through
 * its plain setter and getter with no checks or conversion, so any of them may be null. It
 * implements Serializable with no serialVersionUID, so the runtime derives one from the class
 * shape, and adding or renaming a field changes it.
 */
package com.pelsalin.jywl.obj;

import java.io.Serializable;

/**
 * 
 * @describe 司机银行卡对象
 * 存放道司机认证银行卡的相关信息
 */

public class DriverBankVo implements Serializable {
	/**
	 * 银行开户名
	 */
	private String accountName;

    /**
	 * 银行卡账号
	 */
	private String bankAccount;

	/**
	 * 主键ID
	 */
	private String id;

    /**
	 * 开户银行
	 */
	private String openBank;

    /**
	 * 开户行地区
	 */
	private String openBankArea;

	public String getAccountName() {
		return accountName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getId() {
		return id;
	}

	public String getOpenBank() {
		return openBank;
	}

	public String getOpenBankArea() {
		return openBankArea;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}

	public void setOpenBankArea(String openBankArea) {
		this.openBankArea = openBankArea;
	}
}
