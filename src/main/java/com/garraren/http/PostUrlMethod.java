/*
 * Commons HttpClient POST method built from a URL string; it adds nothing to PostMethod.
 */
package com.garraren.http;

import org.apache.commons.httpclient.methods.PostMethod;

/**
 * 按URL发送的POST请求
 */
public class PostUrlMethod extends PostMethod {

	public PostUrlMethod(String url) {
		super(url);
	}
}
