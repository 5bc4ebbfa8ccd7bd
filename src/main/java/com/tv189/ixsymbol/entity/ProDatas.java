/*
 * Serializable holder of two strings and a list of ProGroupEntity. The only constructor takes
 * proPoint first, then the group list, then proRead, which is not the field order, so callers must
 * match its parameter order. With no no-argument constructor, every instance starts from those
 * three values.
 */
package com.tv189.ixsymbol.entity;

import java.io.Serializable;
import java.util.List;

public class ProDatas implements Serializable {

	private List<ProGroupEntity> proGroup;
	private String proRead;

	private String proPoint;

	public ProDatas(String proPoint, List<ProGroupEntity> proGroup, String proRead) {
		this.proGroup = proGroup;
		this.proRead = proRead;
		this.proPoint = proPoint;

	}

	public List<ProGroupEntity> getProGroup() {
		return proGroup;
	}

	public String getProPoint() {
		return proPoint;
	}

	public String getProRead() {
		return proRead;
	}

	public void setProGroup(List<ProGroupEntity> proGroup) {
		this.proGroup = proGroup;
	}

	public void setProPoint(String proPoint) {
		this.proPoint = proPoint;
	}

	public void setProRead(String proRead) {
		this.proRead = proRead;
	}

}
