package com.belnenix.yiban.modules.mood.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belnenix.yiban.R;
import com.belnenix.yiban.modules.loginregist.bean.SysParamBean;
import com.belnenix.yiban.modules.mood.bean.TopicBean;
import com.belnenix.yiban.modules.video.bean.VideoPlayResult;
import com.belnenix.yiban.utils.CacheUtils;
import com.belnenix.yiban.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import cn.finalteam.galleryfinal.b.b_2;
import mood.MoodServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import yiban.yiban1314.com.lib.utils.ActivityStackUtils;

@RunWith(RobolectricTestRunner.class)
public class MoodPublishActivityTest {

    private MoodServer server;

    @Before
    public void startServer() throws Exception {
        server = new MoodServer(0);
        HttpUtils.baseUrl = "http://127.0.0.1:" + server.server.getAddress().getPort() + "/";
    }

    @After
    public void reset() {
        server.server.stop(0);
        EventBus.getDefault().removeAllStickyEvents();
        for (Activity open : ActivityStackUtils.getActivities()) {
            EventBus.getDefault().unregister(open);
            ActivityStackUtils.remove(open);
        }
        CacheUtils.put("sysParam_global", null);
    }

    private MoodPublishActivity launch(int type) {
        return Robolectric.buildActivity(MoodPublishActivity.class, new Intent().putExtra("publish_type", type)).setup().get();
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private File file(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), new byte[size]).toFile();
    }

    private void postTopic(int id) {
        EventBus.getDefault().postSticky(new Gson().fromJson("{id:" + id + ",name:x}", TopicBean.Topic.class));
    }

    private void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensWithItsRowsAndHidesAnonymousWhenSwitchedOff() {
        MoodPublishActivity activity = launch(1);
        assertEquals("发布心情", activity.tvTitle.getText());
        assertEquals("未选择", activity.sclAddTopic.getRightTextView().getText());
        assertEquals("关闭", activity.sclAnonymous.getRightTextView().getText());
        assertEquals("公开", activity.sclWhoCanSee.getRightTextView().getText());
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
        MoodPublishActivity empty = launch(1);
        empty.ivBack.performClick();
        assertTrue(empty.isFinishing());
        MoodPublishActivity activity = launch(1);
        activity.et_publish_desc.setText("写了");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(activity.isFinishing());
        clickDialog(-1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anonymousPopupSetsTheLabelAndColour() {
        MoodPublishActivity activity = launch(1);
        TextView anonymous = activity.sclAnonymous.getRightTextView();
        anonymous.performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(2).performClick();
        assertEquals("开启", anonymous.getText());
        assertEquals(activity.getColor(R.color.c_main), anonymous.getCurrentTextColor());
    }

    @Test
    public void photosComeFromAStickyListAndThePicker() throws Exception {
        EventBus.getDefault().postSticky(Arrays.asList(new b_2()));
        MoodPublishActivity activity = launch(1);
        ListAdapter grid = activity.nsgvPhotos.getAdapter();
        grid.getView(1, null, null).performClick();
        assertEquals(2, grid.getCount());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (String name : new String[] {"a.png", "b.jpg", "c.jpg"}) {
            file(pictures, name, 10);
        }
        grid.getView(1, null, null).performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        choices.performItemClick(null, 0, 0);
        choices.performItemClick(null, 2, 2);
        clickDialog(-1);
        assertEquals(4, grid.getCount());
        assertEquals(new File(pictures, (String) choices.getAdapter().getItem(2)).getPath(), ((b_2) grid.getItem(2)).getPhotoPath());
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
        activity.et_publish_desc.setText("带话题");
        activity.tvOk.performClick();
        waitFor(activity::isFinishing);
        assertEquals("2", server.moods.get(0).get("topicId"));
        SelectTopicActivity open = Robolectric.buildActivity(SelectTopicActivity.class, intent).setup().get();
        launch(1);
        assertTrue(open.isFinishing());
    }

    @Test
    public void publishesTextPhotosAndSettings() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        b_2 photo = new b_2();
        photo.setPhotoPath(file(pictures, "a.jpg", 70000).getPath());
        EventBus.getDefault().postSticky(Arrays.asList(photo, photo));
        postTopic(3);
        MoodPublishActivity activity = launch(1);
        activity.et_publish_desc.setText("心情不错");
        activity.sclWhoCanSee.getRightTextView().setText("私密");
        activity.tvOk.performClick();
        waitFor(activity::isFinishing);
        assertEquals("{topicId=3, anonymous=0, videoId=0, text=心情不错, type=1, photos=[a.jpg:70000, a.jpg:70000], whoCanSee=1}",
                server.moods.get(0).toString());
    }

    @Test
    public void publishStopsAtEachCheckAndOnARefusal() throws Exception {
        MoodPublishActivity activity = launch(1);
        activity.et_publish_desc.setText("  ");
        activity.tvOk.performClick();
        assertEquals("请输入发布内容", toast());
        CacheUtils.put("user_forbidden", true);
        activity.tvOk.performClick();
        assertEquals("您的账号已被禁言", toast());
        CacheUtils.put("user_forbidden", null);
        activity.et_publish_desc.setText("内容");
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.tvOk.performClick();
        assertEquals("网络连接失败，请检查网络", toast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        postTopic(9);
        activity.tvOk.performClick();
        waitFor(() -> "话题不存在".equals(toast()));
        assertFalse(activity.isFinishing());
        postTopic(0);
        activity.tvOk.performClick();
        clickDialog(-2);
        waitFor(activity::isFinishing);
        assertEquals("0", server.moods.get(0).get("topicId"));
    }

    private MoodPublishActivity publishVideo(int size) throws Exception {
        File video = file(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4", size);
        EventBus.getDefault().postSticky(new VideoPlayResult(1, true, video.getPath(), 0));
        postTopic(1);
        MoodPublishActivity activity = launch(4);
        assertEquals(1, activity.nsgvPhotos.getAdapter().getCount());
        activity.et_publish_desc.setText("视频");
        activity.tvOk.performClick();
        return activity;
    }

    @Test
    public void videoIsUploadedThenPublished() throws Exception {
        MoodPublishActivity activity = publishVideo(50000);
        waitFor(activity::isFinishing);
        assertEquals(50000, server.videos.get(1).length);
        assertEquals("1", server.moods.get(0).get("videoId"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void refusedUploadClosesTheDialogAndTells() throws Exception {
        MoodPublishActivity activity = publishVideo(0);
        waitFor(() -> "视频上传失败".equals(toast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || activity.isFinishing());
    }

    @Test
    public void expiredTokenIsRenewedAtMostThreeTimes() throws Exception {
        server.tokenLifetimeMillis = -1;
        publishVideo(100);
        waitFor(() -> server.tokens.size() == 4);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, server.tokens.size());
    }
}
