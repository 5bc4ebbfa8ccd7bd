/*
 * Serializable item holding a name and the two flags commented below; the three-argument
 * constructor sets all three, while the no-argument one leaves the name null and both flags false.
 */
package com.tv189.ixsymbol.entity;

import java.io.Serializable;

public class ExeItemEntity implements Serializable {
	private boolean isMust;// 值为真表示必选
	private boolean isPress;// 是否被选中

	/**
	 * Package access, so code in this package can read or set it without the accessors.
	 */
	String itemName;

	public ExeItemEntity() {
		super();
	}

	public ExeItemEntity(String name, boolean isMust, boolean isPress) {
		this.itemName = name;
		this.isMust = isMust;
		this.isPress = isPress;
	}

	public String getItemName() {
		return itemName;
	}

	public boolean isMust() {
		return isMust;
	}

	public boolean isPress() {
		return isPress;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setMust(boolean isMust) {
		this.isMust = isMust;
	}

	public void setPress(boolean isPress) {
		this.isPress = isPress;
	}

}
