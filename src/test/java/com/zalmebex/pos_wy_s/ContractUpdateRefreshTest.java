package com.zalmebex.pos_wy_s;

import static com.zalmebex.pos_wy_s.CollectAndPayTest.payer;
import static com.zalmebex.pos_wy_s.WyService.await;
import static com.zalmebex.pos_wy_s.WyService.call;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.db.DBManager;
import com.zalmebex.pos_wy_s.srv.CheckUpdateService;
import com.zalmebex.pos_wy_s.srv.RefreshDataService;
import com.zalmebex.pos_wy_s.srv.UpdateService;
import com.zalmebex.pos_wy_s.tree.bean.FeeDetail;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.ui.AllPayFee;
import com.zalmebex.pos_wy_s.ui.BaseActivity;
import com.zalmebex.pos_wy_s.ui.ContractAct;
import com.zalmebex.pos_wy_s.ui.Main;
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

/**
 * A15 contracts and fee items, A13 the update check and download, A14 the retry queue; against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractUpdateRefreshTest {

	@Before
	public void service() throws Exception {
		WyService.restart();
		BaseActivity.merId = "M1";
	}

	private static Dialog dialogWith(int id) throws Exception {
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void contractsLeadToTheirFeeItemsAndPeriods() throws Exception {
		UserItem u1 = payer("张三");
		ContractAct contracts = Robolectric.buildActivity(ContractAct.class, new Intent().putExtra("userItem", u1)).setup().get();
		await(() -> contracts.isFinishing());
		Intent fees = shadowOf(contracts).getNextStartedActivity();
		assertEquals(AllPayFee.class.getName(), fees.getComponent().getClassName());
		assertEquals("HT001", ((com.zalmebex.pos_wy_s.bean.ContractItem) fees.getSerializableExtra("contract_item")).getContractNo());

		AllPayFee act = Robolectric.buildActivity(AllPayFee.class, fees).setup().get();
		ListView lv = act.findViewById(R.id.lv_all_fee_content);
		await(() -> lv.getAdapter().getCount() == 1);
		assertEquals("440.50元", ((TextView) act.findViewById(R.id.tv_choose_fee)).getText().toString());
		ListView items = lv.getAdapter().getView(0, null, lv).findViewById(R.id.lv_listview);
		assertEquals(4, items.getAdapter().getCount());
		items.performItemClick(null, 0, 0);
		Dialog periods = dialogWith(R.id.lv_detail_dia);
		assertEquals(3, ((ListView) periods.findViewById(R.id.lv_detail_dia)).getAdapter().getCount());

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
		Robolectric.buildActivity(Main.class).setup();
		Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 1);
		await(() -> ShadowDialog.getLatestDialog() instanceof IphoneDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
				&& UpdateService.class.getName().equals(started[0].getComponent().getClassName()));
		Intent update = started[0];
		assertTrue(update.getStringExtra("down_url").endsWith("/apk/pos_wy_s-1.1.apk"));

		Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(update.getStringExtra("save_path"));
		assertEquals(apk.getPath(), install.getData().getPath());
		assertEquals('P', (char) Files.readAllBytes(apk.toPath())[0]);
	}

	@Test
	public void leftOverCashOrdersAreResentAndDropped() throws Exception {
		String ordId = call("busiType", "addOrder", "merId", "M1", "merUserId", "U3", "amount", "3520", "payType", "06", "chnType", "M",
				"skUser", "op1", "feeCodes", "SF202611").getString("content");
		ContentValues row = new ContentValues();
		row.put("merId", "M1");
		row.put("ordId", ordId);
		row.put("payAmt", "3520");
		row.put("payType", "06");
		row.put("sendCnt", "0");
		row.put("crtTime", String.valueOf(System.currentTimeMillis() - 60000));
		DBManager db = DBManager.getManager(RuntimeEnvironment.getApplication());
		db.delete("wy_ord_log", null, null);
		db.add("wy_ord_log", row);

		Robolectric.buildService(RefreshDataService.class).create().startCommand(0, 1);
		await(() -> db.getWriter().rawQuery("select 1 from wy_ord_log", null).getCount() == 0);
		assertEquals("0000", call("busiType", "qry2DCodePay", "merId", "M1", "ordId", ordId).getString("retCode"));
	}
}
