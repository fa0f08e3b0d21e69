/*
 * Checks the splash screen: its countdown label, the automatic move to the merchant list,
 * cancelling with back, and skipping with a tap.
 */
package com.zalmebex.pos_wy_s;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.bean.MerListItem;

import com.zalmebex.pos_wy_s.ui.LeadAct;
import com.zalmebex.pos_wy_s.ui.MerListAct;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeadActTest {

	@Test
	public void countsDownThenOpensTheMerchantList() throws Exception {
		WyService.restart();
		LeadAct act = Robolectric.buildActivity(LeadAct.class).setup().get();
		TextView alert = act.findViewById(R.id.alert);
		Set<String> shown = new LinkedHashSet<String>();
		Intent next = null;
		// Polls up to 60 times at 100 ms, about six seconds, running the main looper each time and
		// recording every label text until an activity is started.
		for (int i = 0; i < 60 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			shown.add(alert.getText().toString());
			next = shadowOf(act).getNextStartedActivity();
		}
		// Both the 2 and 1 countdown steps must have been seen. The set keeps insertion order, so
		// a failure message shows the sequence.
		assertTrue(shown.toString(), shown.contains("跳过\n2") && shown.contains("跳过\n1"));
		assertEquals(MerListAct.class.getName(), next.getComponent().getClassName());
		assertTrue(act.isFinishing());
		// The started intent opens MerListAct, which is awaited until it lists merchants; their
		// names are only printed.
		ListView merchants = Robolectric.buildActivity(MerListAct.class, next).setup().get().findViewById(R.id.lv_mer);
		WyService.await(() -> merchants.getAdapter().getCount() > 0);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < merchants.getAdapter().getCount(); i++) {
			names.append(' ').append(((MerListItem) merchants.getAdapter().getItem(i)).getMerName());
		}
		System.out.println("LeadAct showed " + shown + ", then MerListAct listed" + names);
	}

	@Test
	public void backStopsTheCountdown() throws Exception {
		// Back, then pause, stop and destroy. After 3.5 s and a looper run nothing has been
		// started, so the countdown never fired.
		ActivityController<LeadAct> lead = Robolectric.buildActivity(LeadAct.class).setup();
		lead.get().onBackPressed();
		lead.pause().stop().destroy();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(lead.get()).getNextStartedActivity());
	}

	@Test
	public void tapSkips() {
		LeadAct act = Robolectric.buildActivity(LeadAct.class).setup().get();
		// Tapping the label moves on at once, without running the looper.
		act.findViewById(R.id.alert).performClick();
		assertEquals(MerListAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}
}
