/*
 * Holds the view between attachView and detachView; after detach, view is null.
 */
package yiban.yiban1314.com.lib.base;

public class BasePresenter<V extends BaseView> {

	protected V view;

	public void attachView(V view) {
		this.view = view;
	}

	public void detachView() {
		view = null;
	}
}
