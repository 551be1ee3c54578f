/*
 * Launch screen that shows its layout, starts OneActivity and finishes at once, so pressing back
 * in OneActivity does not return here.
 */
package com.prisatix.zgxiquwang.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动界面,进入主界面
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		startActivity(new Intent(this, OneActivity.class));
		finish();
	}
}
