/*
 * Defines the app's SQLite database file at version 1, stored in the app's private database
 * directory. The first time it is opened, it creates a single order-log table.
 */
package com.zalmebex.pos_wy_s.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

/**
 * 只负责创建表
 *
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper
{
	private static String dbbase = Environment
	.getExternalStorageDirectory().getPath();
	
	public MySQLiteOpenHelper(Context ctx)
	{
		super(ctx,"wyposyrkj1.db",null,1);// 应用私有的数据库目录
		Log.v("info", "路径****************"+ctx.getDatabasePath("wyposyrkj1.db"));
	}

	/**
	 * 只有在创建表的时候 第一这个方法被执行
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		System.out.println("MySQLiteOpenHelper-->onCreate 被调用！");
		// Each row records one payment order. _id autoincrements, amounts and send counts are
		// stored as fixed-width text, and crtTime is text while payTime and updTime are declared
		// DATETIME.
		db.execSQL("create table wy_ord_log (_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
				"version VARCHAR(5),"+
				"merId VARCHAR(20), "+//商户ID
				"ordId VARCHAR(32),"+//订单号  最长32
				"payStatus CHAR(1), " +//支付状态
				"payTime DATETIME, "+// 支付交易时间
				"payAmt CHAR(10), " +//支付金额
				"payType CHAR(2), " +//支付类型
				"paySysId CHAR(32), " +//支付交易系统流水号
				"bz VARCHAR(256), " +//备注
				"sendCnt CHAR(2), "+//发送次数
				"updTime DATETIME, "+//修改时间
				"crtTime CHAR(32)" +//创建时间
				")");

		Log.v("info", "MySQLiteOpenHelper-->onCreate 调用创建数据库结束！");
	}

	/**
	 * Does nothing, so the schema stays exactly as onCreate built it for version 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}
}
