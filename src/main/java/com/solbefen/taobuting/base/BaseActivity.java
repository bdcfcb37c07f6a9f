/*
 * Base activity that registers each created screen with ActivityCollector and removes it again on
 * destroy. It also dismisses any progress dialog when the screen pauses or is destroyed, and
 * offers a title-bar helper and a null-to-empty string helper.
 */
package com.solbefen.taobuting.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solbefen.taobuting.R;

public class BaseActivity extends AppCompatActivity {
	
	private static BaseActivity instance = new BaseActivity();
	private AlertDialog dialog= null;
	private Context context;
	private MyProgressDialog progress;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
		// getClass() records the concrete subclass, not BaseActivity.
		ActivityCollector.addActivity(this,getClass());

    }
	
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(progress!=null){
            hideProgress(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		if(progress!=null){
			hideProgress(this);
		}
		LogUtils.i("urlAwake=","PubWebView onDestroy");
		ActivityCollector.removeActivity(this);
    }

	public static BaseActivity getInstance() {
		return instance;
	}
	public static String isEmptyStr(Object str){
		// Returns "" for null, for objects whose toString is the text "null", and for empty text.
		// For example, isEmptyStr(12) gives "12" and isEmptyStr("null") gives "", while " " is
		// returned unchanged.
		if(str!=null&&!"null".equals(str.toString())&&!TextUtils.isEmpty(str.toString())){
			return str.toString();
		}
		return "";
	}
        
    public void hideProgress(Context mContext){
		if(progress!=null){
			progress.dismiss();
		}
    }
	
	/**
	 * 注册顶部导航栏
	 * @param text 标题
	 */
    public void registerTopBar(String text){ 
		// Must be called after setContentView with a layout that holds back_layout and title_text;
		// otherwise findViewById returns null and the calls below throw.
		LinearLayout backLayout = findViewById(R.id.back_layout);
		TextView textView=findViewById(R.id.title_text);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		textView.setText(text);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
