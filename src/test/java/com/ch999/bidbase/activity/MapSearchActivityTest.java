/*
 * Exercises MapSearchActivity and the screens around it under Robolectric, with both location
 * permissions granted, and waits through until wherever an answer arrives later. The last test
 * chains the screens by hand. Each intent started for a result is read from the starter's shadow,
 * and the target is built from that intent. Its result code and data are then fed back to the
 * starter with receiveResult, since Robolectric does not pass results between activities by
 * itself. The saved address is finally checked in the addresses array of StandIn.state.
 */
package com.ch999.bidbase.activity;

import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bid.StandIn;
import com.ch999.bidbase.R;
import com.ch999.bidlib.base.view.activity.ReceiveAddressSelectAndEditActivity;

import config.PreferencesProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Map pick from the address editor: the device is located, the place searched by name in its city, the one picked fills the editor and is saved. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest {

    /**
     * Measures exactly at 1080 by 1920 and lays out at that size, so a RecyclerView has bound its
     * first rows and findViewHolderForAdapterPosition can return them.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theMapPickShowsItsMapSearchBoxAndPlaceList() {
        Application app = StandIn.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only addid is passed, with no latlng, so the screen starts with no given position,
        // unlike the nearby-places test.
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, new Intent().putExtra("addid", -1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the window laid out at the display's size
        View list = map.findViewById(R.id.swipe_target);
        assertSame(map.findViewById(R.id.swipe_load_layout), list.getParent()); // the refresh layout holds the list it refreshes
        // Each of the map, the search box and the list must have a visible rectangle of non-zero
        // height. The resource entry name is the failure message, so a failing view is named.
        for (int id : new int[] {R.id.mapView, R.id.tv_search, R.id.swipe_target}) {
            Rect seen = new Rect();
            assertTrue(app.getResources().getResourceEntryName(id), map.findViewById(id).getGlobalVisibleRect(seen) && seen.height() > 0);
        }
    }

    @Test
    public void searchTappedBeforeTheDeviceIsLocatedOpensTheSearchScreen() {
        Application app = StandIn.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, new Intent().putExtra("addid", -1)).setup().get();
        map.findViewById(R.id.tv_search).performClick(); // no fix yet
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(SearchAddrActivity.class.getName(), search.intent.getComponent().getClassName());
        assertFalse(search.intent.hasExtra("lat")); // the search screen locates the device itself
    }

    @Test
    public void nearbyPlacesFillTheMapPicksList() {
        Application app = StandIn.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The "latlng" extra puts longitude first: 102.7012 is the longitude and 25.0465 the
        // latitude, the same point the last test sets on its Location.
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, new Intent().putExtra("latlng", "102.7012,25.0465")).setup().get();
        RecyclerView list = map.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // the two places in 五华区, not the one in 北京
    }

    @Test
    public void pickedPlaceFillsTheAddressEditor() {
        StandIn.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled and given a position before any screen is built, so a
        // listener registered later can still be fed.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(25.0465);
        here.setLongitude(102.7012);
        shadowOf(lm).simulateLocation(here);

        ReceiveAddressSelectAndEditActivity editor = Robolectric.buildActivity(ReceiveAddressSelectAndEditActivity.class).setup().get();
        // The add button comes first. Only after it does the view with id right start the map pick
        // for a result, which is checked just below.
        editor.findViewById(com.ch999.bidlib.R.id.delivery_adress_add).performClick();
        editor.findViewById(com.ch999.bidlib.R.id.right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), pick.intent.getComponent().getClassName());

        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, pick.intent).setup().get();
        // located: the place is searched by name in its city
        until(() -> { shadowOf(lm).simulateLocation(here); return PreferencesProcess.getInt("cityIdInfo", 0) != 0; });
        map.findViewById(R.id.tv_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        // The city name handed to the search comes from the located point, so 25.0465, 102.7012
        // must give 昆明市.
        assertEquals("昆明市", search.intent.getStringExtra("cityName"));
        SearchAddrActivity searchAddr = Robolectric.buildActivity(SearchAddrActivity.class, search.intent).setup().get();
        RecyclerView list = searchAddr.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter() != null); // the places nearby first
        ((EditText) searchAddr.findViewById(R.id.ed_search)).setText("护国");
        until(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out so that position 0 has a view holder to read and click.
        layout(list);
        assertEquals("护国路广场", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shap)).getText().toString());
        // The click sets the search screen's result. The next line copies that result into the map
        // screen by hand.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(map).receiveResult(search.intent, shadowOf(searchAddr).getResultCode(), shadowOf(searchAddr).getResultIntent());

        ShadowActivity sa = shadowOf(map);
        // The map screen is expected to finish with 202 as its result code after receiving the
        // pick, and that code is then passed on to the editor.
        assertEquals(202, sa.getResultCode());
        shadowOf(editor).receiveResult(pick.intent, sa.getResultCode(), sa.getResultIntent());
        // The area is shown as province, city and district joined by colons. The address is the
        // place name followed by its street.
        assertEquals("云南省:昆明市:五华区", ((TextView) editor.findViewById(com.ch999.bidlib.R.id.user_area)).getText().toString());
        assertEquals("护国路广场护国路", ((TextView) editor.findViewById(com.ch999.bidlib.R.id.user_address)).getText().toString());

        ((EditText) editor.findViewById(com.ch999.bidlib.R.id.user_name)).setText("李四");
        ((EditText) editor.findViewById(com.ch999.bidlib.R.id.user_phone)).setText("13900000002");
        // Name and phone are filled before saving. The wait then expects two addresses, with the
        // new one at index 1.
        editor.findViewById(com.ch999.bidlib.R.id.btn_save).performClick();
        until(() -> StandIn.state().getJSONArray("addresses").size() == 2);
        // The new entry stores the area's code as cityId and the detail text exactly as the editor
        // showed it.
        assertEquals(530102, StandIn.state().getJSONArray("addresses").getJSONObject(1).getIntValue("cityId"));
        assertEquals("护国路广场护国路", StandIn.state().getJSONArray("addresses").getJSONObject(1).getString("addressDetail"));
    }
}
