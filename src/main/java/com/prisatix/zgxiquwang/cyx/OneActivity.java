/*
 * Hosts a web-based shop inside a sliding menu: one pull-to-refresh WebView shows every site page,
 * and each menu entry loads a different address into it. Each load opens a progress dialog in the
 * shared progressDialog field, and the page client dismisses it when the page finishes. Two pool
 * threads call the network: one fills aboutUsInfo with contact details, the other puts the server
 * version and download address into Constant. Both report back to the handler with codes 1001 to
 * 1004, so dialogs, toasts and the upgrade prompt run on the UI thread. The back key must be
 * pressed twice within two seconds to exit.
 */
package com.prisatix.zgxiquwang.cyx;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renribex.slidemenu.SlideMenu;
import com.garraren.baidumap.Constant;
import com.garraren.baidumap.MyThreadFactory;
import com.garraren.eneity.AboutUsInfo;
import com.garraren.http.HttpUrlGetData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Implements the click listener itself, so onClick dispatches every menu row and header button by
 * view id.
 */
public class OneActivity extends BaseSlideMenuActivity implements
		View.OnClickListener {

	/**
	 * The settings panel (setLin) and the menu rows; setLin is swapped with the WebView, so only
	 * one of them is visible at a time.
	 */
	private LinearLayout setLin, homePageLin, themeLin, goodsLin, historyLin,
			orderLin, manageLin, setUpLin, onLineLin;
	/**
	 * Rows of the second menu layout, which open other activities, dial a number or start the
	 * upgrade check rather than loading pages.
	 */
	private RelativeLayout introduceLin, phoneLin, mapLin, upgradeLin,
			supportLin, aboutLin;
	private LinearLayout leftBtn;
	private Button chooseBtn;
	private SlideMenu mSlideMenu;
	protected PullToRefreshWebView webView;
	/**
	 * Home page address, used for the first load and by the pull-to-refresh listener to leave the
	 * local error page.
	 */
	public String strurl = "http://www.app-host.example/site/";
	/**
	 * One client instance is shared by all loads, so every page finish dismisses whatever dialog
	 * progressDialog currently holds.
	 */
	protected CustomWebViewClient webClient = new CustomWebViewClient();
	/**
	 * Pulling down on the local error page would only reload the error page, so in that case it
	 * opens the home page instead; any other page is reloaded in place.
	 */
	private final PullToRefreshBase.OnRefreshListener<WebView> defaultOnRefreshListener = new PullToRefreshBase.OnRefreshListener<WebView>() {

		@Override
		public void onRefresh(PullToRefreshBase<WebView> refreshView) {
			WebView view = refreshView.getRefreshableView();
			// 错误页下拉时重新打开首页,其余页面重新加载
			if ("file:///android_asset/html/loaderr.htm".equals(view.getUrl())) {
				view.loadUrl(strurl);
			} else {
				view.reload();
			}
		}

	};
	/**
	 * Replaced by each new load or version check. onPageFinished dismisses it, and the handler
	 * cancels it for codes other than 1004.
	 */
	ProgressDialog progressDialog = null;
	boolean isClear = true;

	/**
	 * Filled in on a worker thread by aboutUsInfo(). Until that finishes, the phone and about
	 * entries see its initial, unfilled values.
	 */
	AboutUsInfo aboutUsInfo = new AboutUsInfo();

	/**
	 * Runs once the content view is set, so all findViewById lookups and listener wiring here
	 * happen before any click can arrive.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		setSlideRole(R.layout.one);
		setSlideRole(R.layout.two);
		mSlideMenu = getSlideMenu();

		webView = (PullToRefreshWebView) findViewById(R.id.webView);
		// 为pullToRefreshWebView设置webViewClient
		webView.getRefreshableView().setWebViewClient(webClient);
		// 设置javascript使能
		webView.getRefreshableView().getSettings().setJavaScriptEnabled(true);
		// 设置刷新模式,向下拉刷新
		webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		// 为PullToRefreshWebView设置OnRefreshListner
		webView.setOnRefreshListener(defaultOnRefreshListener);
		// 初次加载,直接调取内容
		webView.getRefreshableView().loadUrl(strurl);
		// Shown after loadUrl starts; the WebView client's onPageFinished closes it, or the error
		// page's finish closes it if the load fails.
		progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

		setLin = (LinearLayout) findViewById(R.id.setLin);

		leftBtn = (LinearLayout) findViewById(R.id.leftBtn);
		leftBtn.setOnClickListener(this);

		homePageLin = (LinearLayout) findViewById(R.id.homePageLin);
		themeLin = (LinearLayout) findViewById(R.id.themeLin);
		goodsLin = (LinearLayout) findViewById(R.id.goodsLin);
		historyLin = (LinearLayout) findViewById(R.id.historyLin);
		orderLin = (LinearLayout) findViewById(R.id.orderLin);
		manageLin = (LinearLayout) findViewById(R.id.manageLin);
		setUpLin = (LinearLayout) findViewById(R.id.setUpLin);
		onLineLin = (LinearLayout) findViewById(R.id.onLineLin);

		homePageLin.setOnClickListener(this);
		themeLin.setOnClickListener(this);
		goodsLin.setOnClickListener(this);
		historyLin.setOnClickListener(this);
		orderLin.setOnClickListener(this);
		manageLin.setOnClickListener(this);
		setUpLin.setOnClickListener(this);
		onLineLin.setOnClickListener(this);

		introduceLin = (RelativeLayout) findViewById(R.id.introduceLin);
		phoneLin = (RelativeLayout) findViewById(R.id.phoneLin);
		mapLin = (RelativeLayout) findViewById(R.id.mapLin);
		upgradeLin = (RelativeLayout) findViewById(R.id.upgradeLin);
		supportLin = (RelativeLayout) findViewById(R.id.supportLin);
		aboutLin = (RelativeLayout) findViewById(R.id.aboutLin);

		introduceLin.setOnClickListener(this);
		phoneLin.setOnClickListener(this);
		mapLin.setOnClickListener(this);
		upgradeLin.setOnClickListener(this);
		supportLin.setOnClickListener(this);
		aboutLin.setOnClickListener(this);
		// Reads the local version code before any upgrade check can compare against it.
		initGlobal();
		aboutUsInfo();

	}

	/**
	 * Posts to getAbout.aspx on the shared thread pool. An empty reply sends 1003. Result 0 copies
	 * seven string fields into aboutUsInfo and sends 1004. Any other result sends 1002. A JSON
	 * error, such as a missing key, is only printed and sends no message, so the dialog is then
	 * left to onPageFinished.
	 */
	public void aboutUsInfo() {
		MyThreadFactory.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				String url = HttpUrlGetData.connection.httpURL("getAbout.aspx");
				String httpResult = HttpUrlGetData.connection.PostDataByUrl(url,null);
				Log.e("httpResult===", "" + httpResult);
				if (!"".equals(httpResult)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(httpResult);
						int result = jsonObject.getInt("result");
						if (result == 0) {
							aboutUsInfo.setContactName(jsonObject
									.getString("contactName"));
							aboutUsInfo.setContactMobile(jsonObject
									.getString("contactMobile"));
							aboutUsInfo.setContactTel(jsonObject
									.getString("contactTel"));
							aboutUsInfo.setContactFax(jsonObject
									.getString("contactFax"));
							aboutUsInfo.setContactEmail(jsonObject
									.getString("contactEmail"));
							aboutUsInfo.setContactAddress(jsonObject
									.getString("contactAddress"));
							aboutUsInfo.setAppDes(jsonObject
									.getString("appDes"));
							// The handler skips cancelling the dialog for 1004 because the first
							// page load may still be showing it.
							handler.sendEmptyMessage(1004);
						} else {
							handler.sendEmptyMessage(1002);
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else {
					handler.sendEmptyMessage(1003);
				}
			}
		});
	}

	/**
	 * Page entries share one pattern: clear the view, show the WebView, hide settings, close the
	 * menu, reapply the client, JavaScript and refresh mode, then load the page and open a new
	 * progress dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Returns from the settings panel to the WebView and opens the right-hand menu; the
		// chooseBtn case below does the same.
		case R.id.leftBtn:
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);
			mSlideMenu.openRight(true, true);
			break;
		case R.id.introduceLin: {
			Intent intent = new Intent(this, IntroduceActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.phoneLin:
			// Dials only when a mobile number was fetched. A null or empty value shows a toast
			// instead of opening an empty dialer.
			if (aboutUsInfo.getContactMobile() != null
					&& !"".equals(aboutUsInfo.getContactMobile())) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ aboutUsInfo.getContactMobile()));
				startActivity(intent);
			} else {
				Toast.makeText(this, "目前暂无联系电话", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mapLin: {
			Intent intent = new Intent(this, LocationActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.upgradeLin:
			GainVer();
			break;
		case R.id.supportLin: {
			Intent intent = new Intent(this, SupportActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.aboutLin: {
			Intent intent = new Intent(this, AboutUsActivity.class);
			// Passes the current contact data as an extra, so the target screen gets whatever the
			// background fetch has filled in by the time of the click.
			intent.putExtra("aboutUs", aboutUsInfo);
			startActivity(intent);
			break;
		}
		case R.id.chooseBtn:
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);
			mSlideMenu.openRight(true, true);
			break;
		case R.id.homePageLin: {

			webView.getRefreshableView().clearView();
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);

			mSlideMenu.close(true);

			// Shadows the field with the same home address, so this entry does not see later
			// changes to strurl.
			String strurl = "http://www.app-host.example/site/";
			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			webView.getRefreshableView().loadUrl(strurl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		case R.id.themeLin: {

			webView.getRefreshableView().clearView();
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);

			mSlideMenu.close(true);

			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			String themeUrl = "http://www.app-host.example/site/newslist.aspx";
			webView.getRefreshableView().loadUrl(themeUrl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		case R.id.goodsLin: {

			webView.getRefreshableView().clearView();
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);
			mSlideMenu.close(true);

			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			String goodsUrl = "http://www.app-host.example/site/attype.aspx";
			webView.getRefreshableView().loadUrl(goodsUrl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		case R.id.historyLin: {

			webView.getRefreshableView().clearView();
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);
			mSlideMenu.close(true);

			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			String historyUrl = "http://www.app-host.example/site/prohistory.aspx";
			webView.getRefreshableView().loadUrl(historyUrl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		case R.id.orderLin: {

			webView.getRefreshableView().clearView();
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);

			mSlideMenu.close(true);

			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			String orderUrl = "http://www.app-host.example/site/user/order/list.aspx";
			webView.getRefreshableView().loadUrl(orderUrl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		case R.id.manageLin: {

			webView.getRefreshableView().clearView();
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);

			mSlideMenu.close(true);

			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			String manageUrl = "http://www.app-host.example/site/user/index.aspx";
			webView.getRefreshableView().loadUrl(manageUrl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		// Shows the settings panel in place of the WebView. Nothing is loaded and no dialog is
		// opened.
		case R.id.setUpLin:
			webView.setVisibility(View.GONE);
			setLin.setVisibility(View.VISIBLE);
			
			mSlideMenu.close(true);
			
			
			break;
		case R.id.onLineLin: {

			webView.getRefreshableView().clearView();
			
			webView.setVisibility(View.VISIBLE);
			setLin.setVisibility(View.GONE);

			mSlideMenu.close(true);

			// 为pullToRefreshWebView设置webViewClient
			webView.getRefreshableView().setWebViewClient(webClient);
			// 设置javascript使能
			webView.getRefreshableView().getSettings().setJavaScriptEnabled(
					true);
			// 设置刷新模式,向下拉刷新
			webView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			String onLineUrl = "http://www.partner-site.example";
			webView.getRefreshableView().loadUrl(onLineUrl);
			progressDialog = ProgressDialog.show(OneActivity.this, null, "努力加载中...");

			break;
		}
		}
	}

	/**
	 * If the package lookup throws, Constant.localVersion keeps its previous value and the error
	 * is only printed.
	 */
	public void initGlobal() {
		try {
			Constant.localVersion = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionCode;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The dialog is cancelable, so the user can dismiss it while the request is still running.
	 * Status 200 with result 0 parses Version as an integer into Constant.serverVersion, stores
	 * Url and sends 1001. Result nonzero sends 1002. A non-200 status or any exception sends 1003,
	 * including a Version that is not a number. The finally block shuts down the connection
	 * manager on every path.
	 */
	public void GainVer() {
		progressDialog = ProgressDialog
				.show(OneActivity.this, null, "检测中...");
		progressDialog.setCancelable(true);
		MyThreadFactory.getInstance().execute(new Runnable() {

			@Override
			public void run() {

				String url = "http://app.update-host.example/Default.aspx?id=755";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost request = new HttpPost(url);
				try {
					HttpResponse response = httpClient.execute(request);
					HttpEntity entity = response.getEntity();
					if (response.getStatusLine().getStatusCode() == 200) {
						String httpResult = EntityUtils.toString(entity);
						JSONObject jsonObject = new JSONObject(httpResult);
						int result = jsonObject.getInt("result");
						if (result == 0) {// 0/success
							String version = jsonObject.getString("Version");
							Constant.serverVersion = Integer.valueOf(version);
							Constant.upLoadApkUrl = jsonObject.getString("Url");
							System.out.println(Constant.serverVersion
									+ "==============" + Constant.upLoadApkUrl);
							handler.sendEmptyMessage(1001);
						} else {
							handler.sendEmptyMessage(1002);
						}
					} else {
						handler.sendEmptyMessage(1003);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1003);
				} finally {
					httpClient.getConnectionManager().shutdown();
				}

			}
		});
	}

	/**
	 * Prompts only when the server version is strictly greater. For example, local 5 and server 6
	 * shows the upgrade dialog, while 6 and 6 shows the "already latest" toast.
	 */
	public void checkVersion() {
		if (Constant.localVersion < Constant.serverVersion) {
			AlertDialog.Builder alert = new AlertDialog.Builder(OneActivity.this);
			alert.setTitle("软件升级")
					.setMessage("发现新版本,建议立即更新使用.")
					.setPositiveButton("更新",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// 开启更新服务UpdateService
									Intent updateIntent = new Intent(
											OneActivity.this,
											UpdateService.class);
									// UpdateService receives the app name's resource id and the
									// download address stored by GainVer.
									updateIntent.putExtra("titleId",
											R.string.app_name);
									updateIntent.putExtra("apkUrl",
											Constant.upLoadApkUrl);
									startService(updateIntent);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});

			// Cancel only dismisses the dialog, so a later check prompts again.
			alert.create().show();
		} else {
			// With no newer version, any stale app_name.apk under filesDir/downloadDir is deleted
			// so an old download is not kept.
			Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
			// 清除已下载文件
			File updateFile = new File(new File(getFilesDir(), Constant.downloadDir),
					getResources().getString(R.string.app_name) + ".apk");
			if (updateFile.exists()) {
				updateFile.delete();
			}
		}
	}

	/**
	 * Created as a field initializer during construction on the main thread, so messages from the
	 * worker threads are handled on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 关于我们取得成功时页面可能仍在加载，不关闭进度框
			if (progressDialog != null && msg.what != 1004) {
				progressDialog.cancel();
			}
			// 1001 goes on to the version comparison. 1002 and 1003 show failure toasts. 1004
			// falls to default, so its only effect is the skipped cancel above.
			switch (msg.what) {
			case 1001:
				checkVersion();
				break;
			case 1002:
				Toast.makeText(OneActivity.this, "获取失败", Toast.LENGTH_SHORT)
						.show();
				break;
			case 1003:
				Toast.makeText(OneActivity.this, "网络异常", Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Routes every page event for the shared WebView through this activity's progress dialog.
	 */
	class CustomWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading keeps links inside this WebView instead of handing them
			// to an external browser.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Also runs for the bundled error page, so a failed load still closes the dialog once
			// that page finishes.
			super.onPageFinished(view, url);
			// 关闭进度框
			progressDialog.dismiss();
		}

		/**
		 * 加载网络错误时触发的事件
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// 打开自定义错误提示html资源
			view.loadUrl("file:///android_asset/html/loaderr.htm");
		}
	}

	/** 记录是否已经按下退出键 */
	private static boolean isExit = false;

	/**
	 * Back goes through the double-press exit check, and Menu opens the right-hand menu. The
	 * method reports false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByClick();
		}
		if(keyCode == KeyEvent.KEYCODE_MENU){
			mSlideMenu.openRight(true, true);
		}
		return false;
	}

	/** 退出应用程序 */
	private void exitByClick() {
		// The first press sets the flag and schedules a reset after 2000 ms. For example, a second
		// press at 1.5 s finishes the activity and ends the process, while a press at 2.5 s finds
		// the flag cleared and only shows the toast again.
		if (!isExit) {
			isExit = true;
			Toast.makeText(OneActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
					.show();
			// 如果2秒钟之内没有再按下返回键，则启动定时器取消掉刚才执行的任务
			Timer tExit = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					// Runs on the Timer's thread and clears the static flag, so the next back
					// press starts a new two-second window.
					isExit = false; // 取消退出
				}
			};
			tExit.schedule(task, 2000);
		} else {
			finish();
			System.exit(0);
		}
	}
}
