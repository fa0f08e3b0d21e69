/*
 * Keeps one process-wide handle to the app's writable SQLite database. The first getManager call
 * builds the helper and opens the database, and every later call returns the same instance, whose
 * add, delete and modify pass straight to that handle.
 */
package com.zalmebex.pos_wy_s.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库的辅助类
 *
 */
public class DBManager
{
	//数据库的辅助类
	private MySQLiteOpenHelper helper;
	
	//数据库对象
	private SQLiteDatabase writer;
	
	private static DBManager manager;
	
	private DBManager(Context ctx)
	{
		helper = new MySQLiteOpenHelper(ctx);
		
		// Opening the writable database here runs the helper's onCreate on first use, so the
		// order-log table exists before any add call.
		writer = helper.getWritableDatabase();
		
	}
	
	public static DBManager getManager(Context ctx)
	{
		if(manager==null)
		{
			synchronized(ctx)
			{
				if(manager==null)
				{
					manager = new DBManager(ctx);
				}
			}
		}
		
		return manager;
	}
	
	public SQLiteDatabase getWriter()
	{
		return writer;
	}
	
	public void add(String tableName,ContentValues cv)
	{
		writer.insert(tableName, null, cv);
	}
	
	public void delete(String tableName,String sWhere,String args[])
	{
		writer.delete(tableName, sWhere, args);
	}
	
	public void modify(String tableName,ContentValues cv,String whereClause, String[] whereArgs)
	{
		writer.update(tableName, cv, whereClause, whereArgs);
	}
}
