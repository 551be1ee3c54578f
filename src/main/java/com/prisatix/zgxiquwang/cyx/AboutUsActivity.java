/*
 * Shows the contact details and app description from an AboutUsInfo passed in the starting Intent
 * under the "aboutUs" extra. onCreate reads the extra, binds the views and fills each one, showing
 * "暂无" when a value is null or empty. Phone and mobile numbers that are present become tappable
 * and open the dialer.
 */
package com.prisatix.zgxiquwang.cyx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garraren.eneity.AboutUsInfo;

/**
 * 关于我们
 * 
 */
public class AboutUsActivity extends Activity {
	/**
	 * The initial object is replaced by the Intent extra in onCreate. If that extra is missing,
	 * this becomes null and the first getter call below throws NullPointerException.
	 */
	AboutUsInfo aboutUsInfo=new AboutUsInfo();
	/**
	 * Shared by both dial listeners; each tap builds and stores a new Intent here.
	 */
	Intent intent=null;
	private TextView appdesTXT;// TextView应用介绍
	private TextView nameTXT;// TextView联系人
	private TextView telTXT;// TextView联系人电话
	private TextView mobileTXT;// TextView联系移动电话
	private TextView faxTXT;// TextView联系人传真
	private TextView emailTXT;// TextView联系人邮箱
	private TextView addressTXT;// TextVview联系人地址
	private LinearLayout returnBtn;// 返回按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
		aboutUsInfo=(AboutUsInfo)getIntent().getSerializableExtra("aboutUs");
		returnBtn = (LinearLayout) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutUsActivity.this.finish();
			}
		});
		nameTXT = (TextView) findViewById(R.id.nameTXT);
		telTXT = (TextView) findViewById(R.id.telTXT);
		mobileTXT = (TextView) findViewById(R.id.mobileTXT);
		faxTXT = (TextView) findViewById(R.id.faxTXT);
		emailTXT = (TextView) findViewById(R.id.emailTXT);
		addressTXT = (TextView) findViewById(R.id.addressTXT);
		appdesTXT = (TextView) findViewById(R.id.appdesTXT);
		// Each field follows the same rule: show the value if it is non-null and non-empty,
		// otherwise show "暂无".
		if ((aboutUsInfo.getContactName() != null)&& (!"".equals(aboutUsInfo.getContactName()))) {
			nameTXT.setText(aboutUsInfo.getContactName());
		} else {
			nameTXT.setText("暂无");
		}
		if ((aboutUsInfo.getContactTel() != null)&& (!"".equals(aboutUsInfo.getContactTel()))) {
			telTXT.setText(aboutUsInfo.getContactTel());
			telTXT.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call. The number is read from aboutUsInfo when the user taps, not when
					// the listener is created.
					intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+aboutUsInfo.getContactTel()));
					startActivity(intent);
				}
			});
		} else {
			telTXT.setText("暂无");
		}
		if ((aboutUsInfo.getContactMobile() != null)&& (!"".equals(aboutUsInfo.getContactMobile()))) {
			mobileTXT.setText(aboutUsInfo.getContactMobile());
			mobileTXT.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+aboutUsInfo.getContactMobile()));
					startActivity(intent);
				}
			});
		} else {
			mobileTXT.setText("暂无");
		}
		// Fax, email and address are display-only and get no click action.
		if ((aboutUsInfo.getContactFax() != null)&& (!"".equals(aboutUsInfo.getContactFax()))) {
			faxTXT.setText(aboutUsInfo.getContactFax());
		} else {
			faxTXT.setText("暂无");
		}
		if ((aboutUsInfo.getContactEmail() != null)&& (!"".equals(aboutUsInfo.getContactEmail()))) {
			emailTXT.setText(aboutUsInfo.getContactEmail());
		} else {
			emailTXT.setText("暂无");
		}
		if ((aboutUsInfo.getContactAddress() != null)&& (!"".equals(aboutUsInfo.getContactAddress()))) {
			addressTXT.setText(aboutUsInfo.getContactAddress());
		} else {
			addressTXT.setText("暂无");
		}
		if ((aboutUsInfo.getAppDes() != null)&& (!"".equals(aboutUsInfo.getAppDes()))) {
			appdesTXT.setText(aboutUsInfo.getAppDes());
		} else {
			appdesTXT.setText("暂无");
		}
	}
}
