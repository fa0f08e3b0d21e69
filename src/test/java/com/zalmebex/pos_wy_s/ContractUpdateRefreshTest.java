/*
 * Covers the contract and fee-item screens, cash collection from them, the update check and APK
 * download, and the resending of locally logged orders by the refresh service. Setup and the
 * payer, house, started and payInCash helpers come from CollectAndPayTest. networkDown swaps the
 * connectivity shadow's mobile and Wi-Fi entries for offline ones, and networkUp puts the saved
 * entries back. Background work is followed by awaiting conditions on dialogs, adapters, started
 * intents or database rows.
 */
package com.zalmebex.pos_wy_s;

import static com.zalmebex.pos_wy_s.CollectAndPayTest.house;
import static com.zalmebex.pos_wy_s.CollectAndPayTest.payInCash;
import static com.zalmebex.pos_wy_s.CollectAndPayTest.payer;
import static com.zalmebex.pos_wy_s.CollectAndPayTest.started;
import static com.zalmebex.pos_wy_s.WyService.await;
import static com.zalmebex.pos_wy_s.WyService.call;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalmebex.pos_wy_s.db.DBManager;
import com.zalmebex.pos_wy_s.srv.CheckUpdateService;
import com.zalmebex.pos_wy_s.srv.RefreshDataService;
import com.zalmebex.pos_wy_s.srv.UpdateService;
import com.zalmebex.pos_wy_s.tree.bean.FeeData;
import com.zalmebex.pos_wy_s.tree.bean.FeeDetail;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.ui.AllPayFee;
import com.zalmebex.pos_wy_s.ui.AllPayFee1;
import com.zalmebex.pos_wy_s.ui.ContractAct;
import com.zalmebex.pos_wy_s.ui.Main;
import com.zalmebex.pos_wy_s.ui.PayResultAct;
import com.zalmebex.pos_wy_s.ui.SelectPayType;
import com.zalmebex.pos_wy_s.ui.SinglePayFee;
import com.zalmebex.pos_wy_s.widget.IphoneDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Contracts, fee items and collecting them, the update check and download, and the retry queue;
 * against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractUpdateRefreshTest {

	@Before
	public void service() throws Exception {
		// Runs CollectAndPayTest's @Before on a fresh instance: service restart, merchant M1 and
		// the logged-in operator.
		new CollectAndPayTest().service();
	}

	/**
	 * Index 0 is mobile and index 1 is Wi-Fi; networkDown and networkUp both rely on this order.
	 */
	private static final int[] TYPES = { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI };

	/** A Wi-Fi-only device whose Wi-Fi is down: no mobile network at all. */
	static NetworkInfo[] networkDown() {
		// Saves both entries before changing them and returns them for networkUp. Mobile becomes
		// null and Wi-Fi becomes a disconnected, unavailable entry.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] up = { cm.getNetworkInfo(TYPES[0]), cm.getNetworkInfo(TYPES[1]) };
		shadowOf(cm).setNetworkInfo(TYPES[0], null);
		shadowOf(cm).setNetworkInfo(TYPES[1], ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPES[1], 0, false, State.DISCONNECTED));
		return up;
	}

	/**
	 * Puts back the entries saved by networkDown, including a null one, in TYPES order.
	 */
	static void networkUp(NetworkInfo[] up) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int i = 0; i < 2; i++) {
			shadowOf(cm).setNetworkInfo(TYPES[i], up[i]);
		}
	}

	@Test
	public void withoutNetworkTheWaitDialogsClose() throws Exception {
		// The payer is looked up while the connectivity entries still report a network.
		UserItem u1 = payer("张三");
		NetworkInfo[] up = networkDown();
		try {
			// Offline, both screens must close their wait dialog rather than leave it showing, and
			// committing a balance payment starts nothing.
			Robolectric.buildActivity(ContractAct.class, new Intent().putExtra("userItem", u1)).setup();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			AllPayFee1 fees = Robolectric.buildActivity(AllPayFee1.class, new Intent().putExtra("userItem", u1)).setup().get();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			((CheckBox) fees.findViewById(R.id.cb_user_balance)).setChecked(true);
			fees.findViewById(R.id.tv_commit_fee).performClick();
			assertNull(shadowOf(fees).getNextStartedActivity());
		} finally {
			// finally restores connectivity even when an assertion above fails.
			networkUp(up);
		}
	}

	/**
	 * Waits until the latest dialog contains the given view, which covers dialogs whose content
	 * appears after a background load, then returns that dialog.
	 */
	private static Dialog dialogWith(int id) throws Exception {
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void contractsLeadToTheirFeeItemsAndPeriods() throws Exception {
		UserItem u1 = payer("张三");
		ContractAct contracts = Robolectric.buildActivity(ContractAct.class, new Intent().putExtra("userItem", u1)).setup().get();
		// For this payer, ContractAct finishes by itself and forwards contract HT001 to AllPayFee.
		await(() -> contracts.isFinishing());
		Intent fees = shadowOf(contracts).getNextStartedActivity();
		assertEquals(AllPayFee.class.getName(), fees.getComponent().getClassName());
		assertEquals("HT001", ((com.zalmebex.pos_wy_s.bean.ContractItem) fees.getSerializableExtra("contract_item")).getContractNo());

		AllPayFee act = Robolectric.buildActivity(AllPayFee.class, fees).setup().get();
		ListView lv = act.findViewById(R.id.lv_all_fee_content);
		// AllPayFee shows one group totalling 440.50, and its inner list holds four fee items.
		await(() -> lv.getAdapter().getCount() == 1);
		assertEquals("440.50元", ((TextView) act.findViewById(R.id.tv_choose_fee)).getText().toString());
		ListView items = lv.getAdapter().getView(0, null, lv).findViewById(R.id.lv_listview);
		assertEquals(4, items.getAdapter().getCount());
		((FeeData) items.getAdapter().getItem(1)).setChecked(false);
		// Item 1 is unchecked, then bound into a view first built for row 0, the way a list reuses
		// rows. Item 0 must stay checked, so binding one row must not write its state into
		// another. Item 1 is checked again afterwards.
		items.getAdapter().getView(1, items.getAdapter().getView(0, null, items), items);
		assertTrue(((FeeData) items.getAdapter().getItem(0)).isChecked());
		((FeeData) items.getAdapter().getItem(1)).setChecked(true);
		// Tapping item 0 opens its periods dialog with three entries.
		items.performItemClick(null, 0, 0);
		Dialog periods = dialogWith(R.id.lv_detail_dia);
		assertEquals(3, ((ListView) periods.findViewById(R.id.lv_detail_dia)).getAdapter().getCount());

		// A fee item built by hand, the parking fee F2 at 80.50, opens a periods dialog with one
		// entry. assertNotSame shows that a new dialog appeared rather than the earlier one.
		FeeDetail parking = new FeeDetail();
		parking.setFeeItemId("F2");
		parking.setFeeItemName("停车费");
		parking.setPayAmt("80.50");
		SinglePayFee single = Robolectric.buildActivity(SinglePayFee.class, new Intent().putExtra("userItem", u1).putExtra("payFeeItem", parking))
				.setup().get();
		single.findViewById(R.id.view_pay_fee).performClick();
		Dialog one = dialogWith(R.id.lv_detail_dia);
		assertNotSame(periods, one);
		assertEquals(1, ((ListView) one.findViewById(R.id.lv_detail_dia)).getAdapter().getCount());
	}

	@Test
	public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
		// Main is built first, then one start command is delivered to CheckUpdateService.
		Robolectric.buildActivity(Main.class).setup();
		Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 1);
		// The check offers a newer version in an IphoneDialog, and its positive button requests
		// the download.
		await(() -> ShadowDialog.getLatestDialog() instanceof IphoneDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A one-slot array lets the lambda keep the intent it read. Each poll consumes one started
		// service, so any other service started meanwhile is skipped until UpdateService appears.
		Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
				&& UpdateService.class.getName().equals(started[0].getComponent().getClassName()));
		Intent update = started[0];
		assertTrue(update.getStringExtra("down_url").endsWith("/apk/pos_wy_s-1.1.apk"));

		// The update service runs with that intent, stops itself when it is done, and leaves an
		// install activity started on the application.
		UpdateService download = Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1).get();
		await(() -> shadowOf(download).isStoppedBySelf());
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The install intent views the file named by save_path with the package-archive MIME type.
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(update.getStringExtra("save_path"));
		assertEquals(apk.getPath(), install.getData().getPath());
		// An APK is a ZIP archive, and ZIP data begins with the bytes PK, so a first byte of P
		// shows that real content was saved.
		assertEquals('P', (char) Files.readAllBytes(apk.toPath())[0]);
	}

	/** From a fee screen's pay button: cash on SelectPayType, answered on PayResultAct. */
	private static void collectCash(Activity fees, int payButton) throws Exception {
		// The fee screen's pay button must start SelectPayType. payInCash settles there, and
		// PayResultAct is built from the intent it returns.
		fees.findViewById(payButton).performClick();
		PayResultAct result = Robolectric.buildActivity(PayResultAct.class, payInCash(started(fees, SelectPayType.class))).setup().get();
		assertEquals("缴费成功", ((TextView) result.findViewById(R.id.tv_payrlt)).getText().toString());
	}

	@Test
	public void allChosenFeesAreCollectedInCash() throws Exception {
		AllPayFee act = Robolectric.buildActivity(AllPayFee.class, new Intent().putExtra("userItem", payer("张三"))).setup().get();
		// The total loads in the background, so the wait is on its text reaching 440.50.
		await(() -> "440.50元".equals(((TextView) act.findViewById(R.id.tv_choose_fee)).getText().toString()));
		((EditText) act.findViewById(R.id.ed_all_fee)).setText("400");
		// With 400 entered against 440.50 chosen, collection leaves the payer with no fee items
		// and house H1 with a 9.50 balance.
		collectCash(act, R.id.btn_commit_all_fee);
		JSONObject fees = call("busiType", "qryMerUserFeeItem", "merId", "M1", "merUserId", "U1").getJSONArray("content").getJSONObject(0);
		assertTrue(fees.getJSONArray("feeData").isEmpty());
		assertEquals("9.50", house("U1", "H1").getString("avlBal"));
	}

	@Test
	public void oneFeeIsCollectedInCash() throws Exception {
		AllPayFee all = Robolectric.buildActivity(AllPayFee.class, new Intent().putExtra("userItem", payer("张三"))).setup().get();
		ListView lv = all.findViewById(R.id.lv_all_fee_content);
		await(() -> lv.getAdapter().getCount() == 1);
		((ListView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.lv_listview)).performItemClick(null, 2, 2);
		// Row 2 of the inner list opens a dialog whose first entry is the parking fee. That entry
		// then goes to SinglePayFee along with the payer.
		FeeDetail parking = (FeeDetail) ((ListView) dialogWith(R.id.lv_detail_dia).findViewById(R.id.lv_detail_dia)).getAdapter().getItem(0);
		assertEquals("停车费", parking.getFeeItemName());
		SinglePayFee act = Robolectric.buildActivity(SinglePayFee.class,
				new Intent().putExtra("userItem", payer("张三")).putExtra("payFeeItem", parking)).setup().get();
		((EditText) act.findViewById(R.id.ed_single_fee)).setText("80.50");
		collectCash(act, R.id.btn_commit_single_fee);
		// After paying 80.50, the house keeps two fee items and none carries code TC202611.
		JSONObject house = house("U1", "H1");
		assertEquals(2, house.getJSONArray("feeData").size());
		assertFalse(house.toString().contains("TC202611"));
	}

	@Test
	public void leftOverCashOrdersAreResentOnceTheNetworkIsBack() throws Exception {
		// An order for payer U3, amount 3520 with payType 06, is created on the server and then
		// recorded in wy_ord_log with sendCnt 0.
		String ordId = call("busiType", "addOrder", "merId", "M1", "merUserId", "U3", "amount", "3520", "payType", "06", "chnType", "M",
				"skUser", "op1", "feeCodes", "SF202611").getString("content");
		ContentValues row = new ContentValues();
		row.put("merId", "M1");
		row.put("ordId", ordId);
		row.put("payAmt", "3520");
		row.put("payType", "06");
		row.put("sendCnt", "0");
		// crtTime is in epoch milliseconds, backdated by 60000 ms, which is one minute.
		row.put("crtTime", String.valueOf(System.currentTimeMillis() - 60000));
		DBManager db = DBManager.getManager(RuntimeEnvironment.getApplication());
		// The table is emptied first so the waits below see only this row.
		db.delete("wy_ord_log", null, null);
		db.add("wy_ord_log", row);

		NetworkInfo[] up = networkDown();
		// Two start commands are delivered while offline. The wait is for one counted attempt,
		// sendCnt 1.
		Robolectric.buildService(RefreshDataService.class).create().startCommand(0, 1).startCommand(0, 2);
		await(() -> DatabaseUtils.stringForQuery(db.getWriter(), "select sendCnt from wy_ord_log", null).equals("1"));
		networkUp(up);
		// Once connectivity is back, the row disappears, and the server query then returns retCode
		// 0000 for the order.
		await(() -> db.getWriter().rawQuery("select 1 from wy_ord_log", null).getCount() == 0);
		assertEquals("0000", call("busiType", "qry2DCodePay", "merId", "M1", "ordId", ordId).getString("retCode"));
	}
}
