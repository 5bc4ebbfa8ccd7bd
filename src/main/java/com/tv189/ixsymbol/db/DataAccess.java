/*
 * Wraps DatabaseHelper with reads and writes for the record and symbol tables. Each method opens
 * its own database handle, runs one query or statement, closes the cursor and database, and
 * returns plain entity objects, so no connection or cursor outlives a call. Record rows carry
 * their own fileName and fileSymbol columns, which getRecordsByFileName filters on.
 */
package com.tv189.ixsymbol.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.entity.SymbolDao;

import java.util.ArrayList;
import java.util.List;

public class DataAccess { 
	
	private DatabaseHelper dbHelper;
	
	public DataAccess (Context context) {
		 dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * Counts by reading every symbol row into SymbolDao objects and returning the list size; an
	 * empty table gives 0.
	 */
	public int countSymbols(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<SymbolDao> symbolList = new ArrayList<SymbolDao>();
		Cursor cursor = db.query(DatabaseHelper.symbolTable, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			SymbolDao symbolDao = new SymbolDao();
			symbolDao.setSerialNum(cursor.getInt(cursor.getColumnIndex("serialNum")));
			symbolDao.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
			symbolDao.setFileSymbol(cursor.getString(cursor.getColumnIndex("fileSymbol")));
			symbolList.add(symbolDao);
		}
		cursor.close();
		db.close();
		return symbolList.size();
	}
	
	public int updateRecord(RecordEntity recordEntity,int recordId){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", recordEntity.getName());
		values.put("createTime", recordEntity.getCreateTime());
		values.put("longTime", recordEntity.getLongTime());
		values.put("path", recordEntity.getPath());
		// Replaces name, createTime, longTime and path of the row with this _id, leaving fileName
		// and fileSymbol as stored; returns rows changed, 0 when no row has that id.
		int num =  db.update(DatabaseHelper.recordTable, values, "_id=?", new String[] {""+recordId });
		db.close();
		return num;
	}
	
	public List<RecordEntity> getRecordsByFileName(String fileName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<RecordEntity> records = new ArrayList<RecordEntity>();
		Cursor cursor = db.query(DatabaseHelper.recordTable, new String[] {"_id", "name",
				"createTime", "longTime", "path", "fileName", "fileSymbol" }, "fileName = ?",
				new String[] { fileName }, null, null, " _id desc");
		while (cursor.moveToNext()) {
			RecordEntity record = new RecordEntity();
			record.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			record.setName(cursor.getString(cursor.getColumnIndex("name")));
			record.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
			record.setLongTime(cursor.getString(cursor.getColumnIndex("longTime")));
			record.setPath(cursor.getString(cursor.getColumnIndex("path")));
			record.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
			record.setFileSymbol(cursor.getString(cursor.getColumnIndex("fileSymbol")));
			records.add(record);
		}
		cursor.close();
		db.close();
		return records;
	}
	
	public void deleteRecord(int recordId){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Deleting an id that does not exist changes nothing and raises no error.
		db.delete(DatabaseHelper.recordTable, "_id=?", new String[] {""+recordId });
		db.close();
	}
	
	public boolean insertRecord(RecordEntity recordEntity){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// _id is left out, so SQLite assigns it as the INTEGER PRIMARY KEY.
		String sql = "insert into " + DatabaseHelper.recordTable + "(name,"
				+ "createTime,longTime,path,fileName," + "fileSymbol) " + "values (?,?,?,?,?,?)";
		try {
			db.execSQL(sql, new Object[] { recordEntity.getName(), recordEntity.getCreateTime(),
					recordEntity.getLongTime(), recordEntity.getPath(), recordEntity.getFileName(),
					recordEntity.getFileSymbol() });
			// The finally block still closes the database before this value is returned.
			return true;
		} catch (SQLException e) {
			Log.e("err", "insert failed");
		}finally{
			db.close();
		}
		return false;
	}
	
	
	public boolean insertSymbol(SymbolDao symbolDao) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// serialNum is the primary key, so inserting a serialNum that already exists fails and the
		// method returns false.
		String sql = "insert into " + DatabaseHelper.symbolTable + "(serialNum,"
				+ "fileName,fileSymbol" + ") " + "values (?,?,?)";
		try {
			db.execSQL(sql, new Object[] { symbolDao.getSerialNum(), symbolDao.getFileName(),
					symbolDao.getFileSymbol() });
			return true;
		} catch (SQLException e) {
			Log.e("err", "Symbol insert failed");
		}finally{
			db.close();
		}
		return false;
	}
	
	public SymbolDao getSymbolBySerialNum(int serialNum) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(DatabaseHelper.symbolTable, new String[] { "serialNum",
				"fileName", "fileSymbol" }, "serialNum = ?",
				new String[] { String.valueOf(serialNum) }, null, null, null);
		// When no row matches, this empty SymbolDao with default fields is returned instead of
		// null.
		SymbolDao symbolDao = new SymbolDao();
		// serialNum is the primary key, so at most one row matches and the loop runs once or not
		// at all.
		while (cursor.moveToNext()) {
			symbolDao.setSerialNum(cursor.getInt(cursor.getColumnIndex("serialNum")));
			symbolDao.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
			symbolDao.setFileSymbol(cursor.getString(cursor.getColumnIndex("fileSymbol")));
		}
		cursor.close();
		db.close();
		return symbolDao;
	}
	

	public SymbolDao getSymbolByFileName(String fileName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(DatabaseHelper.symbolTable, new String[] { "serialNum",
				"fileName", "fileSymbol" }, "fileName = ?",
				new String[] { fileName }, null, null, null);
		// fileName is not unique in the schema; if several rows match, the loop keeps the last row
		// read, and with none an empty SymbolDao is returned.
		SymbolDao symbolDao = new SymbolDao();
		while (cursor.moveToNext()) {
			symbolDao.setSerialNum(cursor.getInt(cursor.getColumnIndex("serialNum")));
			symbolDao.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
			symbolDao.setFileSymbol(cursor.getString(cursor.getColumnIndex("fileSymbol")));
		}
		cursor.close();
		db.close();
		return symbolDao;
	}
	
}
