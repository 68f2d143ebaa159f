package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.MiscStandIn.idleUntil;
import static com.ch999.bidlib.base.view.activity.MiscStandIn.state;
import static com.ch999.bidlib.base.view.activity.MiscStandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The address book against the stand-in: add (region from the region dialog), edit as default, delete. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressSelectAndEditActivityTest {

    private static JSONArray addresses() throws Exception {
        return state().getJSONObject("data").getJSONArray("addresses");
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void addEditAsDefaultAndDeleteReachTheServer() throws Exception {
        MiscStandIn.login();
        ReceiveAddressSelectAndEditActivity activity = Robolectric.buildActivity(ReceiveAddressSelectAndEditActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_adress);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        // add: name, phone, detail typed; region picked in the region dialog
        activity.findViewById(R.id.delivery_adress_add).performClick();
        ((EditText) activity.findViewById(R.id.user_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.user_phone)).setText("13900000002");
        ((EditText) activity.findViewById(R.id.user_address)).setText("护国路2号");
        activity.findViewById(R.id.relate_check).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog region = ShadowDialog.getLatestDialog();
        RecyclerView rv = region.findViewById(com.ch999.bidbase.R.id.rv);
        for (int position : new int[]{1, 0, 0}) { // 云南省 > 昆明市 > 五华区
            idleUntil(() -> true);
            layout(rv);
            rv.findViewHolderForAdapterPosition(position).itemView.findViewById(com.ch999.bidbase.R.id.city_title).performClick();
        }
        idleUntil(() -> true);
        activity.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> {
            try { return addresses().length() == 2; } catch (Exception e) { return false; }
        });
        JSONObject added = addresses().getJSONObject(1);
        assertEquals("李四", added.getString("receiver"));
        assertEquals(530102, added.getInt("cityId"));
        assertEquals("护国路2号", added.getString("addressDetail"));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // edit the new address and make it the default
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_address_icon_edit).performClick();
        idleUntil(() -> true);
        ((EditText) activity.findViewById(R.id.user_name)).setText("李四四");
        ((SwitchButton) activity.findViewById(R.id.delivery_adress_edit_default_switch)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存").performClick();
        idleUntil(() -> {
            try { return addresses().getJSONObject(1).getString("receiver").equals("李四四"); } catch (Exception e) { return false; }
        });
        assertTrue(addresses().getJSONObject(1).getBoolean("isDefault"));
        assertTrue(!addresses().getJSONObject(0).getBoolean("isDefault"));

        // delete the first one
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_item).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        idleUntil(() -> {
            try { return addresses().length() == 1; } catch (Exception e) { return false; }
        });
        assertEquals("李四四", addresses().getJSONObject(0).getString("receiver"));
    }
}
