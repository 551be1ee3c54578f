/*
 * Serializable bean that carries contact details and an app description as plain strings. Its
 * getters and setters store and return values unchanged, with no checks, and null is allowed.
 */
package com.garraren.eneity;

import java.io.Serializable;

/**
 * 关于我们
 * 
 */
public class AboutUsInfo implements Serializable {
	/**
	 * Keeps the serialized form's version fixed, so changing the fields without bumping it can
	 * make older serialized copies read wrongly.
	 */
	private static final long serialVersionUID = 1L;
	private String contactName;// 联系人
	/**
	 * Held as a string apart from contactTel, so leading zeros and dashes in numbers survive as
	 * sent.
	 */
	private String contactMobile;// 联系移动电话
	private String contactTel;// 联系人电话
	private String contactFax;// 联系人传真
	private String contactEmail;// 联系人邮箱
	private String contactAddress;// 联系人地址
	private String appDes;// 应用介绍

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactFax() {
		return contactFax;
	}

	public void setContactFax(String contactFax) {
		this.contactFax = contactFax;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public String getAppDes() {
		return appDes;
	}

	public void setAppDes(String appDes) {
		this.appDes = appDes;
	}
}
