/*
 * Groups stateless helpers for input checks, network state, package version lookups, asset
 * reading, permission checks, WebView cookies and two-decimal number formatting. Each method takes
 * what it needs as arguments and keeps no state besides the two compiled patterns.
 */
package com.gardevex.mylib.Tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/** Small checks and lookups shared by the app. */
public class Tools {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The first alternative is an optional area code (0 plus two or three digits, with an optional
     * dash), then seven or eight digits, then an optional dash and 1 to 6 digit extension, as in
     * 010-12345678-12. The second is 400 or 800 with optional dashes.
     */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$|^[48]00-?\\d{3}-?\\d{4}$");

    /** Null, "", blank and the text "null" count as empty. */
    public static boolean isEmpty(String s) {
        // The text is trimmed first, so "  NULL " also counts as empty.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String s) {
        // Leading and trailing spaces are trimmed, but inner spaces or dashes fail the match.
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    /** A fixed-line number (optional area code and extension) or a 400/800 service number. */
    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no ConnectivityManager or no active network, and both callers then
        // report false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Mobile data and other network types give false even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo p = context == null ? null : packageInfo(context);
        // A null context or an unknown package gives 0.
        return p == null ? 0 : p.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo p = context == null ? null : packageInfo(context);
        // Missing package info or a null versionName gives "".
        return p == null || p.versionName == null ? "" : p.versionName;
    }

    public static String currentVersion(Context context) {
        return getVersionName(context);
    }

    /** The text of an asset file, or "" when it cannot be read. */
    public static String getJsonForAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks until the end of the stream, then decodes as UTF-8.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logs.Error("Tools", "asset " + fileName + ": " + e);
            return "";
        }
    }

    /** True when every one of the permissions is granted. */
    public static boolean checkoutPermissions(Context context, String[] permissions) {
        // An empty array returns true.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Sets each "name=value" pair of the cookie string for the domain in the WebView cookie store. */
    public static void setCookie(Context context, String domain, String cookie) {
        if (isEmpty(cookie)) return;
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Pieces without '=' are skipped. For example, "a=1; Secure" sets only "a=1;
        // domain=<domain>; path=/".
        for (String pair : cookie.split(";")) {
            if (pair.contains("=")) cm.setCookie(domain, pair.trim() + "; domain=" + domain + "; path=/");
        }
        // flush writes the cookie store to persistent storage.
        cm.flush();
    }

    /** A number rounded half-up to two decimals, e.g. "3.5" gives "3.50". */
    public static String valueFormat(String value) {
        // For example, "2.345" gives "2.35" and "-1" gives "-1.00". Text that is not a number
        // throws NumberFormatException.
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
