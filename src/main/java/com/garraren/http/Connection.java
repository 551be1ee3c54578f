/*
 * Builds request URLs for a JSON service under a fixed base address, sends multipart POST requests
 * and returns the response text, checks network state, and downloads images as Bitmaps. Callers
 * share one instance from getInstance, and its file parts from setFilePart are what PostDataByUrl
 * attaches. That means setFilePart has to come before the post that should carry the files. The
 * parts stay on the instance for later posts until setFilePart replaces them. PostDataByUrl turns
 * each "name=value" parameter into a UTF-8 string part, adds the file parts after them, runs the
 * request and hands the response stream to getpostResult.
 */
package com.garraren.http;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * http请求总线
 */
public class Connection {
	/**
	 * Only cancel reads this field: it shuts down the connection manager and sets the field back
	 * to null.
	 */
	private static DefaultHttpClient httpClient;
	private static InputStream inputstream;
	/**
	 * CONNECTIONURL and IMAGEFILEPATH are computed from this once, when the class loads, so
	 * changing it later does not change them.
	 */
	private static String SERVICESURL = "http://www.app-host.example/cnxqw/";// 服务器地址
	public static String CONNECTIONURL = SERVICESURL + "Json";// 服务器地址
	public static String IMAGEFILEPATH = SERVICESURL + "recruit";// 服务器图片地址

	private static boolean isStop = false;
	private static Connection connection = null;
	/**
	 * Null until setFilePart runs; PostDataByUrl treats null and an empty array alike as "no
	 * files".
	 */
	private FilePart[] filepart = null;
	private int arrayIndex = 0;

	private Connection() {

	}

	/**
	 * Creates the instance lazily on first use; every later call returns the same object and so
	 * the same file parts.
	 */
	public static Connection getInstance() {
		if (connection == null) {
			connection = new Connection();
		}
		return connection;
	}

	/**
	 * 拼接URL
	 * 
	 * @param methodName
	 *            方法名称
	 * @param parameters
	 *            要传递的参数
	 * @return URL
	 */
	public String httpURL(String methodName, List<String> parameters) {
		// For method "list" and parameters ["id=3"], this gives CONNECTIONURL + "/list?key=thirdeye&id=3".
		return CONNECTIONURL + "/" + methodName + "?" + getparameters(parameters);
	}

	public String httpURL(String methodName) {
		return CONNECTIONURL + "/" + methodName;
	}

	/**
	 * Always starts with key=thirdeye. Each entry is appended after "&" exactly as given, with no
	 * URL encoding, so entries must already be in name=value form. A null or empty list gives just
	 * "key=thirdeye".
	 */
	public String getparameters(List<String> parameters) {
		String param = "key=thirdeye";
		if (parameters != null && parameters.size() > 0) {
			for (String s : parameters) {
				param += "&" + s;
			}
		}
		return param;
	}

	/**
	 * Picks one of three part layouts: string parts only, string parts followed by file parts, or
	 * a single placeholder part when parameters is null. Request failures are printed, not thrown,
	 * and the method still goes on to read the response.
	 */
	public String PostDataByUrl(String url, List<String> parameters) {
		String rt = null;
			Log.i("connection", url);
			HttpClient httpClient = new HttpClient();
			// 设置连接超时为20秒
			httpClient.getParams().setParameter(
					"http.connection.timeout", new Integer(20000));
			PostUrlMethod post = new PostUrlMethod(url);
			Part[] parts = null;
			if (parameters != null && (filepart == null || filepart.length == 0)) {
				parts = new Part[parameters.size()];
				for (int i = 0; i < parameters.size(); i++) {
					// Splits at the first "=": "a=b=c" gives name "a" and value "b=c". An entry
					// with no "=" makes indexOf return -1, and substring(0, -1) then throws
					// StringIndexOutOfBoundsException.
					StringPart stringPart = new StringPart(parameters.get(i)
							.substring(0, parameters.get(i).indexOf("=")), parameters.get(i)
							.substring(parameters.get(i).indexOf("=") + 1));
					System.out.println(parameters.get(i).substring(
							parameters.get(i).indexOf("=") + 1));
					// Encodes the value as UTF-8 so non-ASCII text, such as Chinese, reaches the
					// server intact.
					stringPart.setCharSet("UTF-8");
					parts[i] = stringPart;
					System.out.println("stringPart:" + i + "  "
							+ stringPart.toString());
				}
			} else if (parameters != null && filepart != null && filepart.length > 0) {
				// The array is sized for both kinds of part. With 2 parameters and 3 files it has
				// length 5, and the files fill slots 2 to 4.
				parts = new Part[parameters.size() + filepart.length];
				for (int i = 0; i < parameters.size(); i++) {
					StringPart stringPart = new StringPart(parameters.get(i)
							.substring(0, parameters.get(i).indexOf("=")), parameters.get(i)
							.substring(parameters.get(i).indexOf("=") + 1));
					System.out.println(parameters.get(i).substring(
							parameters.get(i).indexOf("=") + 1));
					stringPart.setCharSet("UTF-8");
					parts[i] = stringPart;
					arrayIndex = i;
					System.out.println("stringPart:" + i + "  "
							+ stringPart.toString());
				}
				// 文件参数排在字符串参数之后
				for (int i = 0; i < filepart.length; i++) {
					parts[parameters.size() + i] = filepart[i];
				}
			} else{
				// Used only when parameters is null; in that case any file parts set earlier are
				// not sent.
				parts = new Part[1];
				StringPart stringPart=new StringPart("name", "onefor");
				stringPart.setCharSet("UTF-8");
				parts[0] = stringPart;
			}
			// 设置请求
			post.setRequestEntity(new MultipartRequestEntity(parts, post
					.getParams()));
			// The length is taken from the finished multipart entity and then set explicitly as
			// the Content-Length header.
			long length = post.getRequestEntity().getContentLength();
			
			post.setRequestHeader(
					"Content-Length", length + "");
			try {
				httpClient.executeMethod(post);
			} catch (HttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// 返回内容
			try {
				rt = getpostResult(post.getResponseBodyAsStream());
			} catch (IOException e) {
				e.printStackTrace();
			}
		return rt;
	}

	/**
	 * 设置文件
	 */
	public void setFilePart(List<String> pathList) {
		// Every file is sent under the same part name, "upfile". A path whose file cannot be found
		// is left out.
		filepart = new FilePart[pathList.size()];
		// Counts the parts actually created, so parts that were made stay packed at the front of
		// the array.
		int found = 0;
		for (int i = 0; i < pathList.size(); i++) {
			try {
				filepart[found] = new FilePart("upfile", getFileByPath(pathList
						.get(i)));
				filepart[found++].setCharSet("UTF-8");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Trims the array to the parts that were made: 3 paths with one failure give length 2. An
		// empty list gives an empty array, which PostDataByUrl treats as no files.
		filepart = Arrays.copyOf(filepart, found);
	}

	private File getFileByPath(String path) {
		return new File(path);
	}

	/**
	 * 获取请求结果，失败时返回"0"
	 */
	private String getpostResult(InputStream responseBodyAsStream) {
		BufferedReader rd;
		String rt = "0";
		try {
			rd = new BufferedReader(new InputStreamReader(responseBodyAsStream,
					"UTF-8"));
			String tempLine = "";
			StringBuffer tempStr = new StringBuffer();
			while ((tempLine = rd.readLine()) != null) {
				tempStr.append(tempLine);
			}
			rd.close();
			rt = tempStr.toString();
		} catch (Exception e) {
		}
		return rt;
	}

	/**
	 * Synchronized on the class. It sets isStop, shuts down and drops the shared client, and
	 * closes the shared input stream if there is one.
	 */
	public static synchronized void cancel() throws IOException {
		if (httpClient != null) {
			isStop = true;
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
		}
		if (inputstream != null) {
			inputstream.close();
		}
	}

	/**
	 * 检查当前网络类型,
	 * 
	 * @return 网络类型，用来看是WIFI或者什么网。 <br>
	 *         如果为WIFI，rt=WIFI; <br>
	 *         Cmnet
	 */
	public static String isNetType(Context context) {
		String rt = null;
		if (context == null)
			return rt;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = connectivityManager.getActiveNetworkInfo();
		if (mobNetInfo != null) {
			if (mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				rt = mobNetInfo.getTypeName();
			} else {
				rt = mobNetInfo.getExtraInfo();
			}
		}
		return rt;
	}

	/**
	 * 检查当前网络是否可用
	 */
	public static boolean isNetworkAvailable(Activity mActivity) {

		boolean netWork_flag = false;

		ConnectivityManager manager = (ConnectivityManager) mActivity
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		// 没有移动网络或WIFI的设备上取不到网络信息
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State state = info == null ? null : info.getState();

		// 判断gprs是否打开
		if (NetworkInfo.State.CONNECTED == state)
			netWork_flag = true;

		info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		state = info == null ? null : info.getState();

		if (NetworkInfo.State.CONNECTED == state)
			netWork_flag = true;
		System.out.println("netWork_flag:" + netWork_flag);

		return netWork_flag;
	}
	
	/**
	 * 根据图片路径获取图片
	 */
	public Bitmap getBitmapByUrl(String fileUrl) {
		URL myFileUrl = null;
		Bitmap mBitmap = null;
		HttpURLConnection conn = null;
		try {
			myFileUrl = new URL(IMAGEFILEPATH + fileUrl);
			conn = (HttpURLConnection) myFileUrl
					.openConnection();
			InputStream is = conn.getInputStream();
			mBitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			mBitmap = null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return mBitmap;
	}

}
