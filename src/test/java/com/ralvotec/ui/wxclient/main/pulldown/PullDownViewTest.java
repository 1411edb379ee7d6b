/*
 * Tests the chat screen's pull-down list under Robolectric. Before each test, the harness is
 * started, its service is bound and a login must succeed; after each test the harness is stopped.
 * The test stores fifteen messages from one sender and opens the chat screen for that sender's
 * session. It then checks that ten rows show at first and that all fifteen show, oldest first,
 * once a downward drag from the top of the list has been simulated.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-down list as the chat screen uses it: pulling the list down loads older messages. */
@RunWith(RobolectricTestRunner.class)
public class PullDownViewTest {

	@Before
	public void setUp() throws Exception {
		SchoolHarness.start();
		SchoolHarness.bindService();
		// If the login fails, the assertion message is the harness's last login error, so a setup
		// failure shows its cause.
		assertTrue(SchoolHarness.lastLoginError(), SchoolHarness.login("13900000001", "abc111"));
	}

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	@Test
	public void pullingDownTheChatLoadsOlderMessages() {
		// Fifteen messages are stored because the screen first shows ten rows, which leaves five
		// for the pull-down to load.
		for (int i = 0; i < 15; i++) {
			ChatData data = new ChatData();
			data.id = "old" + i;
			data.setMsgID(data.id);
			data.type = 2;
			// The minute field is i padded to two digits, so i=3 gives 08:03:00; times rise from
			// old0 to old14.
			data.time = String.format("2024-05-01 08:%02d:00", i);
			data.sender.userId = "200001";
			data.content = ChatContentUtil.buildContent("第" + i + "条", ContentType.text);
			data.parseContent();
			// The messages are saved under "200001", the same id that session.sessionID gets
			// below.
			MessageStore.saveMessage(data, "200001", "");
		}
		SessionManagerData session = new SessionManagerData();
		session.sessionID = "200001";
		session.type = MessageType.ptp.getSourceNumberPrefix();
		session.receiverType = ReceiverType.other.getType();
		session.targetId = "300001";
		Intent intent = new Intent(ESchoolApplication.getInstance(), ChatActivity.class);
		intent.putExtra("bundle_key_chat_session_manager_data", session);
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		View list = chat.findViewById(R.id.pull_down_view);
		// The list's adapter is a HeaderViewListAdapter; counting its wrapped adapter counts only
		// message rows, not header or footer rows.
		ListAdapter rows = ((HeaderViewListAdapter) ((PullDownView) list).getListView().getAdapter())
				.getWrappedAdapter();
		// Waits up to 10000 ms for the first load, which shows ten of the fifteen messages.
		assertTrue(SchoolHarness.idleUntil(() -> rows.getCount() == 10, 10000));

		((PullDownView) list).getListView().setSelection(0);
		// Measuring and laying out the view again at its current size applies the selection of row
		// 0, so the list sits at its top when the drag begins.
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		long t = SystemClock.uptimeMillis();
		// The gesture goes down at y=20, moves to 60 and then to 400, and ends at 400: a downward
		// pull of 380 pixels over 60 ms.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 60, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 400, 0));
		// After the pull, the five remaining messages must arrive and row 0 must be old0, the
		// oldest, so older messages go above the ones already shown.
		assertTrue(SchoolHarness.idleUntil(() -> rows.getCount() == 15, 10000));
		assertEquals("old0", ((ChatData) rows.getItem(0)).id);
	}
}
