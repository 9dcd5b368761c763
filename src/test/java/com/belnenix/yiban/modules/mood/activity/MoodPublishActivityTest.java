/*
 * Drives MoodPublishActivity and SelectTopicActivity under Robolectric against an in-memory
 * MoodServer. The tests check labels, toasts, grid contents and the forms the server records.
 * Replies from HttpUtils arrive through the main looper, so waitFor keeps idling it until the
 * expected state appears.
 */
package com.belnenix.yiban.modules.mood.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;
import cn.finalteam.galleryfinal.b.*;
import com.belnenix.yiban.R;
import com.belnenix.yiban.modules.loginregist.bean.*;
import com.belnenix.yiban.modules.mood.bean.*;
import com.belnenix.yiban.modules.video.bean.*;
import com.belnenix.yiban.utils.*;
import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import mood.*;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import yiban.yiban1314.com.lib.utils.*;

@RunWith(RobolectricTestRunner.class)
public class MoodPublishActivityTest {

	/**
	 * Port 0 lets the system choose a free port. JUnit creates a new instance, and so a new
	 * server, for each test.
	 */
	private final MoodServer server = new MoodServer(0);

	private final EventBus bus = EventBus.getDefault();

	public MoodPublishActivityTest() throws IOException {
		// Points every HttpUtils request at this test's server.
		HttpUtils.baseUrl = "http://127.0.0.1:" + server.server.getAddress().getPort() + "/";
	}

	@After
	public void reset() {
		// ActivityStackUtils and the default EventBus are static, so without this cleanup the
		// pages and sticky events of one test would reach the next.
		server.server.stop(0);
		bus.removeAllStickyEvents();
		for (Activity open : ActivityStackUtils.getActivities()) {
			bus.unregister(open);
			ActivityStackUtils.remove(open);
		}
	}

	private MoodPublishActivity launch(int type) {
		return Robolectric.buildActivity(MoodPublishActivity.class, new Intent().putExtra("publish_type", type)).setup().get();
	}

	private MoodPublishActivity publish(MoodPublishActivity activity, String text) {
		activity.et_publish_desc.setText(text);
		activity.tvOk.performClick();
		return activity;
	}

	private void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls every 20 ms for up to 9 s and fails the assert on timeout. Idling the main looper
		// runs the callbacks HttpUtils posted.
		for (long end = System.currentTimeMillis() + 9000; !condition.call(); Thread.sleep(20)) {
			assertTrue(System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
		}
	}

	private String picture(String name, int size) throws IOException {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		// Writes a zero-filled file of the given size into the public Pictures folder and returns
		// its path.
		return Files.write(new File(pictures, name).toPath(), new byte[size]).toString();
	}

	private void postTopic(int id) {
		// Gson's lenient parser accepts the unquoted keys. The sticky Topic acts like one chosen
		// in the picker.
		bus.postSticky(new Gson().fromJson("{id:" + id + ",name:x}", TopicBean.Topic.class));
	}

	private void clickDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void opensWithItsRowsAndHidesAnonymousWhenSwitchedOff() {
		MoodPublishActivity activity = launch(1);
		assertEquals("未选择关闭公开", "" + activity.sclAddTopic.getRightTextView().getText()
				+ activity.sclAnonymous.getRightTextView().getText() + activity.sclWhoCanSee.getRightTextView().getText());
		// A Data built directly has anonymousSwitch 0. A page launched with it cached hides the
		// anonymous row.
		CacheUtils.put("sysParam_global", new SysParamBean.Data());
		assertEquals(View.GONE, launch(1).sclAnonymous.getVisibility());
	}

	@Test
	public void typingCountsAndTappingShowsTheKeyboard() {
		MoodPublishActivity activity = launch(1);
		activity.et_publish_desc.setText("很好");
		// Typing two characters gives a count of 2 out of 500.
		assertEquals("2/500", activity.tv_publish_count.getText().toString());
		activity.et_publish_desc.performClick();
		assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
	}

	@Test
	public void backAsksOnlyWhenSomethingWouldBeLost() {
		MoodPublishActivity activity = launch(1);
		activity.ivBack.performClick();
		assertTrue(activity.isFinishing());
		activity = launch(1);
		activity.et_publish_desc.setText("写了");
		// With text entered, back shows a dialog instead of finishing, and its positive button
		// closes the page.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(activity.isFinishing());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anonymousPopupSetsTheLabelAndColour() {
		TextView anonymous = launch(1).sclAnonymous.getRightTextView();
		anonymous.performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
		assertEquals("开启", anonymous.getText());
		assertEquals(anonymous.getContext().getColor(R.color.c_main), anonymous.getCurrentTextColor());
	}

	@Test
	public void photosComeFromAStickyListAndThePicker() throws Exception {
		bus.postSticky(Arrays.asList(new b_2()));
		MoodPublishActivity activity = launch(1);
		ListAdapter grid = activity.nsgvPhotos.getAdapter();
		// Position 1 is the add cell after the one sticky photo. This tap happens before any
		// picture exists.
		grid.getView(1, null, null).performClick();
		String photos = picture("a.jpg", 1) + picture("b.png", 1);
		grid.getView(1, null, null).performClick();
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		choices.performItemClick(null, 0, 0);
		choices.performItemClick(null, 1, 1);
		// Both chosen pictures follow the first photo: 3 photos plus the add cell make 4 cells.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(4, grid.getCount());
		assertTrue(photos.contains(((b_2) grid.getItem(1)).getPhotoPath() + ((b_2) grid.getItem(2)).getPhotoPath()));
		activity.ivBack.performClick();
		// Once photos have been added, back no longer finishes the page at once.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void topicPickerListsTheServersTopicsAndThePublishSendsTheChosenOne() throws Exception {
		MoodPublishActivity activity = launch(1);
		activity.sclAddTopic.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SelectTopicActivity picker = Robolectric.buildActivity(SelectTopicActivity.class, intent).setup().get();
		ListView topics = picker.findViewById(R.id.lv_topics);
		// The server lists three topics. Row 1 is 心情 with id 2, which the publish below sends.
		waitFor(() -> topics.getCount() == 3);
		topics.performItemClick(null, 1, 1);
		assertTrue(picker.isFinishing());
		assertEquals("心情", activity.sclAddTopic.getRightTextView().getText());
		waitFor(publish(activity, "带话题")::isFinishing);
		assertEquals("2", server.moods.get(0).get("topicId"));
		picker = Robolectric.buildActivity(SelectTopicActivity.class, intent).setup().get();
		launch(1);
		// Launching a new publish page finishes the picker that is still open.
		assertTrue(picker.isFinishing());
	}

	@Test
	public void publishesTextPhotosAndSettingsAfterTheChecks() throws Exception {
		b_2 photo = new b_2();
		photo.setPhotoPath(picture("a.jpg", 70000));
		bus.postSticky(Arrays.asList(photo, photo));
		postTopic(9);
		// A blank text gives the prompt toast at once, without waiting for the server.
		MoodPublishActivity activity = publish(launch(1), " ");
		assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
		activity.sclWhoCanSee.getRightTextView().setText("私密");
		publish(activity, "心情");
		// Topic 9 is outside the server's range of 0 to 3, so its msg arrives as a toast through
		// HttpUtils.
		waitFor(() -> "话题不存在".equals(ShadowToast.getTextOfLatestToast()));
		postTopic(3);
		waitFor(publish(activity, "心情")::isFinishing);
		// The server records each file part as name:length, so the same photo appears twice.
		assertEquals("[{anonymous=0, photos=a.jpg:70000;a.jpg:70000;, text=心情, topicId=3, type=1, videoId=0, whoCanSee=1}]",
				server.moods.toString());
	}

	@Test
	public void videoIsUploadedThenPublishedWithoutATopic() throws Exception {
		bus.postSticky(new VideoPlayResult(1, true, picture("v.mp4", 50000), 0));
		MoodPublishActivity activity = publish(launch(4), "视频");
		// At type 4 with a video, the grid holds a single entry and no add cell.
		assertEquals(1, activity.nsgvPhotos.getAdapter().getCount());
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		waitFor(activity::isFinishing);
		// The first video/auth reply gives video id 1. So the upload is stored under key 1, and
		// the mood carries videoId 1 with topic 0.
		assertEquals(50000, server.videos.get(1).length);
		assertEquals("0 1", server.moods.get(0).get("topicId") + " " + server.moods.get(0).get("videoId"));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
