/*
 * Opens the menu, payment-result and login screens under Robolectric and checks what each one
 * shows and which screen it starts next. Before every test a logged-in user is placed on the
 * application. Each screen is opened through open(), which also runs pending main-thread work and
 * fails if the app's error toast appeared. Started activities are read back from the activity's
 * shadow. Each read removes the entry, so consecutive reads see successive starts.
 */
package com.zalmebex.pos_wy_s;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.bean.User;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.ui.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's screens as Robolectric opens them: Main, PayResultAct and LoginAct's own parts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

	@Before
	public void user() {
		// Every test starts with this user on the application: operator op1 in department D1.
		User user = new User();
		user.setUsername("op1");
		user.setWyDepartId("D1");
		((GlobalApplication) RuntimeEnvironment.getApplication()).setUser(user);
	}

	/**
	 * Builds a payer with id U1 whose busiParam map carries contract, house, address and
	 * customer-name entries. The tests pass it in an intent as the userItem extra and read it back
	 * as a Serializable.
	 */
	static UserItem userItem() {
		Map<String, String> busi = new HashMap<String, String>();
		busi.put("contractId", "C1");
		busi.put("houseId", "H1");
		busi.put("地址", "1栋");
		busi.put("客户名称", "张三");
		UserItem item = new UserItem();
		item.setMerUserId("U1");
		item.setBusiParam(busi);
		return item;
	}

	/**
	 * Binds the intent to cls on the application, runs the activity through create to resume, and
	 * drains the main looper so work posted during startup has run before the check. The assertion
	 * message is the class's simple name, so a failure names the screen that showed the error
	 * toast.
	 */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T act = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cls.getSimpleName(), ShadowToast.showedToast("应用出现错误"));
		return act;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so two calls read two different
	 * starts. If nothing was started, getComponent is called on null and the test fails.
	 */
	private static String next(Activity act) {
		return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mainGridOpensItsScreensAndAsksBeforeQuitting() {
		Main main = open(Main.class, new Intent());
		GridView grid = main.findViewById(R.id.gv_main);
		// The grid holds four cells. The first three each start a screen in order; the fourth asks
		// before quitting.
		assertEquals(4, grid.getAdapter().getCount());
		Class<?>[] targets = { CollectionAct.class, QryTransAct.class, StatisticsAct.class };
		for (int i = 0; i < targets.length; i++) {
			// The view argument is null and the position doubles as the id. next() consumes each
			// start, so every cell is checked against its own target.
			grid.performItemClick(null, i, i);
			assertEquals(targets[i].getName(), next(main));
		}
		// The fourth cell starts nothing but shows a dialog. The activity only finishes after the
		// dialog's positive button is pressed and the looper has run.
		grid.performItemClick(null, 3, 3);
		AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(main.isFinishing());
		quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void payResultShowsSuccessOrFailureAndGoesOn() {
		// pay_rlt S is the success case: no description or payer is passed, and back goes to the
		// main menu.
		PayResultAct ok = open(PayResultAct.class, new Intent().putExtra("pay_rlt", "S"));
		assertEquals("缴费成功", ((TextView) ok.findViewById(R.id.tv_payrlt)).getText().toString());
		ok.findViewById(R.id.btn_back).performClick();
		assertEquals(Main.class.getName(), next(ok));

		// pay_rlt F with a reason and the payer: back reopens the fee screen for the same payer
		// and finishes this screen.
		PayResultAct failed = open(PayResultAct.class,
				new Intent().putExtra("pay_rlt", "F").putExtra("pay_desc", "余额不足").putExtra("userItem", userItem()));
		assertEquals("缴费失败", ((TextView) failed.findViewById(R.id.tv_payrlt)).getText().toString());
		assertEquals("余额不足", ((TextView) failed.findViewById(R.id.tv_paydesc)).getText().toString());
		failed.findViewById(R.id.btn_back).performClick();
		Intent retry = shadowOf(failed).getNextStartedActivity();
		assertEquals(AllPayFee1.class.getName(), retry.getComponent().getClassName());
		// The payer comes back out of the intent as a Serializable, so the check compares its id
		// rather than the object.
		assertEquals("U1", ((UserItem) retry.getSerializableExtra("userItem")).getMerUserId());
		assertTrue(failed.isFinishing());
	}

	@Test
	public void loginChecksFieldsTogglesThePasswordAndRemembersIt() {
		LoginAct login = open(LoginAct.class, new Intent());
		EditText name = login.findViewById(R.id.ed_login_name);
		EditText pwd = login.findViewById(R.id.ed_login_pwd);
		// Only the name is filled, so the login click is refused with the incomplete-fields toast.
		name.setText("op1");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请您完善登录信息", ShadowToast.getTextOfLatestToast());

		pwd.setText("secret");
		// Each click on the eye toggle swaps the transformation method: the first click shows the
		// text and the second restores the password mask.
		login.findViewById(R.id.login_pwd_show).performClick();
		assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
		login.findViewById(R.id.login_pwd_show).performClick();
		assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

		// The name's cancel icon empties the field. The merchant-list link starts another screen
		// with change_mer_id set to true.
		login.findViewById(R.id.login_name_cancle).performClick();
		assertEquals("", name.getText().toString());
		login.findViewById(R.id.view_mer_list).performClick();
		Intent change = shadowOf(login).getNextStartedActivity();
		assertTrue(change.getBooleanExtra("change_mer_id", false));

		// commit() writes synchronously, so the second LoginAct opened below already reads the
		// remembered flag, name and password.
		login.getSharedPreferences("WuYeSharedPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_remember_pwd", true)
				.putString("remembered_name", "op1").putString("remembered_pwd", "secret").commit();
		LoginAct again = open(LoginAct.class, new Intent());
		assertTrue(((CheckBox) again.findViewById(R.id.remember_pwd)).isChecked());
		assertEquals("op1", ((EditText) again.findViewById(R.id.ed_login_name)).getText().toString());
		assertEquals("secret", ((EditText) again.findViewById(R.id.ed_login_pwd)).getText().toString());
	}
}
