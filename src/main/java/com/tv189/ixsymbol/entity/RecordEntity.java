/*
 * Serializable record carrying a name, createTime, longTime, path, fileName, fileSymbol and an int
 * id, each with a plain getter and setter. The four-argument constructor leaves fileName and
 * fileSymbol null, and no constructor sets id, which stays 0 until setId is called. Times are held
 * as strings, so no format is checked here.
 */
package com.tv189.ixsymbol.entity;

import java.io.Serializable;

public class RecordEntity implements Serializable {
	private String createTime;
	private String fileName;
	private String fileSymbol;

	private int id;
	private String longTime;
	private String name;

	private String path;

	public RecordEntity() {
		super();
	}

	public RecordEntity(String name, String createTime, String longTime, String path) {
		super();
		this.name = name;
		this.createTime = createTime;
		this.longTime = longTime;
		this.path = path;
	}

	/**
	 * All six arguments are Strings, so a swapped order still compiles; callers must follow the
	 * parameter order exactly.
	 */
	public RecordEntity(String name, String createTime, String longTime, String path, String fileName, String fileSymbol) {
		super();
		this.name = name;
		this.createTime = createTime;
		this.longTime = longTime;
		this.path = path;
		this.fileName = fileName;
		this.fileSymbol = fileSymbol;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileSymbol() {
		return fileSymbol;
	}

	public int getId() {
		return id;
	}

	public String getLongTime() {
		return longTime;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSymbol(String fileSymbol) {
		this.fileSymbol = fileSymbol;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLongTime(String longTime) {
		this.longTime = longTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
