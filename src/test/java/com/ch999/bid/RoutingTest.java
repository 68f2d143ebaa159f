/*
 * Runs links through MDRouters and the application's routing under Robolectric, checking which
 * activity an intent starts and with what extras. go() opens a path from the application context
 * and takes the next started intent from the shadow application, so successive go calls each read
 * the intent their own link produced. Every test but the scheme check starts by resetting or
 * signing in through the shared helpers. The cases cover named routes, outside VIEW intents
 * through RouterActivity, unmatched web links falling to the web screen, that screen's JS bridge
 * and URL overrides, the agreement gate and the intercepted app links; until waits for results
 * that arrive later.
 */
package com.ch999.bid;

import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ch999.bid.activity.BidWebActivity;
import com.ch999.bid.helper.JiujiAgreementHelper;
import com.ch999.bidbase.activity.ImageGalleryActivity;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.bidlib.base.view.activity.AuctionDetailsActivity;
import com.ch999.bidlib.base.view.activity.BidMainActivity;
import com.ch999.bidlib.base.view.activity.LoginActivity;
import com.ch999.bidlib.base.view.activity.MoneyOperateRecordActivity;
import com.ch999.bidlib.base.view.activity.ReceiveAddressSelectAndEditActivity;
import com.gardevex.mylib.Routers.MDRouters;
import com.github.mzule.activityrouter.router.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Arrays;

import config.PreferencesProcess;

/** Links go through MDRouters and the application's router callback: routes, not-found links, the agreement gate, the intercepts. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    /**
     * The application's shadow records every started activity, which is where go and the tests
     * read their intents from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the link as the app's screens do; the screen it started, or null. */
    private Intent go(String path) {
        new MDRouters.Builder().build(path).create(app).go();
        // Each call takes one intent off the recorded queue.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Works only for explicit intents; the dial intent below is checked by action and data
        // instead.
        return intent.getComponent().getClassName();
    }

    @Test
    public void aRouteOpensItsScreenWithItsExtras() {
        StandIn.signIn();
        Bundle id = new Bundle();
        // The bundle holds the id as a string, yet the started intent is checked for an int extra
        // of 1002, so the route passes it on as a number.
        id.putString("id", "1002");
        new MDRouters.Builder().build("bid_detail").bind(id).create(app).go();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AuctionDetailsActivity.class.getName(), screen(intent));
        assertEquals(1002, intent.getIntExtra("id", 0));
        // The detail screen built from that same intent loads its product and shows a name
        // containing the expected text.
        AuctionDetailsActivity detail = Robolectric.buildActivity(AuctionDetailsActivity.class, intent).setup().get();
        TextView name = detail.findViewById(com.ch999.bidlib.R.id.tv_auction_details_product_name);
        until(() -> name.getText().toString().contains("苹果 手机 2"));
    }

    @Test
    public void aBuilderWithItsOwnSchemeWritesItIntoTheRoute() {
        assertEquals("myapp://bid_detail", new MDRouters.Builder("myapp://").build("bid_detail").create(app).getPath());
    }

    @Test
    public void aLinkFromOutsideTheAppIsRouted() {
        StandIn.reset();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("jiuji://bid_detail?id=1002"));
        // The package manager resolves a VIEW intent with the app's scheme to RouterActivity.
        assertEquals(RouterActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, view).create().get();
        // RouterActivity forwards the link during create and finishes itself.
        assertTrue(router.isFinishing());
        // The link's id query parameter reaches the started screen as an int extra.
        assertEquals(1002, shadowOf(app).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void anUnknownLinkOpensTheWebScreen() {
        StandIn.reset();
        Intent intent = go("https://m.auction.example/help");
        // A link no route matches opens the web screen, with the full address under "pathUrl" in
        // the "data" bundle.
        assertEquals(BidWebActivity.class.getName(), screen(intent));
        assertEquals("https://m.auction.example/help", intent.getBundleExtra("data").getString("pathUrl"));
        BidWebActivity web = Robolectric.buildActivity(BidWebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView_content);
        // the server answers 404 for the bare path, so the page is tried as .html
        until(() -> "https://m.auction.example/help.html".equals(shadowOf(view).getLastLoadedUrl()));

        // A web address matching an app path opens the native address editor in add-only mode
        // instead.
        intent = go("https://m.auction.example/app/addOrEditAddress/v1");
        assertEquals(ReceiveAddressSelectAndEditActivity.class.getName(), screen(intent));
        assertTrue(intent.getBooleanExtra(ReceiveAddressSelectAndEditActivity.IS_ONLY_ADD_NEW_ADDRESS, false));
    }

    @Test
    public void theWebScreensBridgeHooks() throws Exception {
        StandIn.reset();
        BidWebActivity web = Robolectric.buildActivity(BidWebActivity.class, go("https://m.auction.example/help")).setup().get();
        WebView view = web.findViewById(R.id.webView_content);
        // The page bridge is registered on the WebView under the name "shareAndroid".
        Object js = shadowOf(view).getJavascriptInterface("shareAndroid");
        Method send = js.getClass().getMethod("send", String.class);
        // setAccessible lets invoke reach the method even when the bridge's class is not public.
        send.setAccessible(true);
        // the WebView calls the page's bridge on a thread of its own
        Throwable[] thrown = new Throwable[1];
        // Failures on the other thread would not fail the test on their own, so they are kept in
        // the array and rethrown after join.
        Thread bridge = new Thread(() -> {
            try {
                send.invoke(js, "{\"pageTitle\":\"帮助中心\"}");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        bridge.start();
        bridge.join();
        // Method.invoke wraps the bridge's exception, so the cause is the real failure.
        if (thrown[0] != null) throw new AssertionError(thrown[0].getCause());
        // The pageTitle sent through the bridge becomes visible text in the screen's window.
        until(() -> StandIn.withText(web.getWindow().getDecorView(), "帮助中心") != null);

        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // The list parameter is split at commas and current is b.png, so the gallery opens at
        // index 1 of two pictures.
        assertTrue(client.shouldOverrideUrlLoading(view, "jiuji://jsBridge:0/photoAlbum?current=b.png&list_order_picture=a.png,b.png"));
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), screen(gallery));
        assertEquals(Arrays.asList("a.png", "b.png"), gallery.getStringArrayListExtra("source"));
        assertEquals(1, gallery.getIntExtra("position", -1));

        // An ordinary web address returns false, leaving the WebView to load it.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://m.auction.example/help/2"));
        // An app link is taken over and opens its native screen.
        assertTrue(client.shouldOverrideUrlLoading(view, "jiuji://app_rechargelist"));
        assertEquals(MoneyOperateRecordActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertFalse(web.isFinishing());
        // closeView is taken over and finishes the web screen.
        assertTrue(client.shouldOverrideUrlLoading(view, "jiuji://closeView"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aLongPressedPictureThatFailsToDownloadIsNotSaved() {
        StandIn.reset();
        BidWebActivity web = Robolectric.buildActivity(BidWebActivity.class, go("https://m.auction.example/help")).setup().get();
        WebView view = web.findViewById(R.id.webView_content);
        // The long press sees an image hit whose address the server has no picture for.
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://m.auction.example/no-such-picture.png"));
        // The listener returns true, consuming the long press, and shows a bottom sheet.
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view));
        GridView sheet = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        sheet.performItemClick(null, 0, 0); // 保存图片
        until(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from the tv_info view.
        assertEquals("保存失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.ch999.bidbase.R.id.tv_info)).getText().toString());
    }

    @Test
    public void beforeTheAgreementOnlyTheListedPagesOpen() {
        StandIn.reset();
        // Marks the agreement as not accepted before the gate is installed by init.
        PreferencesProcess.putBoolean(AgreementHelper.AGREEMENT_ACCEPTANCE, false);
        JiujiAgreementHelper.init(app);
        assertEquals(LoginActivity.class.getName(), screen(go("bid_money_bag")));
        // The gated route starts only the login screen, not the target as well.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The detail route is allowed before the agreement.
        assertEquals(AuctionDetailsActivity.class.getName(), screen(go("bid_detail?id=1002")));
        // the policy's own links open in the web screen; other web pages wait for the agreement
        assertEquals(BidWebActivity.class.getName(), screen(go("https://m.auction.example/doc/privacy")));
        // Any other web page goes to login until the agreement is accepted.
        assertEquals(LoginActivity.class.getName(), screen(go("https://m.auction.example/help")));
    }

    @Test
    public void theInterceptedLinks() {
        StandIn.signIn();
        Intent record = go("app_rechargelist");
        assertEquals(MoneyOperateRecordActivity.class.getName(), screen(record));
        // app_rechargelist opens the money record screen with type "recharge".
        assertEquals("recharge", record.getStringExtra("type"));
        Intent dial = go("app_dial?mobile=4001234567");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // app_dial becomes a dial intent whose data is "tel:" followed by the mobile parameter.
        assertEquals("tel:4001234567", dial.getDataString());

        // With the shell already running, tab links start it again and switch its current tab,
        // tab=2 giving TAB_MESSAGE and appHome giving TAB_HOME.
        BidMainActivity main = Robolectric.buildActivity(BidMainActivity.class).setup().get();
        assertEquals(BidMainActivity.class.getName(), screen(go("https://m.shop.example/app/tab?tab=2")));
        assertEquals(BidMainActivity.TAB_MESSAGE, main.getCurrentTab());
        assertEquals(BidMainActivity.class.getName(), screen(go("https://m.shop.example/app/appHome")));
        assertEquals(BidMainActivity.TAB_HOME, main.getCurrentTab());
    }
}
