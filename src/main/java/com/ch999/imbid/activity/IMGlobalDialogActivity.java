/*
 * Shows a two-button message dialog from anywhere in the app by launching this activity, which
 * holds only that dialog and finishes from its button handlers. The start overloads pack texts and
 * options into intent extras. onCreate first tries a serialized DialogBean and otherwise builds
 * the dialog from those extras. The dialogType extra decides what the buttons do: 0 opens or
 * closes a chat, and 1 logs the user out and routes back to the main and login screens.
 */
package com.ch999.imbid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvinor.bauhinia.db.IMessage;
import com.ch999.bidbase.data.DialogBean;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.imbid.R;
import com.ch999.imbid.helper.IMMyMessageHelper;
import com.ch999.util.StatusBarUtil;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

public class IMGlobalDialogActivity extends AppCompatActivity {
    /**
     * Read once in onCreate and checked inside both button handlers. It is 0 when the extra is
     * absent.
     */
    private int dialogType;

    public static void start(Context context, DialogBean dialogBean) {
        Intent intent = new Intent(context, IMGlobalDialogActivity.class);
        intent.putExtra("DialogBean", dialogBean);
        // NEW_TASK lets a non-activity context, such as a service or the application, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param type 1 uses the message sender as cid, otherwise the receiver; 2 opens the chat without a cid
     */
    public static void start(Context context, String str1, String okStr, String noStr, IMessage msg, int type) {
        Intent intent = new Intent(context, IMGlobalDialogActivity.class);
        String msgStr = IMMyMessageHelper.checkContent(msg, true);
        intent.putExtra("title", str1);
        intent.putExtra("msg", msgStr);
        intent.putExtra("okStr", okStr);
        intent.putExtra("noStr", noStr);
        // msg must not be null, since its sender or receiver is read directly here and it is also
        // passed to checkContent above.
        intent.putExtra("cid", type == 1 ? msg.sender : msg.receiver);
        // No dialogType extra is set here, so onCreate reads 0 and a confirm opens the chat with
        // this cid.
        intent.putExtra("type", type);
        // With SINGLE_TOP, a launch while this screen is already on top reuses it instead of
        // stacking a second dialog.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * @param dialogType 0 转交客服弹窗； 1 被踢弹窗
     */
    public static void start(Context context, String str1, String str2, String okStr, String noStr, int dialogType) {
        Intent intent = new Intent(context, IMGlobalDialogActivity.class);
        intent.putExtra("title", str1);
        intent.putExtra("msg", str2);
        intent.putExtra("okStr", okStr);
        intent.putExtra("noStr", noStr);
        // No cid or type is set here, so a dialogType 0 confirm opens the chat with cid 0.
        intent.putExtra("dialogType", dialogType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_dialog);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null,true);

        // A DialogBean with a message takes over completely, and the title, button and dialogType
        // extras are then never read.
        if (showDialogBean()) return;

        dialogType = getIntent().getIntExtra("dialogType", 0);
        String title = getIntent().getStringExtra("title");
        String msg = getIntent().getStringExtra("msg");
        String okStr = getIntent().getStringExtra("okStr");
        String noStr = getIntent().getStringExtra("noStr");

        BidCustomMsgDialog.showMsgDialogClickTwo(this
                , title
                , msg
                , okStr
                , noStr
                , false
                , (dlg, which) -> {
                    if (dialogType == 0) {
                        long cid = getIntent().getLongExtra("cid", 0);
                        int type = getIntent().getIntExtra("type", 0);
                        // type 2 discards the packed cid, so the chat opens with 0 whatever sender
                        // or receiver was stored.
                        if (type == 2) {
                            cid = 0;
                        }
                        JGApplication.startIMChatActivity(this, "", cid, null);
                        finish();
                    } else if (dialogType == 1) {
                        // Logs out first, broadcasts action 10 on the bus, then finishes before
                        // routing. Login is routed after main.
                        BidTools.loginOut(this);
                        BusEvent event = new BusEvent();
                        event.setAction(10);
                        BusProvider.getInstance().post(event);
                        finish();
                        new MDRouters.Builder().build("bid_main").create(this).go();
                        new MDRouters.Builder().build("bid_login").create(this).go();

                    }
                }, (dlg, which) -> {
                    // Cancel on type 0 only closes. On type 1 it logs out the same way but routes
                    // only to main, without the login screen.
                    if (dialogType == 0) {
                        finish();
                    } else if (dialogType == 1) {
                        BidTools.loginOut(this);
                        BusEvent event = new BusEvent();
                        event.setAction(10);
                        BusProvider.getInstance().post(event);
                        finish();
                        new MDRouters.Builder().build("bid_main").create(this).go();
                    }
                }
        );
    }

    /**
     * Returns false when no DialogBean was passed or its message is empty, which leaves onCreate
     * to use the plain extras. Each button routes to its own link only when that link is
     * non-empty, then finishes.
     */
    private boolean showDialogBean() {
        DialogBean dialogBean = (DialogBean) getIntent().getSerializableExtra("DialogBean");
        if(dialogBean == null || Tools.isEmpty(dialogBean.getMessage())) {
            return false;
        }
        BidUiTools.showDialogBeanMsgDialog(this, dialogBean,(dlg, which) -> {
            if(!Tools.isEmpty(dialogBean.getConfirmLink())) {
                new MDRouters.Builder().build(dialogBean.getConfirmLink()).create(this).go();
            }
            finish();
        }, (dlg, which) -> {
            if(!Tools.isEmpty(dialogBean.getCancelLink())) {
                new MDRouters.Builder().build(dialogBean.getCancelLink()).create(this).go();
            }
            finish();
        }).setOnDismissListener(dialog -> {
            finish();
        });
        return true;
    }

}
