/*
 * Downloads an APK to a given path while showing its progress in a notification, then opens the
 * package installer. onStartCommand reads app_name, down_url and save_path from the intent, posts
 * a custom RemoteViews notification, and starts a worker thread. The worker streams the file,
 * updating the notification at each new whole percent; on success it sets file permissions and
 * opens the installer before messaging the main-thread handler. The handler replaces the
 * notification with a success or failure notice and stops the service. All these notices share one
 * notification id, so each replaces the previous one.
 */
package com.zalmebex.pos_wy_s.srv;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.zalmebex.pos_wy_s.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class UpdateService extends Service {

	private static final String TAG = "UpdateService";

	private NotificationManager notificationManager;
	private Notification notification;
	private RemoteViews contentView;
	/**
	 * A single id is used for every notice, so each notify call replaces the earlier one.
	 */
	private int notification_id = 100000;
	/**
	 * This is set only on the success path; the failure notice reuses whatever value it already
	 * holds.
	 */
	private PendingIntent pendingIntent;

	/**
	 * 应用程序的名称
	 */
	private String app_name;
	/**
	 * 应用程序更新的路径
	 */
	private String down_url;
	/**
	 * 更新安装包的路径
	 */
	private String save_path;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "path=======ddddddddddd=========:");
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With a null intent the fields from the previous start are kept.
		if (intent != null) {
			app_name = intent.getStringExtra("app_name");
			down_url = intent.getStringExtra("down_url");
			save_path = intent.getStringExtra("save_path");
		}
		Log.d(TAG, "app_name=====onStartCommand===========:" + app_name);
		Log.d(TAG, "down_url======onStartCommand==========:" + down_url);
		Log.d(TAG, "save_path======onStartCommand==========:" + save_path);
		// This must run before createThread, because downloadUpdateFile writes into contentView
		// and re-notifies notification.
		createNotification();
		createThread();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 创建通知栏
	 */
	public void createNotification() {
		notificationManager = (NotificationManager) this
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		// 设置notification的图标
		notification.icon = R.drawable.icon_114;
		notification.tickerText = "开始下载";

		// 自定义 notification 的显示
		contentView = new RemoteViews(getPackageName(), R.layout.update);
		contentView.setTextViewText(R.id.download_states, "正在下载");
		contentView.setTextViewText(R.id.percent, "0.0%");
		// The maximum is 100, so the progress value is a whole percent.
		contentView.setProgressBar(R.id.progress_num, 100, 0, false);
		notification.contentView = contentView;
		notificationManager.notify(notification_id, notification);
	}

	/**
	 * 创建线程
	 */
	public void createThread() {
		// The handler is created on the main thread inside onStartCommand, so the worker's result
		// is handled there.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					File file = new File(save_path);
					Uri uri = Uri.fromFile(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(uri,
							"application/vnd.android.package-archive");
					pendingIntent = PendingIntent.getActivity(
							UpdateService.this, 0, intent, 0);

					notification = new Notification.Builder(UpdateService.this).setSmallIcon(R.drawable.icon_114)
							.setContentTitle(app_name).setContentText("下载成功，点击安装").setContentIntent(pendingIntent).build();
					notificationManager.notify(notification_id, notification);

					UpdateService.this.stopSelf();
					break;
				case 2:
					notification = new Notification.Builder(UpdateService.this).setSmallIcon(R.drawable.icon_114)
							.setContentTitle(app_name).setContentText("下载失败").setContentIntent(pendingIntent).build();
					notificationManager.notify(notification_id, notification);
					UpdateService.this.stopSelf();
					break;
				default:
					UpdateService.this.stopSelf();
				}
			}
		};
		// This one Message is sent at most once; a download count of 0 sends nothing.
		final Message message = new Message();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					long down_count = downloadUpdateFile(down_url, save_path);
					if (down_count > 0) {
						// The installer is launched from the worker thread before the success
						// message is sent.
						install(new File(save_path));
						message.what = 1;
						handler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					message.what = 2;
					handler.sendMessage(message);
				}
			}
		}).start();
	}

	/**
	 * 下载新版本程序
	 */
	public long downloadUpdateFile(String down_url, String file)
			throws Exception {
		int down_step = 1;// 提示step
		double totalSize;// 文件总大小
		double downloadCount = 0;// 已经下载好的大小
		int updateCount = 0;// 已经通知的进度百分比
		URL url = new URL(down_url);
		HttpURLConnection httpURLConnection = (HttpURLConnection) url
				.openConnection();
		// The connect timeout is 30 s and the read timeout is 10 s.
		httpURLConnection.setConnectTimeout(30 * 1000);
		httpURLConnection.setReadTimeout(10 * 1000);
		// Asking for no compression keeps Content-Length equal to the number of bytes actually
		// read.
		httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
		// This is -1 when the server gives no length.
		totalSize = httpURLConnection.getContentLength();
		contentView.setTextViewText(R.id.total, "/"
				+ doubleFormat((totalSize / (1024 * 1024))) + "M");
		// Of the response codes, only 404 is treated as a failure here.
		if (httpURLConnection.getResponseCode() == 404) {
			throw new Exception("fail!");
		}
		InputStream inputStream = httpURLConnection.getInputStream();
		OutputStream outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉
		byte[] buffer = new byte[1024];
		int readsize = 0;
		while ((readsize = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, readsize);
			downloadCount += readsize;// 时时获取下载到的大小
			/*
			 * 每增加1%更新一次通知栏
			 */
			if (updateCount == 0
					|| (((downloadCount * 100 / totalSize) - down_step) >= updateCount)) {
				updateCount += down_step;
				// 改变通知栏
				contentView.setTextViewText(R.id.percent, "" + updateCount
						+ "%");
				contentView.setProgressBar(R.id.progress_num, 100, updateCount,
						false);
				// show_view
				contentView.setTextViewText(R.id.download, ""
						+ doubleFormat((downloadCount / (1024 * 1024))) + "M");
				notificationManager.notify(notification_id, notification);
			}
		}
		// If fewer bytes arrived than announced, the whole file is fetched again from the start,
		// overwriting the file; a length of -1 never triggers this.
		if (totalSize > downloadCount) {
			downloadUpdateFile(down_url, file);
		}
		if (httpURLConnection != null) {
			httpURLConnection.disconnect();
		}
		inputStream.close();
		outputStream.close();
		// Returns the bytes read by this call only, not by any nested retry.
		return (long) downloadCount;
	}

	/**
	 * double类型保留2为小数
	 */
	public String doubleFormat(double d) {
		// "0.##" drops trailing zeros, so 2.0 gives "2", 1.5 gives "1.5" and 1.234 gives "1.23".
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.##");
		return df.format(d);
	}

	/**
	 * 安装应用程序
	 */
	private void install(File file) {
		// Mode 755 on the folder and the file lets the installer read an APK saved under the cache
		// directory; exec returns without waiting for chmod to finish.
		String permission = "755";
		String filesCom = "chmod " + permission + " "
				+ file.getParentFile().getAbsolutePath();
		String apkComm = "chmod " + permission + " " + file.getAbsolutePath();

		Runtime runtime = Runtime.getRuntime();
		try {
			runtime.exec(filesCom);
			runtime.exec(apkComm);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The progress notice is removed first; the handler later posts the success notice under
		// the same id.
		notificationManager.cancel(notification_id);
		Intent intent = new Intent();
		// 执行动作
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

}
