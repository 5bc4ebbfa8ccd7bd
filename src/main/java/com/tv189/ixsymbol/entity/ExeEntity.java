/*
 * Serializable holder pairing an allRight flag with a list of ExeItemEntity items; both are set
 * and read through plain accessors, with no checks.
 */
package com.tv189.ixsymbol.entity;

import java.io.Serializable;
import java.util.List;

public class ExeEntity implements Serializable {
	private boolean allRight;
	private List<ExeItemEntity> exeEntity;

	public List<ExeItemEntity> getExeEntity() {
		return exeEntity;
	}

	public boolean isAllRight() {
		return allRight;
	}

	public void setAllRight(boolean allRight) {
		this.allRight = allRight;
	}

	public void setExeEntity(List<ExeItemEntity> exeEntity) {
		this.exeEntity = exeEntity;
	}

}
