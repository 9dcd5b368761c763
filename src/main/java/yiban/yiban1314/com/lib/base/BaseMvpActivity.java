package yiban.yiban1314.com.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import yiban.yiban1314.com.lib.R;
import yiban.yiban1314.com.lib.utils.ActivityStackUtils;

public abstract class BaseMvpActivity extends Activity implements BaseView {

    protected Context context;

    private BasePresenter presenter;
    private BaseView mvpView;
    private View realView;

    /** The view that the presenter talks to. */
    public abstract BaseView getPresenter();

    /** The presenter of this page. */
    public abstract BasePresenter getModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenter = getModel();
        mvpView = getPresenter();
        presenter.attachView(mvpView);
        ActivityStackUtils.add(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        ActivityStackUtils.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Shows the layout under the title bar and binds the @BindView fields. */
    protected void setContentViewR(int layoutId, String title, String okText) {
        setContentView(R.layout.activity_base);
        realView = getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.fl_content_base));
        ((TextView) findViewById(R.id.tv_title_base)).setText(title);
        ((TextView) findViewById(R.id.tv_ok_base)).setText(okText);
        findViewById(R.id.iv_back_base).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(BindView.class)) {
                    field.setAccessible(true);
                    field.set(this, findViewById(field.getAnnotation(BindView.class).value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void initView() {
        initRealView(realView);
        initListener();
    }

    protected void initRealView(View realView) {
    }

    protected void initListener() {
    }

    public BasePresenter getMvpPresenter() {
        return presenter;
    }

    public BaseView getMvpView() {
        return mvpView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void showToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
