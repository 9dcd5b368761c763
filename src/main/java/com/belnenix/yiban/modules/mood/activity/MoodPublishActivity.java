/*
 * Collects a mood post (text, attached items or one video, an optional topic, an anonymous flag
 * and a visibility choice) and hands it to MoodPublishPresenter. Sticky EventBus handlers receive
 * a recorded video, a picked list and a chosen topic. They store these in fields so that
 * initRealView can apply them, and they also push them into imgAdapter when it already exists. The
 * publish button checks the forbidden flag, the text, the network and the topic. It then either
 * publishes directly or, for publish type 4, first requests upload credentials.
 * onUploadAuthSuccess then opens a progress dialog and starts uploadVideo, whose success callback
 * publishes with the video id.
 */
package com.belnenix.yiban.modules.mood.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.d.c;
import cn.finalteam.galleryfinal.d.e;

import com.alibaba.sdk.android.vod.upload.c_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.belnenix.yiban.R;
import com.belnenix.yiban.dialog.upload.UploadProgressDialog;
import com.belnenix.yiban.modules.loginregist.bean.SysParamBean;
import com.belnenix.yiban.modules.me.bean.UploadAuthBean;
import com.belnenix.yiban.modules.mood.adapter.MoodPublishImgAdapter;
import com.belnenix.yiban.modules.mood.bean.TopicBean;
import com.belnenix.yiban.modules.mood.presenter.MoodPublishPresenter;
import com.belnenix.yiban.modules.mood.view.MoodPublishView;
import com.belnenix.yiban.modules.video.bean.VideoPlayResult;
import com.belnenix.yiban.utils.CacheUtils;
import com.belnenix.yiban.utils.ClickUtils;
import com.belnenix.yiban.utils.CommonUtils;
import com.belnenix.yiban.utils.DialogUtils;
import com.belnenix.yiban.utils.EventBusUtils;
import com.belnenix.yiban.utils.IntentUtils;
import com.belnenix.yiban.utils.UserUtils;
import com.belnenix.yiban.widget.NoScrollGridView;
import com.belnenix.yiban.widget.contransLayout.SettingItemConstrainLayout;
import com.belnenix.yiban.widget.popupWindowMenu.BasePopupMenu;
import com.belnenix.yiban.widget.popupWindowMenu.PopupMenuItem;
import com.belnenix.yiban.widget.popupWindowMenu.PopupWindowMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yiban.yiban1314.com.lib.base.BaseMvpActivity;
import yiban.yiban1314.com.lib.base.BasePresenter;
import yiban.yiban1314.com.lib.base.BaseView;
import yiban.yiban1314.com.lib.utils.ActivityStackUtils;
import yiban.yiban1314.com.lib.utils.LogUtil;
import yiban.yiban1314.com.lib.utils.OnViewClickListener;
import yiban.yiban1314.com.lib.utils.ToastUtil;
import yiban.yiban1314.com.lib.widge.dialog.TipDialog;

/**
 * getMvpPresenter() is cast to MoodPublishPresenter in every call below, so whatever the base
 * class hands back must be of that type.
 */
public class MoodPublishActivity extends BaseMvpActivity
        implements MoodPublishView {

    @BindView(R.id.iv_back_base)
    ImageView ivBack;

    @BindView(R.id.tv_title_base)
    TextView tvTitle;

    @BindView(R.id.tv_ok_base)
    TextView tvOk;

    @BindView(R.id.et_publish_desc)
    EditText et_publish_desc;

    @BindView(R.id.tv_publish_count)
    TextView tv_publish_count;

    @BindView(R.id.nsgv_photos)
    NoScrollGridView nsgvPhotos;

    @BindView(R.id.scl_add_topic)
    SettingItemConstrainLayout sclAddTopic;

    @BindView(R.id.scl_anonymous)
    SettingItemConstrainLayout sclAnonymous;

    @BindView(R.id.scl_who_can_see)
    SettingItemConstrainLayout sclWhoCanSee;

    /**
     * Intent extra key for the publish type; onCreate falls back to 1 when it is absent, and
     * publish() treats 4 as the video route.
     */
    public static String publishTypeKey = "publish_type";

    /**
     * Returns this activity as the view; getModel below supplies a fresh MoodPublishPresenter.
     */
    @Override
    public BaseView getPresenter() {
        return getView();
    }

    @Override
    public BasePresenter getModel() {
        return createPresenter();
    }

    /**
     * Created in initRealView; the sticky handlers check it for null because they may run before
     * it exists.
     */
    private MoodPublishImgAdapter imgAdapter;

    private UploadProgressDialog uploadDialog;

    /**
     * Initial, empty list given to the imgAdapter constructor.
     */
    private ArrayList<b_2> photoList = new ArrayList();


    /**
     * Recreated on every uploadVideo call; the dialog's cancel button and the failure callback
     * both call d() on whichever instance the field holds at that moment.
     */
    private c_2 videoUploader;

    /**
     * Built lazily once and shared by both option menus; its items and anchor are reset on each
     * showOptionMenu call.
     */
    private PopupWindowMenu popupMenu;

    /**
     * Menu selectors passed to showOptionMenu and captured by its item listener to decide which
     * text view to update.
     */
    private final int anonymousMenuId = 1;

    private final int whoCanSeeMenuId = 2;

    /**
     * These three hold the right-hand text of the setting rows and are filled in initRealView.
     * publish() sends the displayed anonymous and visibility text as values, and the topic text is
     * compared with the "未选择" placeholder.
     */
    private TextView topicTextView;

    private TextView anonymousTextView;

    private TextView whoCanSeeTextView;

    /**
     * List from onPhotosEvent; initRealView applies it only when no pendingPhoto is waiting.
     */
    private List<b_2> selectedPhotos;

    /**
     * Single adapter entry built from a recorded video; it takes priority over selectedPhotos in
     * initRealView.
     */
    private b_2 pendingPhoto;

    /**
     * Kept so that uploadVideo can read the local path and initRealView can pass the result to the
     * adapter.
     */
    private VideoPlayResult videoResult;

    private int publishType;

    /**
     * Set to a default in onCreate if still null, so publish() and the upload success callback
     * call getId() without a check; updateTopicText treats an id of 0 as unselected.
     */
    private TopicBean.Topic topicBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewR(R.layout.activity_mood_public, getString(R.string.publish_mood), getString(R.string.publish));

        // Registration comes before the reads below; the sticky handlers only fill fields and skip
        // adapter work while imgAdapter is null.
        EventBusUtils.register(this);

        publishType = getIntent().getIntExtra(publishTypeKey, 1);
        // A topic may already have arrived through onTopicBeanEvent, so a default is created only
        // if none is set.
        if (topicBean == null) {
            topicBean = new TopicBean.Topic();
        }

        initView();

        // A topic picker still on the activity stack is finished, so it does not remain behind
        // this page.
        if(ActivityStackUtils.isActivityExists(SelectTopicActivity.class)){
            ActivityUtils.finishActivity(SelectTopicActivity.class);
        }
    }


    /**
     * Handles only results of type 1. A local video must exist on disk, and its absolute path goes
     * into a new pendingPhoto entry. A remote video needs a positive video id, which is passed to
     * b() on the entry. The entry and result also go to imgAdapter if it exists; otherwise
     * initRealView adds them later. The sticky event is removed in every case, including ignored
     * types.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onRecodeVideoEvent(VideoPlayResult event) {
        if (event != null && event.getType() == 1) {
            this.videoResult = event;
            if (event.isLocalVideo()) {
                File videoFile = new File(event.getVideoPath());
                if (videoFile.exists()) {
                    pendingPhoto = new b_2();
                    pendingPhoto.setPhotoPath(videoFile.getAbsolutePath());
                    if (imgAdapter != null) {
                        imgAdapter.addPhoto(pendingPhoto);
                        imgAdapter.setVideoResult(event);
                    }
                }
            } else {
                if (event.getVideoId() > 0) {
                    pendingPhoto = new b_2();
                    pendingPhoto.b(event.getVideoId());
                    if (imgAdapter != null) {
                        imgAdapter.addPhoto(pendingPhoto);
                        imgAdapter.setVideoResult(event);
                    }
                }
            }
        }

        EventBusUtils.removeStickyEvent(event);
    }

    /**
     * Because of generic type erasure the subscription is matched on List, not List<b_2>; an empty
     * list leaves the earlier selection untouched, and the event is removed either way.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onPhotosEvent(List<b_2> photos) {
        if (CommonUtils.isNotEmpty(photos)) {
            this.selectedPhotos = photos;
        }
        EventBusUtils.removeStickyEvent(photos);
    }

    /**
     * updateTopicText skips the text update while topicTextView is still null; initRealView
     * repeats it from the stored field.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onTopicBeanEvent(final TopicBean.Topic topicBean) {
        if (CommonUtils.isNotNull(topicBean)) {
            this.topicBean = topicBean;
            updateTopicText(topicBean);
        }
    }

    /**
     * A null topic or an id of 0 restores the grey "未选择" placeholder, which the publish click
     * later matches to decide whether to ask about a topic.
     */
    private void updateTopicText(TopicBean.Topic topicBean) {
        if (topicTextView != null) {
            if (topicBean != null && topicBean.getId() != 0) {
                topicTextView.setTextColor(context.getResources().getColor(R.color.c_main));
                topicTextView.setText(topicBean.getName());
            } else {
                topicTextView.setTextColor(context.getResources().getColor(R.color.text_aaa));
                topicTextView.setText("未选择");
            }
        }
    }

    @Override
    protected void initRealView(View realView) {
        super.initRealView(realView);

        tvOk.setBackground(context.getResources().getDrawable(R.drawable.bg_c_2fb9c3_radius_26px));
        tvOk.setTextColor(context.getResources().getColor(R.color.white));

        // photoPickCallback is passed, together with context, into e for the adapter, so pick
        // results come back through its list callback.
        imgAdapter = new MoodPublishImgAdapter(context, photoList, new e(photoPickCallback, context), publishType);
        nsgvPhotos.setAdapter(imgAdapter);
        // A waiting video wins; preselected photos are added only when there is no pendingPhoto,
        // so the two never mix here.
        if (pendingPhoto != null) {
            imgAdapter.addPhoto(pendingPhoto);
            if (videoResult != null) {
                imgAdapter.setVideoResult(videoResult);
            }
        } else if (CommonUtils.isNotEmpty(selectedPhotos)) {
            imgAdapter.addPhotos(selectedPhotos);
        }

        et_publish_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count, e.g. 37 characters shows "37/500"; the text is not cut
                // here.
                tv_publish_count.setText(s.length() + "/500");
            }
        });

        // Captured once here; initListener, showOptionMenu and publish() read these fields.
        topicTextView = this.sclAddTopic.getRightTextView();
        anonymousTextView = this.sclAnonymous.getRightTextView();
        whoCanSeeTextView = this.sclWhoCanSee.getRightTextView();

        // Colors the initial layout text by the same rule that is applied after a menu pick.
        updateTextColor(anonymousTextView);
        updateTextColor(whoCanSeeTextView);

        updateTopicText(topicBean);

        // The anonymous row is hidden only when a cached global parameter has anonymousSwitch 0;
        // with nothing cached it stays visible.
        SysParamBean.Data systemParam = (SysParamBean.Data) CacheUtils.get("sysParam_global");
        if (systemParam != null && systemParam.getAnonymousSwitch() == 0) {
            sclAnonymous.setVisibility(View.GONE);
        } else {
            sclAnonymous.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Leaving with nonblank text or any item in the adapter asks for confirmation first; text
        // made only of whitespace counts as empty because of the trim.
        ClickUtils.setOnClick(ivBack, new OnViewClickListener() {
            @Override
            public void onViewClick(Object value) {
                if (!TextUtils.isEmpty(CommonUtils.trim(et_publish_desc.getText().toString()))
                        || CommonUtils.isNotEmpty(imgAdapter.getPhotos())) {
                    TipDialog.show(context, R.string.tip, R.string.publish_mood_back_tip, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });

        ClickUtils.setOnClick(tvOk, new OnViewClickListener() {
            @Override
            public void onViewClick(Object value) {
                // The checks run in order. The forbidden check comes first, and the keyboard is
                // hidden before any toast or dialog. The content check precedes the network check,
                // so an empty post is reported before a missing connection.
                if (UserUtils.isForbidden()) {
                    ToastUtil.show(R.string.forbidden_tip);
                    return;
                }
                CommonUtils.hideKeyboard((Activity) context);
                if (!checkContent()) return;

                if (!CommonUtils.isNetworkConnected(context)) {
                    showToast(R.string.on_net_error);
                    return;
                }

                // The topic is judged from the displayed text, which equals "未选择" only when
                // updateTopicText found no topic with a nonzero id. The second button opens the
                // picker instead of publishing.
                if ("未选择".equals(topicTextView.getText().toString())) {
                    DialogUtils.showTwoButtonDialog(context, R.string.tip, R.string.no_select_topic_tip, R.string.direct_publish, R.string.add_topic, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//直接发布
                            publish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//添加话题

                            IntentUtils.toSelectTopic(context, publishType);

                        }
                    });

                } else {
                    publish();
                }
            }
        });

        ClickUtils.setOnClick(et_publish_desc, new OnViewClickListener() {
            @Override
            public void onViewClick(Object value) {
                et_publish_desc.setFocusable(true);
                et_publish_desc.setFocusableInTouchMode(true);
                et_publish_desc.requestFocus();
                CommonUtils.showKeyboard(et_publish_desc, context);
            }
        });


        // Both menus share one popup; the menu id tells showOptionMenu which items to build and
        // which view to update.
        ClickUtils.setOnClick(anonymousTextView, new OnViewClickListener() {
            @Override
            public void onViewClick(Object value) {
                showOptionMenu(anonymousMenuId);
            }
        });

        ClickUtils.setOnClick(whoCanSeeTextView, new OnViewClickListener() {
            @Override
            public void onViewClick(Object value) {
                showOptionMenu(whoCanSeeMenuId);
            }
        });
        // Opens the same picker as the no-topic dialog's second button, with the current publish
        // type.
        ClickUtils.setOnClick(sclAddTopic, new OnViewClickListener() {
            @Override
            public void onViewClick(Object value) {
                IntentUtils.toSelectTopic(context, publishType);
            }
        });
    }

    /**
     * Type 4 does not publish yet: it asks for upload credentials, and publishing happens later in
     * uploadVideo's success callback with the video id. Other types publish now with video id 0
     * and the adapter's list, sending the anonymous and visibility values as their displayed
     * strings.
     */
    private void publish() {
        if (publishType == 4) {
            ((MoodPublishPresenter) getMvpPresenter()).getUploadAuth();
        } else {
            ((MoodPublishPresenter) getMvpPresenter()).publishMood(et_publish_desc.getText().toString(),
                    anonymousTextView.getText().toString(),
                    whoCanSeeTextView.getText().toString(),
                    publishType,
                    this.topicBean.getId(),
                    0,
                    imgAdapter.getPhotos());
        }
    }


    /**
     * The popup is configured and created only on first use. Each call clears the items and adds
     * two, giving the ic_mood_open icon to whichever option matches the current text; with "关闭"
     * shown, for example, "关闭" gets that icon. The selection listener is replaced after show and
     * captures type, so a pick updates only the row that opened the menu.
     */
    private void showOptionMenu(final int type) {
        if (popupMenu == null) {
            popupMenu = new PopupWindowMenu(context);
            popupMenu.setMenuBackground(context.getResources().getDrawable(R.drawable.bg_mood_popup));
            popupMenu.setItemTextColor(R.color.white);
            popupMenu.setShowIcon(true);
            popupMenu.setDividerColor(R.color.c_57);
            popupMenu.create();
        }
        if (type == anonymousMenuId) {
            popupMenu.clearItems();
            if (anonymousTextView.getText().equals("关闭")) {
                popupMenu.addItem(new PopupMenuItem(1, R.mipmap.ic_mood_open, "关闭"));
                popupMenu.addItem(new PopupMenuItem(2, R.mipmap.ic_mood_close, "开启"));
            } else {
                popupMenu.addItem(new PopupMenuItem(1, R.mipmap.ic_mood_close, "关闭"));
                popupMenu.addItem(new PopupMenuItem(2, R.mipmap.ic_mood_open, "开启"));
            }
            popupMenu.setAnchorView(anonymousTextView);
        } else if (type == whoCanSeeMenuId) {
            popupMenu.clearItems();
            if (whoCanSeeTextView.getText().equals("公开")) {
                popupMenu.addItem(new PopupMenuItem(1, R.mipmap.ic_mood_open, "公开"));
                popupMenu.addItem(new PopupMenuItem(2, R.mipmap.ic_mood_close, "私密"));
            } else {
                popupMenu.addItem(new PopupMenuItem(1, R.mipmap.ic_mood_close, "公开"));
                popupMenu.addItem(new PopupMenuItem(2, R.mipmap.ic_mood_open, "私密"));
            }
            popupMenu.setAnchorView(whoCanSeeTextView);
        }
        popupMenu.show(CommonUtils.dp2px(context, 0f));
        popupMenu.setOnItemSelectedListener(new BasePopupMenu.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, PopupMenuItem item, int position) {
                if (type == anonymousMenuId) {
                    anonymousTextView.setText(item.getTitle());
                    updateTextColor(anonymousTextView);
                } else if (type == whoCanSeeMenuId) {
                    whoCanSeeTextView.setText(item.getTitle());
                    updateTextColor(whoCanSeeTextView);
                }
            }
        });
    }

    /**
     * "关闭" and "公开" are drawn grey; any other value, such as "开启" or "私密", uses the main color.
     */
    private void updateTextColor(TextView textView) {
        if (textView.getText().equals("关闭") || textView.getText().equals("公开")) {
            textView.setTextColor(context.getResources().getColor(R.color.text_aaa));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.c_main));
        }
    }

    /**
     * 是否已经输入发布内容
     */
    private boolean checkContent() {
        // Input made only of whitespace is rejected, since the text is trimmed before the empty
        // test.
        if (CommonUtils.trim(et_publish_desc.getText().toString()).isEmpty()) {
            showToast(R.string.please_edit_publish_content);
            return false;
        }
        return true;
    }

    /**
     * Counts credential requests made on token expiry; it only grows, so at most three are made
     * per activity instance.
     */
    private int tokenRetryCount = 0;

    /**
     * Builds a new uploader on each call, passes it the local video path from videoResult,
     * registers the listener and calls c(). videoResult must therefore be set by a video event
     * beforehand. uploadAddress and uploadAuth are used only inside the listener's b() callback,
     * which passes them to the uploader together with the info object it receives.
     */
    private void uploadVideo(final int videoId, final String uploadAddress, final String uploadAuth) {
        videoUploader = new com.alibaba.sdk.android.vod.upload.d(context);
        videoUploader.a();
        videoUploader.a(videoResult.getVideoPath(), null);
        com.alibaba.sdk.android.vod.upload.b_2 uploadListener = new com.alibaba.sdk.android.vod.upload.b_2() {
            @Override
            public void a(com.alibaba.sdk.android.vod.upload.c.c uploadInfo) {
                // Closes the progress dialog and publishes with the video id that came with the
                // credentials and a null photo list.
                LogUtil.d("onUploadStarted", "onUploadSucceed");
                if (uploadDialog != null && uploadDialog.getDialog().isShowing()) {
                    uploadDialog.getDialog().dismiss();
                }
                ((MoodPublishPresenter) getMvpPresenter()).publishMood(et_publish_desc.getText().toString(),
                        MoodPublishActivity.this.anonymousTextView.getText().toString(),
                        MoodPublishActivity.this.whoCanSeeTextView.getText().toString(),
                        MoodPublishActivity.this.publishType,
                        MoodPublishActivity.this.topicBean.getId(),
                        videoId,
                        null);

            }

            @Override
            public void a(com.alibaba.sdk.android.vod.upload.c.c uploadInfo, long uploadedSize, long totalSize) {
                LogUtil.d("onUploadStarted", "onUploadProgress");
                if (uploadDialog != null) {
                    // The float cast avoids integer division: 3,000,000 of 12,000,000 bytes gives
                    // 0.25 × 100 = 25; a total of 0 is skipped.
                    if (totalSize > 0) {
                        uploadDialog.getProgressBar().setProgress((int) ((float) uploadedSize / totalSize * 100));
                    }
                }
            }

            @Override
            public void a() {
                LogUtil.d("onUploadStarted", "onUploadTokenExpired");
                // Requests fresh credentials, at most three times in all; if they arrive through
                // onUploadAuthSuccess, a new dialog and a new uploader replace the current ones.
                if (tokenRetryCount < 3) {
                    ((MoodPublishPresenter) getMvpPresenter()).getUploadAuth();
                    tokenRetryCount++;
                }
            }


            @Override
            public void a(com.alibaba.sdk.android.vod.upload.c.c uploadInfo, String code, String message) {
                LogUtil.d("onUploadStarted", "onUploadFailed");
                // Closes the dialog, calls d() on the current uploader and shows a failure toast;
                // nothing is published.
                if (uploadDialog != null && uploadDialog.getDialog().isShowing()) {
                    uploadDialog.getDialog().dismiss();
                }
                if (videoUploader != null) {
                    videoUploader.d();
                }
                showToast(R.string.upload_video_fail);
            }

            /**
             * 文件上传开始的回调
             */
            @Override
            public void b(com.alibaba.sdk.android.vod.upload.c.c uploadInfo) {
                LogUtil.d("onUploadStarted", "onUploadStarted");
                try {
                    // An exception here is only printed and reported with a message.
                    videoUploader.a(uploadInfo, uploadAddress, uploadAuth);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("上传地址有问题！");
                }
            }
        };
        videoUploader.a(uploadListener);
        videoUploader.c();
    }


    /**
     * The field is assigned at construction, so it exists by the time initRealView passes it on.
     * Only the list callback acts, appending a non-empty list to imgAdapter; the string callback
     * is ignored.
     */
    private c photoPickCallback = new c() {
        @Override
        public void b(int i, String s) {
        }


        @Override
        public void b(int i, List<b_2> list) {
            if (list != null && list.size() > 0) {
                imgAdapter.addPhotos(list);
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reuses the back button's click logic, including the confirmation for
        // unsaved content.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ivBack.performClick();
        }
        return false;
    }

    public MoodPublishView getView() {
        return this;
    }

    public MoodPublishPresenter createPresenter() {
        return new MoodPublishPresenter();
    }

    @Override
    public void closePage() {
        finish();
    }

    private int statusCode = 0;

    @Override
    public void onUploadAuthSuccess(UploadAuthBean.Data aliyunOSSBean) {
        int videoId = aliyunOSSBean.getVideoId();
        String uploadAddress = aliyunOSSBean.getUploadAddress();
        String uploadAuth = aliyunOSSBean.getUploadAuth();
        // Any earlier progress dialog is dismissed first, so a credential refresh does not stack
        // dialogs. The new dialog's button reads videoUploader at click time, so it reaches the
        // uploader that uploadVideo creates next.
        if (uploadDialog != null) uploadDialog.getDialog().dismiss();
        uploadDialog = DialogUtils.showUploadProgressDialog(getMvpView().getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoUploader != null) {
                    videoUploader.d();
                }
            }
        });
        uploadVideo(videoId, uploadAddress, uploadAuth);
    }
}
