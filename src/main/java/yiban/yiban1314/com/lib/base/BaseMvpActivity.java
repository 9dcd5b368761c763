/*
 * Base activity that links a page to its presenter. onCreate attaches the view and records the
 * activity in ActivityStackUtils, and onDestroy undoes both and leaves EventBus. setContentViewR
 * wraps a page layout in a shared title bar and fills @BindView fields by reflection.
 */
package yiban.yiban1314.com.lib.base;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import butterknife.*;
import java.lang.reflect.*;
import org.greenrobot.eventbus.*;
import yiban.yiban1314.com.lib.*;
import yiban.yiban1314.com.lib.utils.*;

public abstract class BaseMvpActivity extends Activity implements BaseView {

	protected Context context;

	private BasePresenter presenter;

	// As the pages name them: getPresenter() gives the view, getModel() the presenter.
	public abstract BaseView getPresenter();

	public abstract BasePresenter getModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		presenter = getModel();
		// Both are called before any layout exists, so they must not touch views.
		presenter.attachView(getPresenter());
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

	protected void setContentViewR(int layoutId, String title, String okText) {
		setContentView(R.layout.activity_base);
		// The page layout goes into the base layout's content frame, so the base layout has to be
		// set first.
		getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.fl_content_base));
		((TextView) findViewById(R.id.tv_title_base)).setText(title);
		((TextView) findViewById(R.id.tv_ok_base)).setText(okText);
		try {
			// getDeclaredFields covers only the concrete class, so @BindView fields declared in a
			// superclass stay unset. An id that is not in the layout gives null.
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
		// Passes the frame's first child, the page root, to initRealView and then runs
		// initListener. Both hooks do nothing by default.
		initRealView(((ViewGroup) findViewById(R.id.fl_content_base)).getChildAt(0));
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
		return presenter.view;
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
