/*
 * Mutable static values shared across the app: the local and server version numbers, the update
 * download URL, the download folder name and the last known address.
 */
package com.garraren.baidumap;

/**
 * 全局常量
 */
public class Constant {
	public static int localVersion = 0;// 本地版本号
	public static int serverVersion = 0;// 服务器版本号
	public static String upLoadApkUrl = "";// 新版本下载地址
	public static String downloadDir = "download";// 下载目录(应用私有目录下)
	public static String location_address = "";// 当前位置地址
}
