/*
 * A Serializable bean filled through setItem; item stays null until it is set.
 */
package com.tv189.ixsymbol.entity;

import java.io.Serializable;

/**
 * One line of a symbol's spelling groups; the text may hold simple HTML.
 */
public class ProGroupEntity implements Serializable {
	private String item;

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

}
