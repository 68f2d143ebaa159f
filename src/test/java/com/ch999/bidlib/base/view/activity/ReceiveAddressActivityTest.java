/*
 * Drives the address list screen under Robolectric for the signed-in account, then checks the
 * addresses the server stores after each action. Each test builds
 * ReceiveAddressSelectAndEditActivity and waits with until for the list to show its one seeded
 * address. It then clicks views found by id, laying a RecyclerView out first so that its rows
 * exist. Results are read back through state(), whose "addresses" array is checked by index, so
 * the order of adds and deletes decides which index each assertion reads. Confirm dialogs are
 * answered by finding their button by its text.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.dialog;
import static com.ch999.bid.StandIn.state;
import static com.ch999.bid.StandIn.until;
import static com.ch999.bid.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.ch999.bid.StandIn;
import com.ch999.bidlib.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The address book against the stand-in: add (region from the region dialog), edit as default, delete. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressActivityTest {

    /**
     * Called anew inside each until condition rather than kept in a field, so every poll reads
     * state() again.
     */
    private static JSONArray addresses() {
        return state().getJSONArray("addresses");
    }

    /**
     * Measures and lays the view out at exactly 1080 by 1920 pixels; without a layout pass the
     * RecyclerView has no child rows and findViewHolderForAdapterPosition returns null.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void addEditAsDefaultAndDeleteReachTheServer() {
        StandIn.signIn();
        ReceiveAddressSelectAndEditActivity activity = Robolectric.buildActivity(ReceiveAddressSelectAndEditActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_adress);
        // The account starts with one address, so one row means the list has loaded; the address
        // added below therefore lands at index 1.
        until(() -> list.getAdapter().getItemCount() == 1);

        // add: name, phone, detail typed; region picked in the region dialog
        activity.findViewById(R.id.delivery_adress_add).performClick();
        ((EditText) activity.findViewById(R.id.user_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.user_phone)).setText("13900000002");
        ((EditText) activity.findViewById(R.id.user_address)).setText("护国路2号");
        // The region is not typed in: this row opens the region dialog, whose list is walked one
        // level per click below.
        activity.findViewById(R.id.relate_check).performClick();
        until(() -> dialog() != null);
        Dialog region = ShadowDialog.getLatestDialog();
        RecyclerView rv = region.findViewById(com.ch999.bidbase.R.id.rv);
        // Each click loads the next level into the same list, so each pass waits until the adapter
        // has more rows than the position it will click; for example, position 1 needs at least 2
        // rows.
        for (int position : new int[]{1, 0, 0}) { // 云南省 > 昆明市 > 五华区
            until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
            layout(rv);
            rv.findViewHolderForAdapterPosition(position).itemView.findViewById(com.ch999.bidbase.R.id.city_title).performClick();
        }
        until(() -> true);
        activity.findViewById(R.id.btn_save).performClick();
        // The stored array is checked first and the list count afterwards, since the save reaches
        // the server before the list refreshes.
        until(() -> addresses().size() == 2);
        assertEquals("李四", addresses().getJSONObject(1).getString("receiver"));
        // The cityId comes only from the three picks made in the region dialog, since nothing
        // about the region was typed.
        assertEquals(530102, addresses().getJSONObject(1).getIntValue("cityId"));
        assertEquals("护国路2号", addresses().getJSONObject(1).getString("addressDetail"));
        until(() -> list.getAdapter().getItemCount() == 2);

        // edit the new address and make it the default
        layout(list);
        // Row 1 is the address just added; its edit icon reopens the same form, filled with that
        // address.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_address_icon_edit).performClick();
        until(() -> true);
        ((EditText) activity.findViewById(R.id.user_name)).setText("李四四");
        ((SwitchButton) activity.findViewById(R.id.delivery_adress_edit_default_switch)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        // Saving an edit asks for confirmation; the dialog's button labelled 保存 confirms it.
        withText(dialog(), "保存").performClick();
        until(() -> "李四四".equals(addresses().getJSONObject(1).getString("receiver")));
        // Making the new address the default also clears the flag on the seeded one, so only one
        // of the two stays default.
        assertTrue(addresses().getJSONObject(1).getBoolean("isDefault"));
        assertFalse(addresses().getJSONObject(0).getBoolean("isDefault"));

        // delete the first one
        until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Deleting row 0, the seeded address, leaves the edited one, which the server then holds
        // at index 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_item).performClick();
        withText(dialog(), "删除").performClick();
        until(() -> addresses().size() == 1);
        assertEquals("李四四", addresses().getJSONObject(0).getString("receiver"));
    }

    @Test
    public void aPickedSuggestionSavesItsStreetWithTheAutoMatchIdNotTheOldStreetsId() {
        StandIn.signIn();
        ReceiveAddressSelectAndEditActivity activity = Robolectric.buildActivity(ReceiveAddressSelectAndEditActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_adress);
        until(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_address_icon_edit).performClick(); // 华山街道, street 1
        until(() -> true);
        ((EditText) activity.findViewById(R.id.user_address)).setText("护国");
        RecyclerView tips = activity.findViewById(R.id.street_content);
        // Typing part of an address fills a suggestion list under the field; the wait ends once it
        // is visible with exactly one entry.
        until(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter() != null && tips.getAdapter().getItemCount() == 1);
        layout(tips);
        tips.findViewHolderForAdapterPosition(0).itemView.performClick(); // 护国路广场, in 护国街道
        // Picking the suggestion replaces the street field with the suggestion's own street, so
        // the save waits until that text shows.
        until(() -> "护国街道".equals(((TextView) activity.findViewById(R.id.user_street)).getText().toString()));
        activity.findViewById(R.id.btn_save).performClick();
        withText(dialog(), "保存").performClick();
        until(() -> "护国街道".equals(addresses().getJSONObject(0).getString("streetName")));
        // The saved street id is the one that came with the suggestion, not the street 1 the
        // address held before the edit.
        assertEquals(999999, addresses().getJSONObject(0).getIntValue("streetId"));
    }
}
