/*
 * Plain holder linking a fileName to a fileSymbol with an int serialNum; it does no data access
 * itself and only keeps the three values set through its constructor or setters. Unlike the other
 * entity classes it is not Serializable.
 */
package com.tv189.ixsymbol.entity;

public class SymbolDao {
	private String fileName;
	private String fileSymbol;

	private int serialNum;

	public SymbolDao() {
		super();
	}

	public SymbolDao(String fileName, String fileSymbol, int serialNum) {
		super();
		this.fileName = fileName;
		this.fileSymbol = fileSymbol;
		this.serialNum = serialNum;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileSymbol() {
		return fileSymbol;
	}

	public int getSerialNum() {
		return serialNum;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSymbol(String fileSymbol) {
		this.fileSymbol = fileSymbol;
	}

	public void setSerialNum(int serialNum) {
		this.serialNum = serialNum;
	}

}
