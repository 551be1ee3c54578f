/*
 * Title-less screen that shows the introduce layout; its return button only finishes the activity,
 * which goes back to the previous screen.
 */
package com.prisatix.zgxiquwang.cyx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * 网站介绍
 * 
 */
public class IntroduceActivity extends Activity {
	private LinearLayout returnBtn;// 返回按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.introduce);
		returnBtn = (LinearLayout) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntroduceActivity.this.finish();
			}
		});
	}
}
