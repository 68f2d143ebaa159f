/*
 * String constants: a route path and a key name.
 */
package com.ch999.bidbase.utils;

public class BidRoutersAction {

	public static String WEBVIEWTITLE = "webViewTitle";
	public static String NEWS = "/news";

}
