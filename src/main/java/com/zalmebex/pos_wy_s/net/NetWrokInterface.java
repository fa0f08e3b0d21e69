/*
 * Wraps device connectivity checks and a form-encoded HTTP POST for the app. Every instance shares
 * one static pooled HttpClient built by the first constructor. postHttp encrypts the request text
 * with DES, posts it as the single form field data, and reports the outcome to a Handler as
 * message 100 carrying a NetInterfaceStatusDataStruct. checkNetwork combines the mobile and Wi-Fi
 * checks into a status object held by the instance, while hasNetwork looks at the active network
 * of a given context.
 */
package com.zalmebex.pos_wy_s.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalmebex.pos_wy_s.util.DesUtil1;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 网络接口操作封装类
 *
 */
public class NetWrokInterface {
	public static long startTime;

	public static int reqCount = 0;

	private Context mContext;

    /**
     * Reused status object: checkNetwork overwrites its code and message on every call and returns
     * this same instance, so a caller holding an earlier result sees it change.
     */
    private NetInterfaceStatusDataStruct niStatusData;

	/**
	 * Looked up lazily by whichever connectivity check runs first, then kept for later calls.
	 */
	private ConnectivityManager connManager;// 检测网络状态

	// 创建对象
	public static HttpClient client;

	public int count = 0;

	public boolean flag = false;

	public NetWrokInterface(Context mContext) {

		this.mContext = mContext;

		niStatusData = new NetInterfaceStatusDataStruct(
				NetInterfaceStatusDataStruct.STATUS_SUCCESS[0], "");

		// Only the first instance builds the client; later instances reuse it, along with the
		// per-request timeouts that postHttp writes into its params.
		if (null == client) {

			client = createHttpClient();
		}
	}

	/**
	 * 检测移动网络状态
	 *
	 * @return
	 */
	public boolean checkMobileNetStatus() {

		if (null == connManager) {

			connManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}

		NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);// 无移动网络的设备为 null
		State mobile = mobileInfo == null ? State.DISCONNECTED : mobileInfo.getState();

		Log.v("info", "checkMobileNetStatus====" + mobile);

		return (State.CONNECTED == mobile) ? true : false;
	}

	/**
	 * 检测WIFI网络状态
	 *
	 * @return
	 */
	public boolean checkWifiNetStatus() {

		if (null == connManager) {

			connManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}

		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State wifi = wifiInfo == null ? State.DISCONNECTED : wifiInfo.getState();

		Log.v("info", "checkWifiNetStatus====" + wifi);

		return (State.CONNECTED == wifi) ? true : false;
	}

	/**
	 * @Title:checkNetwork
	 * @Description:检测网络是否可用
	 * @return NetInterfaceStatusDataStruct
	 */
	public NetInterfaceStatusDataStruct checkNetwork() {

		// Short-circuits: Wi-Fi is queried only when the mobile network is not connected, and
		// either one being CONNECTED counts as success.
		if (checkMobileNetStatus() || checkWifiNetStatus()) {

			niStatusData.setRetCode(NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]);
			niStatusData.setRetMsg("您的移动网络或WIFI网络状态有提供服务");
		} else {

			niStatusData.setRetCode(NetInterfaceStatusDataStruct.STATUS_FAILED[0]);
			niStatusData.setRetMsg("您的移动网络或WIFI网络状态不佳，请设置网络，来允许应用为您提供服务");
		}

		return niStatusData;
	}
	
	public void postHttp(String strUrl, String reqMsg, Handler handler) {
		
	   // Each outcome below (HTTP 200, any other status, or a caught exception) sets this to
	   // false, so the loop body runs once per call.
	   boolean isReqCT = true;//请求状态
	   
	   NetInterfaceStatusDataStruct result = new NetInterfaceStatusDataStruct();
	   
	   while (isReqCT) {		
					
		// 创建参数键值对队列
		LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
		
		Log.v("info", "interJson--reqMsg前="+reqMsg);
		// 对请求参数加密，并为body
		
		String reqEnMsg = "";
		// If encryption throws, the stack trace is printed and the post still goes out with
		// reqEnMsg left empty.
		try {
			reqEnMsg = DesUtil1.encrypt(reqMsg,
					"YOUR_DES_KEY");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		Log.v("info", "interJson--reqMsg后="+reqEnMsg);
		
		requestParams.put("data", reqEnMsg);

		HttpPost httpRequest = new HttpPost(strUrl);

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 遍历请求参数
		if (null != requestParams) {

			for (Map.Entry<String, String> entry : requestParams.entrySet()) {

				params.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}
		}
		try {
			
			//设置请求参数
			httpRequest.setEntity(new UrlEncodedFormEntity(params,
					HTTP.UTF_8));
			// 设置连接超时参数
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 3500);
			// These override the 10000 ms connect and 20000 ms read timeouts set in
			// createHttpClient. Because the client is static, the 3500 ms and 8000 ms values stay
			// in place for every later request from any instance.
			client.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 8000);
			// 取得HttpResponse,向服务器请求数据
			HttpResponse httpResponse = client.execute(httpRequest);

			// 如果请求成功
			if (200 == httpResponse.getStatusLine().getStatusCode()) {
				
				/*
				 * 获取返回参数
				 */
				String respMsg = EntityUtils.toString(httpResponse.getEntity());				
				
				// On HTTP 200 the raw response body string becomes retObj; it is passed on as
				// received, with no decryption here.
				result.setRetCode(NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]);
				result.setRetMsg(NetInterfaceStatusDataStruct.STATUS_SUCCESS[1]);
				Log.v("info", "interJson--resp前="+respMsg);
				
				result.setRetObj(respMsg);				
				
				isReqCT = false;
				
			} else {
				
				if (httpResponse.getEntity() != null) {
					httpResponse.getEntity().consumeContent();// 读完响应，连接才回到连接池
				}
				// Any other status, such as 404 or 500, is reported as a failure and no body is
				// kept.
				result.setRetCode(NetInterfaceStatusDataStruct.STATUS_FAILED[0]);
				result.setRetMsg("服务器异常");	
				isReqCT = false;
			}
		} catch (ConnectException cex) {
			
			// A refused connection is reported with a message asking the user to check that the
			// network is on.
			cex.printStackTrace();
			result.setRetCode(NetInterfaceStatusDataStruct.STATUS_FAILED[0]);
			result.setRetMsg("网络连接异常，请确定网络是否开启！");	
			isReqCT = false;
			
		}catch (Exception e) {
			// Other failures, such as timeouts or I/O errors, report a try-later message. The
			// thread then sleeps one second before the finally block notifies the handler.
			e.printStackTrace();
			
			count++;			
			result.setRetCode(NetInterfaceStatusDataStruct.STATUS_FAILED[0]);
			result.setRetMsg("网络连接异常，请稍候再试！");
			isReqCT = false;
			count = 0;
			try
			{
				
				Thread.sleep(1000);
				
			} catch (InterruptedException ie)
			{
				ie.printStackTrace();
			}
			
		}
		finally{			
			// The result is sent only when the request has ended and a handler was given; with a
			// null handler the result is dropped.
			if(handler!=null && !isReqCT){	 //请求已结束
				Message msg = new Message();
				// Receivers match on what == 100 and cast obj to NetInterfaceStatusDataStruct,
				// reading retObj for the response body on success.
				msg.what = 100;					
				msg.obj = result;
				handler.sendMessage(msg);
			}
		}
	 }
	}

	/**
	 * 监测网络是可用
	 * */
	public boolean hasNetwork(Context context) {
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Unlike checkNetwork, this uses the passed context and whichever network is active. It
		// counts that network as usable when isAvailable is true, even if it is not yet connected.
		NetworkInfo workinfo = con.getActiveNetworkInfo();
		if (workinfo == null || !workinfo.isAvailable()) {
			return false;
		}
		return true;
	}

	/**
	 * @Title:createHttpClient
	 * @return DefaultHttpClient
	 */
	private DefaultHttpClient createHttpClient() {
		// Builds the shared client: HTTP/1.1 with Expect: 100-continue, UTF-8 content, a fixed
		// mobile-browser User-Agent, a 5000 ms wait for a pooled connection, a 10000 ms connect
		// timeout and a 20000 ms read timeout.
		HttpParams params = new BasicHttpParams();

		// 设置基本参数
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUseExpectContinue(params, true);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpProtocolParams.setUserAgent(params,
				"Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
		// 超时设置
		/* 从连接池中取连接的超时时间 */
		ConnManagerParams.setTimeout(params, 5000);
		/* 连接超时 */
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		/* 请求超时 */
		HttpConnectionParams.setSoTimeout(params, 20000);

		// 设置HttpClient支持HTTP和HTTPS两种模式
		SchemeRegistry schReg = new SchemeRegistry();
		// Plain HTTP on port 80 and HTTPS on 443, using the library's default SSL socket factory.
		schReg.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schReg.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));

		// 使用线程安全的 HttpClient
		ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
				params, schReg);

		// The thread-safe connection manager lets instances on different threads share this one
		// client.
		return new DefaultHttpClient(conMgr, params);
	}

	/**
	 * 关闭链接
	 *
	 */
	public void shutdownHttpClient() {
		// Closes the pool of the static client shared by every instance, so it affects all users
		// of this class, not only this instance.
		if (client != null && client.getConnectionManager() != null) {
			client.getConnectionManager().shutdown();
		}
	}

}
