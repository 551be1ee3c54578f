/*
 * Checks, under Robolectric, what the app fetches from the site: the about data, the version check
 * and the apk download, plus the Connection helpers. The Site server starts once for the class on
 * port 80. Each test writes the server's answer files with Site.put before launching, since the
 * about data is read when OneActivity starts. Site.settle waits for the shared background executor
 * and then idles the main looper, so results are in place before the asserts.
 */
package com.prisatix.zgxiquwang.cyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.garraren.http.Connection;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SiteDataTest {
	static final String ABOUT = "http://www.app-host.example/cnxqw/Json/getAbout.aspx";
	static final String VERSION = "http://app.update-host.example/Default.aspx";
	static final String APK = "http://www.app-host.example/cnxqw/apk/update.apk";
	static final String PKG = "com.prisatix.zgxiquwang.cyx";

	/**
	 * Port 80 is fixed, so one server serves the whole class and is stopped after the last test.
	 */
	@BeforeClass
	public static void startSite() throws Exception {
		Site.start();
	}

	@AfterClass
	public static void stopSite() {
		Site.stop();
	}

	/**
	 * Builds an about answer with result 0 and the given mobile number; fax is left empty so its
	 * placeholder can be checked.
	 */
	static String about(String mobile) {
		return "{\"result\":0,\"contactName\":\"王经理\",\"contactMobile\":\"" + mobile
				+ "\",\"contactTel\":\"021-1234\",\"contactFax\":\"\",\"contactEmail\":\"a@b.example\","
				+ "\"contactAddress\":\"示例路1号\",\"appDes\":\"戏曲资讯\"}";
	}

	static OneActivity launched() throws Exception {
		OneActivity one = StartTest.launch();
		// Waits for the launch's background fetches: the executor has one thread, so an empty task
		// submitted now runs only after them.
		Site.settle();
		return one;
	}

	/**
	 * Takes the next started intent, so each call consumes one dial intent in order.
	 */
	static void assertDials(android.app.Activity from, String number) {
		Intent dial = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutUsShowsWhatTheServerGaveAndDials() throws Exception {
		Site.put(ABOUT, about("13800000000"));
		OneActivity one = launched();
		one.findViewById(R.id.aboutLin).performClick();
		AboutUsActivity about = Robolectric
				.buildActivity(AboutUsActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
		assertEquals("王经理", text(about, R.id.nameTXT));
		assertEquals("021-1234", text(about, R.id.telTXT));
		assertEquals("13800000000", text(about, R.id.mobileTXT));
		// An empty fax from the server shows the placeholder text instead.
		assertEquals("暂无", text(about, R.id.faxTXT));
		assertEquals("a@b.example", text(about, R.id.emailTXT));
		assertEquals("示例路1号", text(about, R.id.addressTXT));
		assertEquals("戏曲资讯", text(about, R.id.appdesTXT));
		// Tapping the phone and mobile fields opens the dialer with the number rather than placing
		// a call.
		about.findViewById(R.id.telTXT).performClick();
		assertDials(about, "021-1234");
		about.findViewById(R.id.mobileTXT).performClick();
		assertDials(about, "13800000000");
		about.findViewById(R.id.returnBtn).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void phoneDialsTheContactMobileOrSaysThereIsNone() throws Exception {
		Site.put(ABOUT, about("13800000000"));
		OneActivity one = launched();
		one.findViewById(R.id.phoneLin).performClick();
		assertDials(one, "13800000000");

		// Relaunches after changing the answer, because the number is read at launch.
		Site.put(ABOUT, about(""));
		one = launched();
		one.findViewById(R.id.phoneLin).performClick();
		// With no number there is no dial intent, only a toast.
		assertNull(shadowOf(one).getNextStartedActivity());
		assertEquals("目前暂无联系电话", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void upgradeOffersANewerVersion() throws Exception {
		// Version 2 must count as newer than the installed one, while the next test shows that 1
		// does not.
		Site.put(VERSION, "{\"result\":0,\"Version\":\"2\",\"Url\":\"" + APK + "\"}");
		OneActivity one = launched();
		one.findViewById(R.id.upgradeLin).performClick();
		// A second settle waits for the version fetch that the click queued.
		Site.settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件升级", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Site.settle();
		Intent update = shadowOf(one).getNextStartedService();
		assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
		// The service gets the app name's resource id and the apk URL as extras.
		assertEquals(R.string.app_name, update.getIntExtra("titleId", 0));
		assertEquals(APK, update.getStringExtra("apkUrl"));

		one.findViewById(R.id.upgradeLin).performClick();
		Site.settle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button dismisses the dialog without starting any service.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Site.settle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(one).getNextStartedService());
	}

	@Test
	public void upgradeWithNoNewerVersionDeletesTheEarlierDownload() throws Exception {
		// An apk left from an earlier download, placed in the private folder named by
		// Constant.downloadDir under the app's files.
		File earlier = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "download"), "戏曲网.apk");
		earlier.getParentFile().mkdirs();
		Files.write(earlier.toPath(), new byte[] { 1 });
		Site.put(VERSION, "{\"result\":0,\"Version\":\"1\",\"Url\":\"" + APK + "\"}");
		OneActivity one = launched();
		one.findViewById(R.id.upgradeLin).performClick();
		Site.settle();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		// Being up to date also removes that earlier apk.
		assertFalse(earlier.exists());
	}

	@Test
	public void upgradeTellsAFailedAnswerFromANetworkFault() throws Exception {
		// A result other than 0 gives the fetch-failed toast.
		Site.put(VERSION, "{\"result\":1}");
		OneActivity one = launched();
		one.findViewById(R.id.upgradeLin).performClick();
		Site.settle();
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());

		// Null deletes the answer file, so the request gets no data and the network-fault toast is
		// expected instead.
		Site.put(VERSION, (String) null);
		one.findViewById(R.id.upgradeLin).performClick();
		Site.settle();
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Runs UpdateService on the given apk body and returns its final notification. fromThisApp
	 * decides whether the saved file, read as an archive, reports this package with the same
	 * signatures as the installed app.
	 */
	private static Notification download(String body, boolean fromThisApp) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Site.put(APK, body);
		File saved = new File(new File(app.getFilesDir(), "download"), "戏曲网.apk");
		Signature[] signed = { new Signature("0102") };
		// Gives the installed package a signature that the downloaded archive is compared against.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG).signatures = signed;
		if (fromThisApp) {
			PackageInfo archive = new PackageInfo();
			archive.packageName = PKG;
			archive.signatures = signed;
			shadowOf(app.getPackageManager()).setPackageArchiveInfo(saved.getPath(), archive);
		}
		Intent intent = new Intent(app, UpdateService.class).putExtra("titleId", R.string.app_name)
				.putExtra("apkUrl", APK);
		UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().get();
		// Not sticky: if the process is killed, the service is not restarted with a null intent.
		assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls until the notification leaves its starting state, with the text no longer at 0%
		// and the title no longer the downloading one, which means the download has ended.
		Site.await(() -> !"0%".equals(text(shadowOf(nm).getNotification(0)))
				&& !"正在下载".equals(shadowOf(nm).getNotification(0).extras.getString(Notification.EXTRA_TITLE)));
		// The saved file should remain only for a matching archive or an empty body.
		assertEquals(fromThisApp || body.isEmpty(), saved.exists());
		// The service has to stop itself once it is done.
		assertTrue(shadowOf(service).isStoppedBySelf());
		return shadowOf(nm).getNotification(0);
	}

	private static String text(Notification n) {
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	@Test
	public void downloadOfThisAppOffersTheInstaller() throws Exception {
		Notification done = download("apk", true);
		assertEquals("下载完成,点击安装。", text(done));
		// Tapping the notification opens the package installer on the saved apk under the app's
		// private files folder.
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().startsWith(RuntimeEnvironment.getApplication().getFilesDir().getPath()));
	}

	@Test
	public void downloadOfAnyOtherFileIsDeletedAndFails() throws Exception {
		// Both a non-matching archive and an empty body end with the failure text.
		assertEquals("下载失败。", text(download("apk", false)));
		assertEquals("下载失败。", text(download("", false)));
	}

	@Test
	public void connectionBuildsUrlsAndPostsItsParts() throws Exception {
		Connection connection = Connection.getInstance();
		// httpURL joins CONNECTIONURL and the path with a slash; given a list, it adds a fixed key
		// parameter first and then the items, all joined by &.
		assertEquals(Connection.CONNECTIONURL + "/getAbout.aspx", connection.httpURL("getAbout.aspx"));
		assertEquals(Connection.CONNECTIONURL + "/list?key=thirdeye&id=3",
				connection.httpURL("list", Arrays.asList("id=3")));

		List<String> bodies = new ArrayList<String>();
		// Loopback echo server on a free port that records each request body and answers ok.
		HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			// A content length of 2 matches the two bytes of ok.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		echo.start();
		String url = "http://localhost:" + echo.getAddress().getPort() + "/post";
		try {
			// Each item splits at its first = only, so note=a=b posts value a=b; the non-ASCII
			// value must also arrive intact.
			assertEquals("ok", connection.PostDataByUrl(url, Arrays.asList("user=王", "note=a=b")));
			File upload = File.createTempFile("upload", ".txt");
			Files.write(upload.toPath(), "file-content".getBytes());
			// setFilePart sets state on the shared instance, which applies to later posts until it
			// is set again.
			connection.setFilePart(Arrays.asList(upload.getPath()));
			assertEquals("ok", connection.PostDataByUrl(url, Arrays.asList("user=王")));
			// A null list still posts a default name field and, as the asserts below show, no file
			// part.
			assertEquals("ok", connection.PostDataByUrl(url, null));
			connection.setFilePart(Arrays.asList(upload.getPath() + ".missing"));
			// A missing file is left out of the post rather than making it fail.
			assertEquals("ok", connection.PostDataByUrl(url, Arrays.asList("user=王")));
		} finally {
			echo.stop(0);
		}
		// Bodies are in request order: 0 plain fields, 1 fields plus file, 2 null list, 3 missing
		// file.
		assertTrue(bodies.get(0).contains("name=\"user\""));
		assertTrue(bodies.get(0).contains("王"));
		assertTrue(bodies.get(0).contains("name=\"note\""));
		assertTrue(bodies.get(0).contains("a=b"));
		assertTrue(bodies.get(1).contains("name=\"upfile\""));
		assertTrue(bodies.get(1).contains("file-content"));
		assertTrue(bodies.get(2).contains("name=\"name\""));
		assertTrue(bodies.get(2).contains("onefor"));
		assertFalse(bodies.get(2).contains("upfile"));
		assertTrue(bodies.get(3).contains("name=\"user\""));
		assertFalse(bodies.get(3).contains("upfile"));

		// getBitmapByUrl is expected to resolve its path under the site's recruit folder, so this
		// file serves the /logo.png request.
		Site.put("http://www.app-host.example/cnxqw/recruit/logo.png",
				Files.readAllBytes(new File("src/main/res/drawable/icon.png").toPath()));
		assertNotNull(connection.getBitmapByUrl("/logo.png"));
		// A missing image gives null rather than an exception.
		assertNull(connection.getBitmapByUrl("/missing.png"));
		Connection.cancel();
	}

	private static NetworkInfo network(int type, String name, NetworkInfo.DetailedState state) {
		// The state maps to CONNECTED or DISCONNECTED. The type name and extra info are set
		// because the asserts expect Wi-Fi to be reported by its name and mobile by its extra
		// info.
		NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true,
				state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED
						: NetworkInfo.State.DISCONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", name);
		shadowOf(info).setExtraInfo("cmnet");
		return info;
	}

	@Test
	public void connectionTellsTheNetwork() {
		android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.CONNECTED);
		NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		assertEquals("WIFI", Connection.isNetType(activity));
		shadowOf(cm).setActiveNetworkInfo(mobile);
		assertEquals("cmnet", Connection.isNetType(activity));
		shadowOf(cm).setActiveNetworkInfo(null);
		// No active network gives null.
		assertNull(Connection.isNetType(activity));

		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.DISCONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		// The network counts as available when Wi-Fi or mobile is connected; Wi-Fi down with
		// mobile down or missing gives false.
		assertTrue(Connection.isNetworkAvailable(activity));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.DISCONNECTED));
		assertFalse(Connection.isNetworkAvailable(activity));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		assertTrue(Connection.isNetworkAvailable(activity));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(Connection.isNetworkAvailable(activity));
	}
}
