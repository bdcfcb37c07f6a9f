/*
 * Base activity that sets the subclass layout, optionally lays a network-error view over the
 * window, runs initView on create and runs initData once on the first start. Loading dialogs are
 * reference counted: each showLoading raises progressDialogCount, and only the first one posts a
 * delayed show. hideLoading lowers the count and, at zero, dismisses the dialog and drops pending
 * posts. Resume and pause are reported to MobclickAgent, and getResources pins the font scale to
 * 1.
 */
package com.telrilor.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telrilor.library.R;
import com.telrilor.library.commons.common.CommonApplication;
import com.telrilor.library.commons.mvp.BaseView;
import com.telrilor.library.utils.DensityUtils;
import com.telrilor.library.utils.StatusBarUtil;
import com.telrilor.library.view.dialog.ProgressDialog;
import com.telrilor.library.view.swipebacklayout.SwipeBackActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends SwipeBackActivity implements BaseView, View.OnClickListener {

	public static final String TAG = "App___";

	public ProgressDialog progressDialog;

	public View netWork;



	private int duration;

	private long startTime;

	private Handler handler;

	private FrameLayout content;

	private int progressDialogCount;

	public String dotschema;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A subclass may set dotschema before super.onCreate; otherwise it is read from the
		// launching intent's "dotSchema" extra.
		if(TextUtils.isEmpty(dotschema)){
			dotschema = getIntent().getStringExtra("dotSchema");
		}
		if (isUserNetWorkListener()) {
			try {
				setContentView(bindLayout());
				LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The decor view is cast to FrameLayout so the error view can be laid over the
				// whole window.
				content = (FrameLayout) getWindow().getDecorView();
				// Inflated with attachToRoot false and added after the status-bar setup, so it
				// sits above the content.
				netWork = mInflater.inflate(R.layout.lib_item_networkerror, content, false);
				netWork.setOnClickListener(this);
				if (content != null) {
					// When setStatusBar returns false, the activity draws edge to edge with a
					// transparent, light status bar, and fitsSystemWindows keeps the content from
					// under it.
					if (!setStatusBar()) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							content.setFitsSystemWindows(true);
							// 设置布局内容在状态栏的下方, 同时设置状态栏为透明色
							int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
							option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
							content.setSystemUiVisibility(option);
							// 如果5.0以上 设置状态栏背景色为 透明色
							getWindow().setStatusBarColor(Color.TRANSPARENT);
						}
					}else{
						// Before Lollipop, a 20dp top padding leaves room for the status bar.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							content.setPadding(0, DensityUtils.dip2px(20.0f), 0, 0);
						}
					}
					content.addView(netWork);
					boolean isHave = CommonApplication.isNetConnected;
					// The overlay is hidden while connected, and onResume refreshes it from the
					// same flag.
					netWork.setVisibility(isHave ? View.GONE : View.VISIBLE);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						netWork.setElevation(1.1f);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			setContentView(bindLayout());
		}
		// initView runs after the layout is set in both branches, even if the overlay setup threw.
		initView(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			MobclickAgent.onResume(this);
			if( isUserNetWorkListener()) {
				boolean isHave = CommonApplication.isNetConnected;
				if (netWork != null) {
					netWork.setVisibility(isHave ? View.GONE : View.VISIBLE);
				}
			}
			startTime = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置颜色 沉浸式
	 *
	 * @return true 表示已自行设置状态栏
	 */
	protected boolean setStatusBar() {
		// The default sets a white status bar with alpha 0 and dark icons; returning true skips
		// the edge-to-edge branch in onCreate.
		StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		return true;
	}


	/**
	 * Subclasses return false to skip the network-error overlay entirely.
	 */
	public boolean isUserNetWorkListener() {
		return true;
	}

	/**
	 * <pre>
	 * Function:findViewById for activity
	 * </pre>
	 *
	 * @param id
	 *          view id
	 * @return T about different view
	 */
	@SuppressWarnings("unchecked")
	protected <E extends View> E F(int id) {
		return (E) super.findViewById(id);
	}

	/**
	 * view.findViewById
	 *
	 * @param view
	 * @param id
	 * @param <E>
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected <E extends View> E F(View view, int id) {
		if (view == null)
			return null;
		return (E) view.findViewById(id);
	}

	/**
	 * 为 view 设置点击监听
	 */
	protected <E extends View> void C(final E view) {
		// Null views are ignored, and clicks go to this activity's onClick.
		if (view == null) {
			return;
		}
		view.setOnClickListener(this);
	}

	public void showLoading(final String msg) {
		try {
			if (isFinishing()) {
				return;
			}
			// Only the first outstanding request schedules the dialog, and nested calls just raise
			// the count. Example: two calls followed by one hideLoading leave the count at 1 and
			// the dialog showing.
			if (0 == progressDialogCount) {
				// The show waits getDelayTimeLoading ms, 600 by default, so a request that ends
				// sooner never shows the dialog, because hideLoading removes the pending post.
				getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if (getSupportFragmentManager() == null
									|| isFinishing()) {
								return;
							}
							// The dialog is built once and reused, so msg only matters on the
							// first show.
							if (progressDialog == null) {
								progressDialog = ProgressDialog.getInstance(msg);
							}
							progressDialog.show(getSupportFragmentManager(),
									progressDialog.getTag());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}, getDelayTimeLoading());
			}
			progressDialogCount++;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Handler getHandler() {
		if (null == handler) {
			// new Handler() binds to the calling thread's Looper.
			synchronized (BaseActivity.class) {
				if (null == handler) {
					handler = new Handler();
				}
			}
		}
		return handler;
	}

	public void showLoading(){
		showLoading(getString(R.string.loading_waiting));
	}

	public int getDelayTimeLoading(){
		return 600;
	}


	public void hideLoading() {


		try {
			progressDialogCount--;
			// The count is clamped to 0, so extra hideLoading calls, such as from both onNetError
			// and onNetFinish, cannot drive it negative.
			if (progressDialogCount <= 0) {
				progressDialogCount = 0;
				if (null != progressDialog && !progressDialog.isHidden()
						&& !isFinishing()) {
					progressDialog.dismissAllowingStateLoss();
				}

				// Removing all callbacks also cancels a show that is still waiting on its delay.
				getHandler().removeCallbacksAndMessages(null);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isFrist = true;

	/**
	 * 可见
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// initData runs only on the first onStart, not when the activity returns from the
		// background.
		if (isFrist) {
			initData(this);
			isFrist = false;
		}
	}

	public abstract int bindLayout();
	public abstract void initView(Activity activity);
	public abstract void initData(Context mContext);
	@Override
	public void onNetStart(String method, String error) {
	}

	@Override
	public void onClick(View v) {
		// Tapping the error overlay opens the system settings screen.
		if (v == netWork) {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			startActivity(intent);
		}
	}

	@Override
	public void onNetError(String method, String error) {
		hideLoading();
	}

	@Override
	public void onNetFinish(String method, String error) {
		hideLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		if (!this.isFinishing()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed with state loss allowed because this may run after the state has
		// been saved.
		if (null != progressDialog && !progressDialog.isHidden() && !isFinishing()) {
			progressDialog.dismissAllowingStateLoss();
		}

		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	/**
	 * 固定字体缩放，避免系统字体大小影响布局大小
	 * @return
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		// 这里设置成1，代表默认大小, 原来是由配置的
		if (configuration.fontScale !=1) {
			configuration.fontScale = 1;
			// The change is written back into these Resources, so later lookups see scale 1.
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		return resources;
	}

}
