/*
 * Downloads an update package in the background and offers it for install through a status-bar
 * notification. onStartCommand reads the download URL and a string-resource id for the file name,
 * posts a 0% notification and starts updateRunnable on a new thread. That thread streams the file
 * with downloadUpdateFile, which rewrites the same notification as progress grows, then checks the
 * result with matchesInstalledPackage. The outcome returns to updateHandler as one message, which
 * sets the final notification text and stops the service.
 */
package com.prisatix.zgxiquwang.cyx;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.garraren.baidumap.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service {
	// 通知栏
	private NotificationManager updateNotificationManager = null;
	private Notification updateNotification = null;
	// 通知栏跳转Intent
	private Intent updateIntent = null;
	private PendingIntent updatePendingIntent = null;

	String apkName = "戏曲网";
	private String apkUrl;

	private final static int DOWNLOAD_COMPLETE = 0;
	private final static int DOWNLOAD_FAIL = 1;

	private int titleId = 0;
	private File updateDir = null;
	private File updateFile = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// titleId must name a string resource: getString below turns it into the file name, so a
		// title "X" gives X.apk under the download directory.
		titleId = intent.getIntExtra("titleId", 0);
		apkUrl = intent.getStringExtra("apkUrl");
		// 下载到应用私有目录，其他应用无法替换已校验的安装包
		updateDir = new File(getFilesDir(), Constant.downloadDir);
		updateFile = new File(updateDir.getPath(), getResources()
				.getString(titleId) + ".apk");
		this.updateNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Every notify call in this class uses id 0, so each progress, completion or failure
		// update replaces the same entry.
		this.updateNotification = new Notification();

		// 设置下载过程中，点击通知栏，回到主界面
		updateIntent = new Intent(this, MainActivity.class);
		updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent,
				0);
		// 设置通知栏显示内容
		updateNotification.icon = R.drawable.icon;
		updateNotification.tickerText = "开始下载";
		updateNotification.setLatestEventInfo(this, apkName, "0%",
				updatePendingIntent);
		// 发出通知
		updateNotificationManager.notify(0, updateNotification);

		// The download runs off the main thread; only its result comes back through updateHandler.
		Thread updateThread = new Thread(new updateRunnable());
		updateThread.start();
		// 被系统杀死后不以空Intent重启
		return START_NOT_STICKY;
	}

	/**
	 * Built during field initialisation, so messages are handled on the thread that constructs the
	 * service; every branch ends with stopSelf, while the last notification stays on screen.
	 */
	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Clicking the notification opens the installer for the downloaded file.
			case DOWNLOAD_COMPLETE:
				// 点击安装PendingIntent
				Uri uri = Uri.fromFile(updateFile);
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setDataAndType(uri,
						"application/vnd.android.package-archive");

				// Replacing the pending intent makes a tap on the finished notification open the
				// package installer on updateFile instead of MainActivity.
				updatePendingIntent = PendingIntent.getActivity(
						UpdateService.this, 0, installIntent, 0);
				updateNotification.defaults = Notification.DEFAULT_SOUND;
				// 更改标题
				updateNotification.setLatestEventInfo(UpdateService.this,
						apkName, "下载完成,点击安装。", updatePendingIntent);
				updateNotificationManager.notify(0, updateNotification);
				UpdateService.this.stopSelf();
				break;
			// Reuses whichever pending intent was set last, which on this path is still the one
			// opening MainActivity.
			case DOWNLOAD_FAIL:
				updateNotification.setLatestEventInfo(UpdateService.this,
						apkName, "下载失败。", updatePendingIntent);
				updateNotificationManager.notify(0, updateNotification);
				UpdateService.this.stopSelf();
				break;
			default:
				UpdateService.this.stopSelf();

			}
		}
	};

	/**
	 * downLoadfile 下载文件的主函数
	 * 
	 * @param downloadUrl
	 *            升级文件地址
	 * @param saveFile
	 *            升级文件存放路径
	 * @return 已下载的字节数
	 * @throws Exception
	 */
	public long downloadUpdateFile(String downloadUrl, File saveFile)
			throws Exception {
		int downloadCount = 0;// 已提示的百分比
		int currentSize = 0;
		long totalSize = 0;// 已下载的长度
		int updateTotalSize = 0;// 文件总长度
		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(downloadUrl);

			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestProperty("User-Agent",
					"PacificHttpClient");
			if (currentSize > 0) {
				httpConnection.setRequestProperty("RANGE", "bytes="
						+ currentSize + "-");
			}
			httpConnection.setConnectTimeout(10000);
			httpConnection.setReadTimeout(20000);
			// getContentLength returns -1 when the server sends no length; updateTotalSize then
			// stays non-positive and the progress branch below is skipped.
			updateTotalSize = httpConnection.getContentLength();
			// Only 404 is rejected here; other status codes go on to getInputStream.
			if (httpConnection.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			is = httpConnection.getInputStream();
			// append is false, so a file left by an earlier attempt is overwritten from its start.
			fos = new FileOutputStream(saveFile, false);
			byte buffer[] = new byte[4096];
			int readsize = 0;
			while ((readsize = is.read(buffer)) > 0) {
				fos.write(buffer, 0, readsize);
				totalSize += readsize;
				// 为了防止频繁的通知导致应用吃紧，百分比增加10；长度未知时不显示百分比
				if (updateTotalSize > 0 && (downloadCount == 0
						|| (int) (totalSize * 100 / updateTotalSize) - 10 > downloadCount)) {
					// The first chunk always posts; after that a post needs the percentage to
					// exceed downloadCount by more than 10. Example: the first post sets
					// downloadCount to 10; at 15% nothing posts (15-10=5 is not above 10), at 21%
					// it posts and downloadCount becomes 20, so the next post needs over 30%.
					downloadCount += 10;

					updateNotification.setLatestEventInfo(UpdateService.this,
							"正在下载", (int) (totalSize * 100 / updateTotalSize) + "%",
							updatePendingIntent);
					updateNotificationManager
							.notify(0, updateNotification);
				}
			}
		} finally {
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		// Bytes written to saveFile; run treats zero as a failure.
		return totalSize;
	}

	/**
	 * True only when the archive parses, declares this app's package name and carries exactly the
	 * same signer set as the installed app; comparing HashSets ignores signer order and
	 * duplicates.
	 */
	private boolean matchesInstalledPackage(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& new HashSet<Signature>(Arrays.asList(installed.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	class updateRunnable implements Runnable {
		/**
		 * The message is obtained once and sent once, on success or from the catch. A download of
		 * zero bytes fails.
		 */
		Message message = updateHandler.obtainMessage();

		public void run() {
			// Starts as success; the catch switches it to DOWNLOAD_FAIL before the single send.
			message.what = DOWNLOAD_COMPLETE;
			try {
				if (!updateDir.exists()) {
					updateDir.mkdirs();
				}
				if (!updateFile.exists()) {
					updateFile.createNewFile();
				}
				// 下载函数
				
				System.out.println(apkUrl+"==============");
				long fileSize = downloadUpdateFile(apkUrl, updateFile);
				if (fileSize > 0) {
					if (!matchesInstalledPackage(updateFile)) {
						// The rejected file is deleted before failing, so no unmatched package is
						// left behind for the installer.
						updateFile.delete();
						throw new Exception("fail!");
					}
					// 安装程序需能读取私有目录中的安装包
					updateDir.setExecutable(true, false);
					updateFile.setReadable(true, false);
					// 下载成功
					updateHandler.sendMessage(message);
				} else {
					throw new Exception("fail!");
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = DOWNLOAD_FAIL;
				// 下载失败
				updateHandler.sendMessage(message);
			}
		}
	}
}
