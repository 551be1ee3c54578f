/*
 * Exposes the shared Connection instance through a static field, fetched once when this class
 * initializes.
 */
package com.garraren.http;

/**
 * 取数据用的http请求总线
 */
public class HttpUrlGetData {
	public static Connection connection = Connection.getInstance();
}
