/*
 * Drives three query screens under Robolectric against the property-fee stub, which is restarted
 * before each test. The @Before step makes thirteen orders for merchant M1 and operator op1
 * through the same signed requests the app sends. Twelve of them are paid: 120.00 by M, 150.00 by
 * W and ten of 10.00 by M. One order of 35.20 by Z stays unpaid. Each test waits with await for
 * the screens' answers, then checks counts, totals, paging, the detail dialog and the per-channel
 * statistics.
 */
package com.zalmebex.pos_wy_s;

import static com.zalmebex.pos_wy_s.CollectAndPayTest.TODAY;
import static com.zalmebex.pos_wy_s.WyService.await;
import static com.zalmebex.pos_wy_s.WyService.call;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.bean.RecordItem;
import com.zalmebex.pos_wy_s.bean.StatisticsItem;
import com.zalmebex.pos_wy_s.bean.User;
import com.zalmebex.pos_wy_s.pulltorefresh.PullToRefreshListView;
import com.zalmebex.pos_wy_s.ui.BaseActivity;
import com.zalmebex.pos_wy_s.ui.GlobalApplication;
import com.zalmebex.pos_wy_s.ui.QryTransAct;
import com.zalmebex.pos_wy_s.ui.QryTransByNameAct;
import com.zalmebex.pos_wy_s.ui.StatisticsAct;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A day's transactions with paging and detail, the same by contract number, and statistics;
 * the transactions are orders the stand-in holds, made and paid as the app makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest {

	@Before
	public void orders() throws Exception {
		// A new stub instance starts with an empty order list, so every count below starts from
		// zero.
		WyService.restart();
		// The stub's day queries match orders by merchant and by skUser, so M1 and op1 here must
		// match the orders made below.
		BaseActivity.merId = "M1";
		User user = new User();
		user.setUsername("op1");
		user.setWyDepartId("D1");
		((GlobalApplication) RuntimeEnvironment.getApplication()).setUser(user);
		// Amounts are in fen, so 12000 is 120.00 yuan. moneyPay answers 0000 only if the payer's
		// balance plus the amount covers the fee's payAmt.
		pay("U1", "WY202610", "M", "12000", true);
		pay("U2", "WY202611B", "W", "15000", true);
		// Stays at payStatus I, so it is counted among the 13 listed orders but not in any total
		// or statistic.
		pay("U3", "SF202611", "Z", "3520", false);
		// Ten 10.00 cash orders with no fee code are made last, so they are the newest and fill
		// the whole first page of ten.
		for (int i = 0; i < 10; i++) {
			pay("U2", "", "M", "1000", true);
		}
	}

	private static void pay(String merUserId, String feeCodes, String chnType, String amount, boolean paid) throws Exception {
		String ordId = call("busiType", "addOrder", "merId", "M1", "merUserId", merUserId, "amount", amount, "payType", "06", "chnType", chnType,
				"skUser", "op1", "feeCodes", feeCodes).getString("content");
		if (paid) {
			assertEquals("0000", call("busiType", "moneyPay", "merId", "M1", "payType", "06", "ordId", ordId, "chnType", "M").getString("retCode"));
		}
	}

	/**
	 * A drag from fromY to toY made of just a down event and an up event 100 ms apart. Going from
	 * 400 to 100 pulls upward at the list's end, which loads the next page.
	 */
	private static void pull(PullToRefreshListView view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void aDaysTransactionsPageByPageWithDetail() throws Exception {
		QryTransAct act = Robolectric.buildActivity(QryTransAct.class).setup().get();
		PullToRefreshListView ptr = act.findViewById(R.id.pullToRefreshListView_shoukuan);
		ListView lv = ptr.getRefreshableView();
		// The adapter counts one entry beyond its rows, so 11 means the first page of the 10
		// newest orders has arrived.
		await(() -> lv.getAdapter().getCount() == 11);
		// The count takes all 13 orders, the unpaid one too, while the fee sums only paid ones:
		// 120 + 150 + 10 × 10 = 370.00.
		assertEquals("13笔", ((TextView) act.findViewById(R.id.total_count)).getText().toString());
		assertEquals("￥370.00", ((TextView) act.findViewById(R.id.total_fee)).getText().toString());

		lv.setSelection(10);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pull(ptr, 400, 100);
		await(() -> lv.getAdapter().getCount() == 14);
		// The stub lists newest first, so position 13 holds the oldest order, which is U1's.
		RecordItem.Data last = (RecordItem.Data) lv.getAdapter().getItem(13);
		assertEquals("U1", last.getMerUserId());

		lv.performItemClick(null, 13, 13);
		// Another dialog may be the latest until the detail answer arrives, so the check waits for
		// the one that holds the fee list.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_fee_detail) != null);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("张三", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
		// The value is the order's amount of 12000 fen. Its single fee code gives one detail row.
		assertEquals("120.00元", ((TextView) detail.findViewById(R.id.tv_payfee)).getText().toString());
		assertEquals(1, ((ListView) detail.findViewById(R.id.lv_fee_detail)).getAdapter().getCount());

		act.findViewById(R.id.img_waybill_qry).performClick();
		assertEquals(TODAY, shadowOf(act).getNextStartedActivity().getStringExtra("aim_time"));
	}

	@Test
	public void transactionsByContractNumber() throws Exception {
		QryTransByNameAct act = Robolectric.buildActivity(QryTransByNameAct.class, new Intent().putExtra("aim_time", TODAY)).setup().get();
		ListView lv = ((PullToRefreshListView) act.findViewById(R.id.lv_qry_by_name)).getRefreshableView();
		act.findViewById(R.id.btn_trans_qry_waybill).performClick();
		assertEquals(0, lv.getAdapter().getCount() - 1);
		((EditText) act.findViewById(R.id.ed_qry_contract_no)).setText("HT002");
		act.findViewById(R.id.btn_trans_qry_waybill).performClick();
		// HT002 matches eleven orders, since the list later reaches 12 entries. Only U2's eleven
		// orders add up to that, and the first page shows 10 of them.
		await(() -> lv.getAdapter().getCount() == 11);
		lv.setSelection(10);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The pull is made while the network is down. The network is restored before the next pull
		// so that pull can reach the stub.
		NetworkInfo[] up = ContractUpdateRefreshTest.networkDown();
		pull((PullToRefreshListView) act.findViewById(R.id.lv_qry_by_name), 400, 100);
		ContractUpdateRefreshTest.networkUp(up);
		assertEquals(11, lv.getAdapter().getCount());
		pull((PullToRefreshListView) act.findViewById(R.id.lv_qry_by_name), 400, 100);
		await(() -> lv.getAdapter().getCount() == 12);

		((EditText) act.findViewById(R.id.ed_qry_contract_no)).setText("HT003");
		act.findViewById(R.id.btn_trans_qry_waybill).performClick();
		// A new contract number replaces the list rather than appending to it: U3's single order
		// plus the extra entry.
		await(() -> lv.getAdapter().getCount() == 2);
		RecordItem.Data row = (RecordItem.Data) lv.getAdapter().getItem(1);
		assertEquals("U3", row.getMerUserId());
		assertEquals("I", row.getPayStatus());
	}

	@Test
	public void statisticsPerChannelForTheChosenDay() throws Exception {
		StatisticsAct act = Robolectric.buildActivity(StatisticsAct.class).setup().get();
		ListView lv = ((PullToRefreshListView) act.findViewById(R.id.pullToRefreshListView_shoukuan)).getRefreshableView();
		// The date is chosen only after the screen's first result, 0 transactions, is showing.
		await(() -> "0笔".equals(((TextView) act.findViewById(R.id.total_count)).getText().toString()));

		act.findViewById(R.id.img_time_choose).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar today = Calendar.getInstance();
		picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		await(() -> "12笔".equals(((TextView) act.findViewById(R.id.total_count)).getText().toString()));
		assertEquals("￥370.00", ((TextView) act.findViewById(R.id.total_fee)).getText().toString());
		// Two channels have paid orders, M and W, since Z's only order is unpaid; the third entry
		// is the adapter's extra one.
		assertEquals(3, lv.getAdapter().getCount());
		// The stub keeps channels in the order it first meets them among the day's orders, so M,
		// from U1's order, comes before W.
		StatisticsItem.Datalist wx = (StatisticsItem.Datalist) lv.getAdapter().getItem(2);
		assertEquals("W", wx.getChnType());
		assertEquals("150.00", wx.getTransAmt());
	}
}
