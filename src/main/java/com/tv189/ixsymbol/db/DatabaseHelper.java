/*
 * Defines the schema of ipa_data.db and opens it through SQLiteOpenHelper at version 2; onCreate
 * builds both tables the first time the file is created.
 */
package com.tv189.ixsymbol.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper { 
    
     private static String databaseName = "ipa_data.db";
     public static String recordTable = "record_list";
     public static String symbolTable = "symbol_list";

     /**
      * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, and onUpgrade
      * here only logs without altering any table.
      */
     private final static int version = 2;
     
     /**
      * _id as INTEGER PRIMARY KEY aliases the rowid, so SQLite fills it when an insert omits it.
      */
     private static final String recordTableSql = "CREATE TABLE " + recordTable
    		+ "(_id INTEGER PRIMARY KEY,name TEXT,createTime TEXT,longTime TEXT,path TEXT,"
 			+ "fileName TEXT,fileSymbol TEXT" + ");";
     
     private static final String symbolTableSql = "CREATE TABLE " + symbolTable 
 			+ " (serialNum INTEGER PRIMARY KEY," + " fileName TEXT,"
 			+ " fileSymbol TEXT" + " );";

     public DatabaseHelper(Context context) {
           super(context, databaseName, null, version);
     }


     @Override 
     public void onCreate(SQLiteDatabase db) { 
           Log.e("table oncreate", "create table");
           // Both tables are created in the same onCreate, so a fresh database gets the full
           // schema at once.
           db.execSQL(recordTableSql);
           db.execSQL(symbolTableSql);
     }

     @Override
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
           Log.e("update", "update");
           
     }   

}
