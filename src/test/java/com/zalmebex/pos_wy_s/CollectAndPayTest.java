/*
 * Drives the collection flow against the local fee service: finding a payer in the organisation
 * tree, paying a house's fees from its balance or in cash, and QR payment completed from the
 * wallet side. Each test first calls WyService.restart() and sets merchant M1 and operator op1.
 * The static helpers payer, house, started and payInCash are shared with
 * ContractUpdateRefreshTest. payer and house query the service directly through call, so
 * assertions can check server state after the screens are done.
 */
package com.zalmebex.pos_wy_s;

import static com.zalmebex.pos_wy_s.WyService.await;
import static com.zalmebex.pos_wy_s.WyService.call;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalmebex.pos_wy_s.bean.User;
import com.zalmebex.pos_wy_s.db.DBManager;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.ui.AllPayFee1;
import com.zalmebex.pos_wy_s.ui.BaseActivity;
import com.zalmebex.pos_wy_s.ui.CollectionAct;
import com.zalmebex.pos_wy_s.ui.GlobalApplication;
import com.zalmebex.pos_wy_s.ui.InitQRcodeAct;
import com.zalmebex.pos_wy_s.ui.PayResultAct;
import com.zalmebex.pos_wy_s.ui.SelectPayType;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The organisation tree and payer search, a house's fees paid from the balance, cash payment and
 * QR payment paid by the payer's wallet; against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectAndPayTest {

	/**
	 * Today's date as yyyy-MM-dd, computed when the class loads. It serves as the end date of
	 * every house fee query and of the payment intent.
	 */
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@Before
	public void service() throws Exception {
		// BaseActivity.merId is a static field, so setting it here reaches every screen built in
		// the test.
		WyService.restart();
		BaseActivity.merId = "M1";
		User user = new User();
		user.setUsername("op1");
		user.setWyDepartId("D1");
		((GlobalApplication) RuntimeEnvironment.getApplication()).setUser(user);
	}

	/**
	 * Searches for a payer by name on the first page of ten and converts the first hit into a
	 * UserItem. A name with no match fails on the empty datalist.
	 */
	static UserItem payer(String name) throws Exception {
		JSONObject found = call("busiType", "qryMerUserInfo", "merId", "M1", "userName", name, "curPage", "1", "pageSize", "10")
				.getJSONObject("content").getJSONArray("datalist").getJSONObject(0);
		return found.toJavaObject(UserItem.class);
	}

	/**
	 * Returns the content of a house fee query up to TODAY. The tests read avlBal and the feeData
	 * array from it.
	 */
	static JSONObject house(String merUserId, String houseId) throws Exception {
		return call("busiType", "qryHouseFeeInfo", "merId", "M1", "merUserId", merUserId, "houseId", houseId, "endDate", TODAY)
				.getJSONObject("content");
	}

	/**
	 * Consumes the next activity start of from, checks that it targets cls, and builds that screen
	 * from the same intent so its extras carry over.
	 */
	static <T extends Activity> T started(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	@Test
	public void organisationTreeAndPayerSearch() throws Exception {
		CollectionAct act = Robolectric.buildActivity(CollectionAct.class).setup().get();
		act.findViewById(R.id.img_choose_organization_name).performClick();
		// The tree loads in the background, so the test waits until the latest dialog is the one
		// holding the tree list before touching it.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dia_listview) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView tree = dialog.findViewById(R.id.dia_listview);
		// The tree has three top rows. Clicking row 1 adds one child row, making four. Committing
		// writes the chosen parent and child, joined by a backslash, into the organisation field.
		assertEquals(3, tree.getAdapter().getCount());
		tree.performItemClick(null, 1, 1);
		assertEquals(4, tree.getAdapter().getCount());
		dialog.findViewById(R.id.dia_commit).performClick();
		assertEquals("阳光小区\\1栋", ((EditText) act.findViewById(R.id.ed_wy_name)).getText().toString());
		act.findViewById(R.id.img_choose_organization_name).performClick();
		// The wait compares against the first dialog, because the latest dialog stays the old one
		// until the new one is shown.
		await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.dia_listview) != null);
		Dialog other = ShadowDialog.getLatestDialog();
		((ListView) other.findViewById(R.id.dia_listview)).performItemClick(null, 2, 2);
		// The second dialog picks row 2 and is then cancelled, exercising the cancel path.
		other.findViewById(R.id.dia_cancle).performClick();

		((EditText) act.findViewById(R.id.ed_user_name)).setText("张");
		// A one-character name search returns exactly one payer, U1. Tapping that row opens
		// AllPayFee1 for the same payer.
		act.findViewById(R.id.btn_search).performClick();
		ListView result = act.findViewById(R.id.lv_search_slt);
		await(() -> result.getAdapter().getCount() > 0);
		assertEquals(1, result.getAdapter().getCount());
		assertEquals("U1", ((UserItem) result.getAdapter().getItem(0)).getMerUserId());
		result.performItemClick(null, 0, 0);
		Intent fees = shadowOf(act).getNextStartedActivity();
		assertEquals(AllPayFee1.class.getName(), fees.getComponent().getClassName());
		assertEquals("U1", ((UserItem) fees.getSerializableExtra("userItem")).getMerUserId());
	}

	@Test
	public void houseFeesArePaidFromTheBalance() throws Exception {
		AllPayFee1 act = Robolectric.buildActivity(AllPayFee1.class, new Intent().putExtra("userItem", payer("李四"))).setup().get();
		ListView fees = act.findViewById(R.id.lv_mer_user_fee);
		await(() -> fees.getAdapter().getCount() == 1);
		assertEquals("上次结余：300.00元", ((TextView) act.findViewById(R.id.tv_account_blance)).getText().toString());
		assertEquals("150.00元", ((TextView) act.findViewById(R.id.tv_min_fee)).getText().toString());
		((CheckBox) act.findViewById(R.id.cb_user_balance)).setChecked(true);
		// Ticking use-balance disables the amount field. With a 300.00 balance and 150.00 due, the
		// paid house is left with 300.00 − 150.00 = 150.00 and no unpaid items.
		assertFalse(act.findViewById(R.id.ed_fee).isEnabled());
		act.findViewById(R.id.tv_commit_fee).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit).performClick();
		// peek leaves the start in place so that started() can consume it and open the screen.
		await(() -> shadowOf(act).peekNextStartedActivity() != null);
		PayResultAct result = started(act, PayResultAct.class);
		assertEquals("缴费成功", ((TextView) result.findViewById(R.id.tv_payrlt)).getText().toString());
		JSONObject house = house("U2", "H2");
		assertEquals("150.00", house.getString("avlBal"));
		assertTrue(house.getJSONArray("feeData").isEmpty());
	}

	@Test
	public void feesGoOnToThePaymentTypeWhenTheBalanceIsShort() throws Exception {
		AllPayFee1 act = Robolectric.buildActivity(AllPayFee1.class, new Intent().putExtra("userItem", payer("张三"))).setup().get();
		ListView fees = act.findViewById(R.id.lv_mer_user_fee);
		// The first payer has three fee rows; selecting row 0 sets the minimum to 200.50.
		await(() -> fees.getAdapter().getCount() == 3);
		fees.performItemClick(null, 0, 0);
		assertEquals("200.50元", ((TextView) act.findViewById(R.id.tv_min_fee)).getText().toString());
		((EditText) act.findViewById(R.id.ed_fee)).setText("100");
		// An entered 100 is below the 200.50 minimum, so nothing starts. 250 passes, and
		// SelectPayType receives the chosen sum and the two fee codes joined by a comma.
		act.findViewById(R.id.tv_commit_fee).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		((EditText) act.findViewById(R.id.ed_fee)).setText("250");
		act.findViewById(R.id.tv_commit_fee).performClick();
		Intent pay = shadowOf(act).getNextStartedActivity();
		assertEquals(SelectPayType.class.getName(), pay.getComponent().getClassName());
		assertEquals("200.50", pay.getStringExtra("choose_fee_num"));
		assertEquals("WY202611,TC202611", pay.getStringExtra("choose_fee_codes"));
	}

	/**
	 * Intent for SelectPayType carrying fee_num 250.00, choose_fee_num 200.50, two fee codes, and
	 * TODAY as end_data.
	 */
	private static Intent payType() throws Exception {
		return new Intent().putExtra("userItem", payer("张三")).putExtra("fee_num", "250.00").putExtra("choose_fee_num", "200.50")
				.putExtra("choose_fee_codes", "WY202610,TC202611").putExtra("end_data", TODAY);
	}

	/** Cash on SelectPayType, handed over in its dialog; the result screen's intent. */
	static Intent payInCash(SelectPayType act) throws Exception {
		// Picking the cash icon, committing and confirming the dialog sends the payment. The
		// result intent is first peeked and then consumed, so the caller receives it.
		act.findViewById(R.id.img_xj).performClick();
		act.findViewById(R.id.btn_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit).performClick();
		await(() -> shadowOf(act).peekNextStartedActivity() != null);
		return shadowOf(act).getNextStartedActivity();
	}

	@Test
	public void cashPaymentIsLoggedAndSettled() throws Exception {
		SelectPayType act = Robolectric.buildActivity(SelectPayType.class, payType()).setup().get();
		assertEquals("S", payInCash(act).getStringExtra("pay_rlt"));
		// The newest local log row holds an ORD-prefixed order id and payAmt in hundredths:
		// fee_num 250.00 becomes 25000.
		try (Cursor c = DBManager.getManager(act).getWriter().rawQuery("select ordId, payAmt from wy_ord_log order by _id desc", null)) {
			assertTrue(c.moveToFirst());
			assertTrue(c.getString(0).startsWith("ORD"));
			assertEquals("25000", c.getString(1));
		}
		// After the cash payment, house H1 keeps one unpaid item and a 99.50 balance on the
		// server.
		JSONObject house = house("U1", "H1");
		assertEquals("99.50", house.getString("avlBal"));
		assertEquals(1, house.getJSONArray("feeData").size());
	}

	@Test
	public void qrPaymentIsPolledUntilTheWalletPays() throws Exception {
		SelectPayType select = Robolectric.buildActivity(SelectPayType.class, payType()).setup().get();
		// The img_wx type leads to InitQRcodeAct instead of a cash dialog, with the new order id
		// in its intent.
		select.findViewById(R.id.img_wx).performClick();
		select.findViewById(R.id.btn_commit).performClick();
		await(() -> shadowOf(select).peekNextStartedActivity() != null);
		InitQRcodeAct qr = started(select, InitQRcodeAct.class);
		String ordId = qr.getIntent().getStringExtra("ordId");
		ImageView code = qr.findViewById(R.id.img_qrcode);
		// The code image is set in the background, so the test waits until the view holds a
		// drawable 240 wide.
		await(() -> code.getDrawable().getIntrinsicWidth() == 240);
		// Before the wallet pays, the order query is awaited until it answers 1401, and the screen
		// must not have started anything yet.
		await(() -> "1401".equals(call("busiType", "qry2DCodePay", "merId", "M1", "ordId", ordId).getString("retCode")));
		assertNull(shadowOf(qr).peekNextStartedActivity());

		// The wallet endpoint is called over HTTP with the order id. After that, the screen's
		// polling opens the result with pay_rlt S, and the balance matches the cash case.
		assertEquals("支付成功", WyService.http("/wallet/pay?ordId=" + ordId, null));
		await(() -> shadowOf(qr).peekNextStartedActivity() != null);
		assertEquals("S", shadowOf(qr).getNextStartedActivity().getStringExtra("pay_rlt"));
		assertEquals("99.50", house("U1", "H1").getString("avlBal"));
	}
}
