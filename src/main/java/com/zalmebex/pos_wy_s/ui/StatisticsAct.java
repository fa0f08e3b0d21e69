/*
 * Shows the trade totals and per-item list for one chosen day. On start the date fields are set to
 * yesterday and a query runs. Picking a date in the date dialog overwrites the year, monthOfYear
 * and dayOfMonth fields, relabels the header, clears the adapter and queries again. getFormatTime
 * reads those three fields for both the label and the request's qryTime, so they must be set
 * before each query. qryStatisticsList builds and signs the parameters, then posts them from a
 * worker thread. qryStatisticsListHandler then fills the two total labels and the adapter on the
 * main thread.
 */
package com.zalmebex.pos_wy_s.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.adapter.StatisticsAdapter;
import com.zalmebex.pos_wy_s.bean.StatisticsItem;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.pulltorefresh.PullToRefreshBase;
import com.zalmebex.pos_wy_s.pulltorefresh.PullToRefreshListView;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 统计信息
 */
@SuppressLint("SimpleDateFormat")
public class StatisticsAct extends BaseActivity {
	@ViewInject(R.id.tv_titleview)
	private TextView tv_titleview;// 标题栏标题
	@ViewInject(R.id.img_waybill_qry)
	private ImageView img_waybill_qry;

	@ViewInject(R.id.pullToRefreshListView_shoukuan)
	private PullToRefreshListView pullToRefreshListView_shoukuan;// 下拉刷新列表

	@ViewInject(R.id.tv_timestamp)
	private TextView tv_timestamp;// 时间戳

	@ViewInject(R.id.total_count)
	private TextView total_count;// 总笔数
	@ViewInject(R.id.total_fee)
	private TextView total_fee;// 总金额

	/**
	 * One formatter serves getFormatTime and the today check in the date picker, so chosen dates
	 * and today's date compare as equal strings in the same yyyy-MM-dd form.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 日期格式

	private StatisticsAdapter adapter;// 列表adapter
	/**
	 * Starts empty and is handed to the adapter; query results reach the list through
	 * adapter.setList rather than through this field.
	 */
	private List<StatisticsItem.Datalist> list;

	/**
	 * A new dialog is created for every query and dismissed either by the handler or in the
	 * no-network branch.
	 */
	private CustomWaitDialog waitDialog;

	// 选择当日交易的时间
	private int year;
	private int monthOfYear;
	private int dayOfMonth;

	@Override
	public void initContentView() {
		setContentView(R.layout.trans_qry);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);

		tv_titleview.setText("统计");

		img_waybill_qry.setVisibility(View.GONE);

		// 时间戳默认是前一天的
		Calendar c = Calendar.getInstance();
		// Calendar.add rolls over month and year boundaries, so on the first of a month this
		// yields the last day of the previous month.
		c.add(Calendar.DATE, -1);

		tv_timestamp.setText("当日交易(" + new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + ")");

		// 选择当日交易的时间初始化
		year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (0 is January), the same convention DatePickerDialog and
		// Calendar.set use, so the value passes between them without adjustment.
		monthOfYear = c.get(Calendar.MONTH);
		dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

		list = new ArrayList<StatisticsItem.Datalist>();

		adapter = new StatisticsAdapter(list, StatisticsAct.this);

		// Pull-to-refresh is disabled, so the list only reloads when a new date is picked.
		pullToRefreshListView_shoukuan.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView_shoukuan.setAdapter(adapter);

		// Runs after the date fields are initialised, because the request reads them through
		// getFormatTime.
		qryStatisticsList();
	}

	/**
	 * xUtils wires these clicks, which depends on ViewUtils.inject having run in initViews.
	 */
	@OnClick({ R.id.img_titleview_back, R.id.img_time_choose })
	private void onClick(View v) {
		switch (v.getId()) {

		case R.id.img_titleview_back:
			finish();
			break;

		case R.id.img_time_choose:// 选取统计日期
			chooseTime();
			break;

		default:
			break;
		}
	}

	private void chooseTime() {
		// The picker opens preset to the last chosen date, because the current field values are
		// passed as its initial date.
		DatePickerDialog ddp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				StatisticsAct.this.year = year;
				StatisticsAct.this.monthOfYear = monthOfYear;
				StatisticsAct.this.dayOfMonth = dayOfMonth;

				// Called only after the three fields are updated, so the string reflects the new
				// choice.
				String chooseDate = getFormatTime();

				// Both sides are formatted with the same pattern, so picking the current day gives
				// the 今日 label and any other day gives 当日.
				if (chooseDate.equals(sdf.format(new Date())))
					tv_timestamp.setText("今日交易(" + sdf.format(new Date()) + ")");
				else
					tv_timestamp.setText("当日交易(" + chooseDate + ")");

				adapter.clear();
				// 查询列表
				qryStatisticsList();
			}
		}, year, monthOfYear, dayOfMonth);
		ddp.show();
	}

	private String getFormatTime() {
		// 选择的时间
		Calendar c = Calendar.getInstance();
		// Only the date fields are set and the current time of day remains, but the yyyy-MM-dd
		// pattern drops it.
		c.set(year, monthOfYear, dayOfMonth);

		return sdf.format(c.getTime());
	}

	private void qryStatisticsList() {
		waitDialog = new CustomWaitDialog(StatisticsAct.this, "正在查询统计列表...");
		waitDialog.show();

		try {
			// 业务类型
			String busi_type = "qryStatistics";
			// TreeMap iterates keys in sorted order, so the map given to ToolUtil.getSign is
			// ordered by key no matter in which order the puts happen.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();

			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);

			paramsMap.put("merId", merId);

			paramsMap.put("payType", "06");
			paramsMap.put("userName", application.getLoginUser().getUsername());
			paramsMap.put("qryTime", getFormatTime());
			paramsMap.put("signType", "0");
			// getSign runs before the sign entry is added, so the signature input holds every
			// other parameter but not sign itself.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);

			final String reqMsg = msg;

			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
			} else {
				// The post runs on a worker thread; no views are touched here, and results come
				// back through qryStatisticsListHandler.
				new Thread(new Runnable() {
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg, qryStatisticsListHandler);
					}
				}).start();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created in a field initializer while the activity is built on the main thread, so
	 * handleMessage runs there and may update views.
	 */
	Handler qryStatisticsListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed for every message, before its what value is checked.
			waitDialog.dismiss();

			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;

				// Two checks apply in turn: first the transport status of the post, then the
				// business code inside the returned JSON, which must be 0000.
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					Log.v("wuye info", "wuye info=" + retInfo);
					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						// The content is turned back into a string and parsed a second time into
						// StatisticsItem.
						StatisticsItem bean = JSON.parseObject(retInfo.getContent().toString(),
								StatisticsItem.class);

						total_count.setText(bean.getTotalCnt() + "笔");
						total_fee.setText("￥" + bean.getTotalAmt());

						// 列表数据处理
						adapter.setList(bean.getDatalist());
						adapter.notifyDataSetChanged();
					} else {
						Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
					}
				} else {
					// 请求失败
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
				}
				break;
			}
		}
	};

}
