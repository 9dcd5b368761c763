package com.belnenix.yiban.modules.mood.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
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

    private final MoodServer server = new MoodServer(0);

    private final EventBus bus = EventBus.getDefault();

    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    public MoodPublishActivityTest() throws IOException {
        HttpUtils.baseUrl = "http://127.0.0.1:" + server.server.getAddress().getPort() + "/";
    }

    @After
    public void reset() {
        server.server.stop(0);
        bus.removeAllStickyEvents();
        for (Activity open : ActivityStackUtils.getActivities()) {
            bus.unregister(open);
            ActivityStackUtils.remove(open);
        }
        CacheUtils.put("sysParam_global", null);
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
        for (long end = System.currentTimeMillis() + 9000; !condition.call(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    private void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), new byte[size]).toString();
    }

    private void postTopic(int id) {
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
        assertEquals(View.VISIBLE, activity.sclAnonymous.getVisibility());
        CacheUtils.put("sysParam_global", new SysParamBean.Data());
        assertEquals(View.GONE, launch(1).sclAnonymous.getVisibility());
    }

    @Test
    public void typingCountsAndTappingShowsTheKeyboard() {
        MoodPublishActivity activity = launch(1);
        activity.et_publish_desc.setText("今天很好");
        assertEquals("4/500", activity.tv_publish_count.getText().toString());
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
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(activity.isFinishing());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anonymousPopupSetsTheLabelAndColour() {
        MoodPublishActivity activity = launch(1);
        TextView anonymous = activity.sclAnonymous.getRightTextView();
        anonymous.performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(2).performClick();
        assertEquals("开启", anonymous.getText());
        assertEquals(activity.getColor(R.color.c_main), anonymous.getCurrentTextColor());
    }

    @Test
    public void photosComeFromAStickyListAndThePicker() throws Exception {
        bus.postSticky(Arrays.asList(new b_2()));
        MoodPublishActivity activity = launch(1);
        ListAdapter grid = activity.nsgvPhotos.getAdapter();
        grid.getView(1, null, null).performClick();
        file(pictures, "a.png", 1);
        file(pictures, "b.txt", 1);
        file(pictures, "c.jpg", 1);
        grid.getView(1, null, null).performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, choices.getCount());
        choices.performItemClick(null, 1, 1);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, grid.getCount());
        assertEquals(new File(pictures, (String) choices.getItemAtPosition(1)).getPath(), ((b_2) grid.getItem(1)).getPhotoPath());
        activity.ivBack.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void topicPickerListsTheServersTopicsAndThePublishSendsTheChosenOne() throws Exception {
        MoodPublishActivity activity = launch(1);
        activity.sclAddTopic.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SelectTopicActivity picker = Robolectric.buildActivity(SelectTopicActivity.class, intent).setup().get();
        ListView topics = picker.findViewById(R.id.lv_topics);
        waitFor(() -> topics.getCount() == 3);
        topics.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        TextView topic = activity.sclAddTopic.getRightTextView();
        assertEquals("心情", topic.getText());
        assertEquals(activity.getColor(R.color.c_main), topic.getCurrentTextColor());
        waitFor(publish(activity, "带话题")::isFinishing);
        assertEquals("2", server.moods.get(0).get("topicId"));
        picker = Robolectric.buildActivity(SelectTopicActivity.class, intent).setup().get();
        launch(1);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void publishesTextPhotosAndSettings() throws Exception {
        b_2 photo = new b_2();
        photo.setPhotoPath(file(pictures, "a.jpg", 70000));
        bus.postSticky(Arrays.asList(photo, photo));
        postTopic(3);
        MoodPublishActivity activity = launch(1);
        activity.sclWhoCanSee.getRightTextView().setText("私密");
        waitFor(publish(activity, "心情不错")::isFinishing);
        assertEquals("{topicId=3, anonymous=0, videoId=0, text=心情不错, type=1, photos=[a.jpg:70000, a.jpg:70000], whoCanSee=1}",
                server.moods.get(0).toString());
    }

    @Test
    public void publishStopsAtEachCheckAndOnARefusal() throws Exception {
        MoodPublishActivity activity = publish(launch(1), " ");
        toast("请输入发布内容");
        CacheUtils.put("user_forbidden", true);
        publish(activity, "内容");
        toast("您的账号已被禁言");
        CacheUtils.put("user_forbidden", null);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        publish(activity, "内容");
        toast("网络连接失败，请检查网络");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        postTopic(9);
        publish(activity, "内容");
        toast("话题不存在");
        postTopic(0);
        publish(activity, "内容");
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        waitFor(activity::isFinishing);
        assertEquals("0", server.moods.get(0).get("topicId"));
    }

    private MoodPublishActivity publishVideo(int size) throws Exception {
        bus.postSticky(new VideoPlayResult(1, true, file(pictures, "v.mp4", size), 0));
        postTopic(1);
        MoodPublishActivity activity = launch(4);
        assertEquals(1, activity.nsgvPhotos.getAdapter().getCount());
        return publish(activity, "视频");
    }

    @Test
    public void videoIsUploadedThenPublished() throws Exception {
        waitFor(publishVideo(50000)::isFinishing);
        assertEquals(50000, server.videos.get(1).length);
        assertEquals("1", server.moods.get(0).get("videoId"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void expiredTokensAreRenewedThreeTimesAndARefusedUploadTells() throws Exception {
        server.tokenLifetimeMillis = -1;
        MoodPublishActivity activity = publishVideo(0);
        waitFor(() -> server.tokens.size() == 4);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(4, server.tokens.size());
        server.tokenLifetimeMillis = 60000;
        activity.tvOk.performClick();
        toast("视频上传失败");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || activity.isFinishing());
    }
}
