/*
 * Exercises the merchant list and the login screen against the local service, plus the HTTP
 * helper's handling of server errors. Each test calls WyService.restart() first. The merchant test
 * shows the list writing and reading mer_id in the WuYeSharedPreferences file. The login test
 * shows a successful login setting the application's user and remembering the password there.
 */
package com.zalmebex.pos_wy_s;

import static com.zalmebex.pos_wy_s.WyService.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalmebex.pos_wy_s.bean.MerListItem;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.net.NetWrokInterface;
import com.zalmebex.pos_wy_s.srv.CheckUpdateService;
import com.zalmebex.pos_wy_s.srv.RefreshDataService;
import com.zalmebex.pos_wy_s.ui.BaseActivity;
import com.zalmebex.pos_wy_s.ui.GlobalApplication;
import com.zalmebex.pos_wy_s.ui.LoginAct;
import com.zalmebex.pos_wy_s.ui.Main;
import com.zalmebex.pos_wy_s.ui.MerListAct;

import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Merchants listed, searched and picked; login right and wrong; against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantLoginTest {

	@Before
	public void service() throws Exception {
		WyService.restart();
	}

	@Test
	public void serverErrorsLeaveNoConnectionLeased() throws Exception {
		// Port 0 takes a free port. Every request gets status 500 with a four-byte body, and then
		// the exchange is closed.
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", ex -> {
			ex.sendResponseHeaders(500, 4);
			ex.getResponseBody().write("down".getBytes());
			ex.close();
		});
		failing.start();
		try {
			NetInterfaceStatusDataStruct[] got = new NetInterfaceStatusDataStruct[1];
			// The handler runs on the main looper and keeps the latest result object, so each
			// call's outcome is read after idling the looper.
			Handler handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					got[0] = (NetInterfaceStatusDataStruct) msg.obj;
				}
			};
			NetWrokInterface net = new NetWrokInterface(RuntimeEnvironment.getApplication());
			// Three calls go through the same NetWrokInterface. Each must come back with the
			// server-error message, so an error response must not stop the calls after it from
			// answering.
			for (int i = 0; i < 3; i++) {
				net.postHttp("http://127.0.0.1:" + failing.getAddress().getPort() + "/", "{}", handler);
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals("服务器异常", got[0].getRetMsg());
			}
		} finally {
			// stop(0) shuts the server down without waiting for open exchanges.
			failing.stop(0);
		}
	}

	@Test
	public void merchantsAreListedSearchedAndPicked() throws Exception {
		MerListAct act = Robolectric.buildActivity(MerListAct.class).setup().get();
		// Opening the list starts RefreshDataService and then CheckUpdateService. Each
		// getNextStartedService read consumes one, which checks the order.
		assertEquals(RefreshDataService.class.getName(), shadowOf(act).getNextStartedService().getComponent().getClassName());
		assertEquals(CheckUpdateService.class.getName(), shadowOf(act).getNextStartedService().getComponent().getClassName());
		ListView lv = act.findViewById(R.id.lv_mer);
		await(() -> lv.getAdapter().getCount() == 3);
		assertEquals("阳光物业", ((MerListItem) lv.getAdapter().getItem(0)).getMerName());

		((EditText) act.findViewById(R.id.ed_search_content)).setText("阳光");
		// Typing filters the three merchants down to the two whose names contain the text, and row
		// 1 is picked.
		await(() -> lv.getAdapter().getCount() == 2);
		assertEquals("阳光花园物业", ((MerListItem) lv.getAdapter().getItem(1)).getMerName());
		lv.performItemClick(null, 1, 1);
		// Picking starts LoginAct and nothing else, finishes the list, and saves merchant id M3.
		assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(act).getNextStartedActivity());
		assertTrue(act.isFinishing());
		assertEquals("M3", act.getSharedPreferences("WuYeSharedPreferences", Context.MODE_PRIVATE).getString("mer_id", ""));

		// With mer_id saved, a new list goes straight to LoginAct and restores the merchant name
		// into BaseActivity.
		MerListAct remembered = Robolectric.buildActivity(MerListAct.class).setup().get();
		assertEquals(LoginAct.class.getName(), shadowOf(remembered).getNextStartedActivity().getComponent().getClassName());
		assertEquals("阳光花园物业", BaseActivity.merName);
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		// The merchant fields are static on BaseActivity and are set directly here, with an empty
		// logo URL.
		BaseActivity.merId = "M1";
		BaseActivity.merName = "阳光物业";
		BaseActivity.merLogoImgUrl = "";
		LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
		((EditText) act.findViewById(R.id.ed_login_name)).setText("op1");
		((EditText) act.findViewById(R.id.ed_login_pwd)).setText("000000");
		// A wrong password gets the password-error toast and starts nothing.
		act.findViewById(R.id.btn_login).performClick();
		await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(act).getNextStartedActivity());

		((EditText) act.findViewById(R.id.ed_login_pwd)).setText("123456");
		// remember_pwd is ticked before the second attempt. A correct login finishes this screen,
		// opens Main, stores the user with department D1 on the application, and saves the
		// password under remembered_pwd.
		act.findViewById(R.id.remember_pwd).performClick();
		act.findViewById(R.id.btn_login).performClick();
		await(() -> act.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals("D1", ((GlobalApplication) RuntimeEnvironment.getApplication()).getLoginUser().getWyDepartId());
		assertEquals("123456", act.getSharedPreferences("WuYeSharedPreferences", Context.MODE_PRIVATE).getString("remembered_pwd", ""));
	}
}
