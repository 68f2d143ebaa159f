/*
 * Runs a chat screen for either a one-to-one conversation or the group customer-service
 * conversation; which one depends on whether a peer uid or peer name was supplied at start.
 * onCreate wires the views, keyboard helpers and presenter, then initBundle resolves the current
 * and peer user from the local store or the server before initData picks the message store and
 * conversation, loads local and remote history and binds the keyboard panels. Every path shares
 * mMsgList: outgoing and local file messages are inserted at index 0, older server history is
 * appended at the end, and each change is followed by a time-header recalculation and an adapter
 * refresh. Presenter callbacks, bus events and activity results all feed back into that list, and
 * a bottom dialog collects and submits a rating of a customer-service staff member.
 */
package com.ch999.imbid.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.activity.IMChatBaseActivity;
import com.torvinor.bauhinia.adapter.IMEvaluateAdapter;
import com.torvinor.bauhinia.adapter.ImChattingListBaseAdapter;
import com.torvinor.bauhinia.db.GroupMessageDB;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.PeerMessageDB;
import com.torvinor.bauhinia.db.message.EBEvaluate;
import com.torvinor.bauhinia.db.message.EBRebot;
import com.torvinor.bauhinia.db.message.EBText;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.db.model.Conversation;
import com.torvinor.bauhinia.db.model.ConversationDB;
import com.torvinor.bauhinia.entity.IMEvaluateTagBean;
import com.torvinor.bauhinia.entity.IMMyMessage;
import com.torvinor.bauhinia.entity.IMUserComment;
import com.torvinor.bauhinia.entity.ImSignature;
import com.torvinor.bauhinia.helper.ImHelper;
import com.torvinor.bauhinia.view.IMCheckableTextView;
import com.torvinor.im.IMMessage;
import com.torvinor.im.IMService;
import com.ch999.View.MDProgressDialog;
import com.ch999.bidbase.service.IMChatService;
import com.ch999.bidbase.utils.AndroidQUtils;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.ch999.im.imui.kulakeyboard.data.AppBean;
import com.ch999.im.imui.kulakeyboard.data.EmoticonEntity;
import com.ch999.im.imui.kulakeyboard.utils.SimpleCommonUtils;
import com.ch999.im.imui.model.IMWelcomeInfoBean;
import com.ch999.im.imui.utils.IMSPManager;
import com.ch999.im.imui.utils.IMUIUtils;
import com.ch999.imbid.R;
import com.ch999.imbid.adapter.ImChattingListAdapter;
import com.ch999.imbid.helper.IMMyMessageHelper;
import com.ch999.imbid.model.Constants;
import com.ch999.imbid.presenter.IMConversationPresenter;
import com.ch999.imbid.realm.object.IMFileDataBean;
import com.ch999.imbid.realm.object.IMStaffInfo;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.ch999.imbid.realm.operation.IMFileDataRealmOperation;
import com.ch999.imbid.realm.operation.IMStaffInfoRealmOperation;
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation;
import com.ch999.imbid.utils.FileHelper;
import com.ch999.imbid.view.IMChatViewHelper;
import com.ch999.lib.view.toast.JiujiToast;
import com.ch999.util.PickImageUtil;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.belletor.kulakeyboard.library.IPanel;
import com.belletor.kulakeyboard.library.KeyboardHelper;
import com.belletor.kulakeyboard.library.PanelType;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.ottoBusProvider.MyBusProvide;
import com.gardevex.mylib.utils.ACache;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.gardevex.mylib.utils.FileUtil;
import com.gardevex.mylib.utils.KeyboardUtil;
import com.sj.emoji.EmojiBean;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.videocompressor.VideoCompress;

import imagecompressutil.example.com.lubancompresslib.CompressUtil;
import imagecompressutil.example.com.lubancompresslib.ProcessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener, presenter view and soft-keyboard observer, so the presenter's
 * success and failure callbacks and the keyboard height changes all arrive as methods of this
 * activity.
 */
public class ImChatActivity extends IMChatBaseActivity implements View.OnClickListener, IMConversationPresenter.ICView, KeyboardUtil.OnSoftKeyboardChangeListener {
    /**
     * Suffix for cover images taken from picked videos; the cover file name is the current time in
     * milliseconds followed by this suffix.
     */
    public final static String JPG = ".jpg";
    private RelativeLayout mChatView;
    private ImChattingListAdapter mChatAdapter;
    private IMUserInfo peerUserInfo;
    private IMUserInfo myUserInfo;
    private String mTitle;
    private IMConversationPresenter presenter;
    private InputMethodManager mImm;
    private Activity mContext;
    /**
     * Set by initData, so it stays null until a conversation is opened; onStop skips the unread
     * reset while it is null.
     */
    private Conversation conversation;//会话
    /**
     * Gate for dismissSoftInput: while it is false, leaving the screen neither hides the keyboard
     * nor pauses.
     */
    private boolean mShowSoftInput = false;

    /**
     * One spinner shared by evaluation submission and video cover extraction; each of those paths
     * dismisses it in its own callbacks.
     */
    private MDProgressDialog mdProgressDialog;
    private KeyboardUtil mKeyboardUtil;
    /**
     * Lets getOrderOrProductSucc scroll to the bottom on its first call only; later calls just
     * redraw.
     */
    private boolean isFirstgetOrder = true;
    /**
     * Kept as a field so the list scroll listener can dismiss an open bubble; each long press
     * replaces it with a new window.
     */
    private BubblePopupWindow bubbleWindow;
    /**
     * Comments the user has already made; getCurrentUserCommentSucc fills it (an empty list when
     * the server gives null) and a successful evaluation appends to it.
     */
    private List<IMUserComment> userComments;
    private TimerTask task;
    private Timer timer;

    /**
     * Evaluation tag groups cached per staff id. Each list is reversed on arrival, and the
     * reversed order is what the rating screen indexes: rating r reads group r - 1.
     */
    private Map<Integer, List<IMEvaluateTagBean>> mEvaluaDatas = new HashMap<>();

    /**
     * Resolves the long-pressed row to its message and opens the bubble menu above the row; a
     * position that maps to no message does nothing.
     */
    private ImChattingListBaseAdapter.ContentLongClickListener longClickListener = new ImChattingListBaseAdapter.ContentLongClickListener() {
        @Override
        public void onContentLongClick(int position, View view) {
            IMessage message = mChatAdapter.getMessage(position);
            if (null == message) {
                return;
            }
            createBubbleView(message, view);
        }
    };

    //创建气泡
    private void createBubbleView(IMessage message, View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.im_chat_bubbleview, null);
        LinearLayout ll_copy = inflate.findViewById(R.id.im_ll_bubble_copy);
        LinearLayout ll_recall = inflate.findViewById(R.id.im_ll_bubble_recall);
        LinearLayout ll_delete = inflate.findViewById(R.id.im_ll_bubble_delete);

        // Copy is offered only for plain text messages and recall only for messages this user
        // sent; delete is always offered.
        ll_copy.setVisibility("text".equals(Text.getMsgType(message)) ? View.VISIBLE : View.GONE);
        ll_recall.setVisibility(message.isOutgoing ? View.VISIBLE : View.GONE);

        BubbleStyle bubbleStyle = inflate.findViewById(R.id.ll_bubble);
        bubbleWindow = new BubblePopupWindow(inflate, bubbleStyle);
        // The bubble closes on any touch, inside or outside, so each action handler dismisses it
        // only after starting its work.
        bubbleWindow.setCancelOnTouch(true);
        bubbleWindow.setCancelOnTouchOutside(true);
        bubbleWindow.showArrowTo(view, BubbleStyle.ArrowDirection.Down);

        //复制消息
        ll_copy.setOnClickListener(view1 -> {
            // copyMsg is reachable only from this entry, which is hidden for non-text messages, so
            // the cast inside it always sees a text payload here.
            copyMsg(message);
            bubbleWindow.dismiss();
        });
        //删除消息
        ll_delete.setOnClickListener(view1 -> BidCustomMsgDialog.showMsgDialogClickTwo(mContext, "", "是否删除这条消息？", "删除", "取消", false, (DialogInterface.OnClickListener) (dialogInterface, i) -> {
            dialogInterface.dismiss();
            presenter.deleteMessage(message);
            bubbleWindow.dismiss();
        }, (DialogInterface.OnClickListener) (dialogInterface, i) -> {
            dialogInterface.dismiss();
        }));
        //撤回消息
        ll_recall.setOnClickListener(view1 -> {
            // Recall has no confirmation step; the visible change happens in recallMsgSucc once
            // the presenter reports success.
            presenter.recallMessage(message);
            bubbleWindow.dismiss();
        });
    }

    @Override
    protected void showWaitDialog(String title, String msg) {

    }

    private void copyMsg(IMessage message) {
        // Reads the text body out of the message extras and places it on the system clipboard as
        // plain text.
        EBText ebText = (EBText) Text.parserExtras(message);
        String content = ebText.getContent();
        ClipboardManager clipboard = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Simple text", content));
        BidToastUtils.shortToast(this, "已复制");
    }


    /**
     * Time of the last typing notice sent to the peer; it starts at 0, so the first keystroke of
     * the session always sends one.
     */
    long mLastSendRtMsgTime;

    @Override
    protected void dealInputRt(String args) {

    }

    @Override
    protected void dealPopupRt(JSONObject args) {

    }

    //排队信息
    @Override
    protected void dealQueueRankRt(String args) {

    }

    @Override
    public void onGroupNotification(String content) {

    }

    @Override
    public void onGroupMessageFailure(IMMessage msg) {
        // Failure reports addressed to another group are ignored, and only a positive local id can
        // be matched to an entry in the list.
        long id = msg.msgLocalID;
        if (msg.receiver != groupId) {
            return;
        }
        Log.i(IMBidHelper.IMOA_LOG_TAG, "groupMessage failure");
        if (id > 0) {
            IMessage m = findMessage(id);
            if (m == null) {
                Log.i(IMBidHelper.IMOA_LOG_TAG, "can't find msg:" + id);
                return;
            }
            // Only the in-memory copy is flagged as failed and redrawn; nothing is written back to
            // the message store here.
            m.setFailure(true);
            notifyAdapter();
        }
    }

    /**
     * Returns null until getKeFuCommentSucc has cached tags for that staff id.
     */
    public List<IMEvaluateTagBean> getEvaluateTag(int staffId) {
        return mEvaluaDatas.get(staffId);
    }

    @Override
    public void getKeFuCommentSucc(int staffId, List<IMEvaluateTagBean> evaluaDatas) {
        // The list is reversed in place before it is cached; sphizClickEvent and submitKefuComment
        // both depend on this order when they pick a group by index.
        Collections.reverse(evaluaDatas);
        mEvaluaDatas.put(staffId, evaluaDatas);
    }

    @Override
    public void getKeFuCommentFail(String msg) {
        BidCustomMsgDialog.showToastWithDilaog(mContext, "获取评价标签错误：" + msg);
    }

    public List<IMUserComment> getUserComments() {
        return userComments;
    }

    public ArrayList<IMessage> getMsgList() {
        return mMsgList;
    }

    //保存等级样式状态
    private int chosePosition = 0;//0未选择，1到5依次为从差评到非常满意
    /**
     * Tag grid of the open evaluation dialog; submitKefuComment reads the selected tag positions
     * from its adapter, so it must point at the current dialog's grid.
     */
    private RecyclerView rvTags;

    //处理评价内容
    private void handEvaluateDta(LinearLayout view, IMessage message, MDCoustomDialog dialog) {
        // Cleared so that every newly opened dialog starts with no rating, even if an earlier
        // dialog left one behind.
        chosePosition = 0;//重置
        ImageView ivHeadpic = view.findViewById(R.id.iv_headpic);
        ImageView[] ivSphizs = new ImageView[5];
        ivSphizs[0] = view.findViewById(R.id.ivSphiz1);
        ivSphizs[1] = view.findViewById(R.id.ivSphiz2);
        ivSphizs[2] = view.findViewById(R.id.ivSphiz3);
        ivSphizs[3] = view.findViewById(R.id.ivSphiz4);
        ivSphizs[4] = view.findViewById(R.id.ivSphiz5);
        TextView tvSpinzText = view.findViewById(R.id.tvSphizText);
        rvTags = view.findViewById(R.id.rvTags);
        EditText etContext = view.findViewById(R.id.etContent);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        IMCheckableTextView cbSolve = view.findViewById(R.id.cbSolved);
        IMCheckableTextView cbUnSolve = view.findViewById(R.id.cbUnSolved);
        TextView tvContentCount = view.findViewById(R.id.tvContentCount);
        // Close works in every case, including when the message cannot be parsed and no other
        // handler is attached.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The form is wired only for text messages whose extras parse to EBEvaluate; anything else
        // logs and leaves a dialog that can only be closed.
        if (Text.checkIsTextAndExtraNotNull(message)) {
            Object obj = Text.parserExtras(message);
            if (obj instanceof EBEvaluate) {
                EBEvaluate data = (EBEvaluate) obj;
                int staff_id = data.getStaffId();
                // The dialogue id carried by the evaluation message is passed unchanged to the
                // submit call.
                String tagString = data.getDialogueId();
                // The staff avatar is looked up by the username "n_kefu_" followed by the staff
                // id; a missing record or empty avatar falls back to the default icon.
                IMStaffInfo staffInfo = IMStaffInfoRealmOperation.getInstance().getOneByUserName("n_kefu_" + staff_id);
                if (staffInfo != null && !Tools.isEmpty(staffInfo.getAvatar())) {
                    AsynImageUtil.display(staffInfo.getAvatar(), ivHeadpic);
                } else {
                    ivHeadpic.setImageResource(R.mipmap.default_icon);
                }
                // Tags arrive asynchronously into mEvaluaDatas, so a face tapped before they
                // arrive shows no tag grid and submits no tag ids.
                presenter.getKeFuComment(staff_id);
                etContext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Shows the current length over 200, for example "37/200" after 37
                        // characters; this only displays the count.
                        tvContentCount.setText("" + s.length() + "/200");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Each face stores the rating 1 to 5 in chosePosition and passes the zero-based
                // index 0 to 4; tapping the third face, for example, gives chosePosition 3 and
                // index 2.
                ImageView ivSphiz1 = ivSphizs[0];
                ivSphiz1.setOnClickListener(v -> {
                    chosePosition = 1;
                    sphizClickEvent(0, staff_id, ivSphizs, tvSpinzText, rvTags, tvSubmit, new IMCheckableTextView[]{cbSolve, cbUnSolve});
                });
                ImageView ivSphiz2 = ivSphizs[1];
                ivSphiz2.setOnClickListener(v -> {
                    chosePosition = 2;
                    sphizClickEvent(1, staff_id, ivSphizs, tvSpinzText, rvTags, tvSubmit, new IMCheckableTextView[]{cbSolve, cbUnSolve});
                });
                ImageView ivSphiz3 = ivSphizs[2];
                ivSphiz3.setOnClickListener(v -> {
                    chosePosition = 3;
                    sphizClickEvent(2, staff_id, ivSphizs, tvSpinzText, rvTags, tvSubmit, new IMCheckableTextView[]{cbSolve, cbUnSolve});
                });
                ImageView ivSphiz4 = ivSphizs[3];
                ivSphiz4.setOnClickListener(v -> {
                    chosePosition = 4;
                    sphizClickEvent(3, staff_id, ivSphizs, tvSpinzText, rvTags, tvSubmit, new IMCheckableTextView[]{cbSolve, cbUnSolve});
                });
                ImageView ivSphiz5 = ivSphizs[4];
                ivSphiz5.setOnClickListener(v -> {
                    chosePosition = 5;
                    sphizClickEvent(4, staff_id, ivSphizs, tvSpinzText, rvTags, tvSubmit, new IMCheckableTextView[]{cbSolve, cbUnSolve});
                });
                // The two answers act as a pair: tapping the unchecked one checks it and clears
                // the other, while tapping the checked one keeps it checked, so after any tap only
                // the tapped box is checked.
                cbSolve.setOnClickListener(v -> {
                    if (!cbSolve.isChecked()) {
                        cbSolve.setChecked(true);
                        if (cbUnSolve.isChecked()) {
                            cbUnSolve.setChecked(false);
                        }
                    }
                    // Submit availability is re-evaluated after every answer change, just as it is
                    // after every face tap.
                    checkSubmitBtnEnable(tvSubmit, tvSpinzText, cbSolve, cbUnSolve);
                });
                cbUnSolve.setOnClickListener(v -> {
                    if (!cbUnSolve.isChecked()) {
                        cbUnSolve.setChecked(true);
                        if (cbSolve.isChecked()) {
                            cbSolve.setChecked(false);
                        }
                    }
                    checkSubmitBtnEnable(tvSubmit, tvSpinzText, cbSolve, cbUnSolve);
                });
                tvSubmit.setOnClickListener(v -> {
                    // Validation happens inside submitKefuComment, so the button can be tapped at
                    // any time.
                    submitKefuComment(cbSolve, cbUnSolve, staff_id, tagString, etContext, dialog);
                });
            } else {
                Logs.Debug(ImHelper.IMOA_LOG_TAG, "消息体缺失");
            }
        } else {
            Logs.Debug(ImHelper.IMOA_LOG_TAG, "消息体缺失");
        }
    }

    //提交客服评论
    private void submitKefuComment(IMCheckableTextView cbSolve, IMCheckableTextView cbUnSolve,
                                   int staffId, String dialogueId, EditText editText,
                                   MDCoustomDialog dialog) {
        // Two checks run in order, a rating and then a solved or unsolved answer; each missing
        // step shows its own prompt and sends nothing.
        if (chosePosition != 0) {
            if (!cbSolve.isChecked() && !cbUnSolve.isChecked()) {
                BidCustomMsgDialog.showToastWithDilaog(mContext, "请选择问题是否被解决");
                return;
            }
            // Tag ids are joined with a trailing comma, so selected positions 0 and 2 holding ids
            // 12 and 15 produce "12,15,"; order follows the iteration order of the returned set,
            // and no selection gives an empty string.
            StringBuilder tagIds = new StringBuilder();
            IMEvaluateAdapter evaluateAdapter = (IMEvaluateAdapter) rvTags.getAdapter();
            if (evaluateAdapter != null) {
                Set<Integer> integers = evaluateAdapter.getSelectententer();
                Logs.Error(integers.toString());
                for (int position : integers) {
                    // The ids come from group chosePosition - 1 of the cached tags, the same group
                    // sphizClickEvent handed to the grid's adapter.
                    tagIds.append(getEvaluateTag(staffId).get(chosePosition - 1).getItems().get(position).getId());
                    tagIds.append(",");
                }
            }
            mdProgressDialog.show();
            // The solved flag is 1 when the solved box is checked and 0 otherwise, so an unsolved
            // answer sends 0.
            presenter.addKeFuComment(staffId, chosePosition, tagIds.toString(), dialogueId, editText.getText().toString(), cbSolve.isChecked() ? 1 : 0, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
                @Override
                public void onSucc(Object obj, String jsonStr, String error, int code) {
                    mdProgressDialog.dismiss();
                    // On success the spinner and the rating dialog close and a thank-you dialog is
                    // shown in their place.
                    BidCustomMsgDialog.showMsgDialogClickOne(mContext, "评价成功", "感谢您的评价，我们会继续努力哒~", "确定", false, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                    dialog.dismiss();
                    // The dialogue is recorded locally as commented so the adapter can redraw its
                    // state without fetching the comment list again.
                    IMUserComment comment = new IMUserComment();
                    comment.setDialogueId(BidTools.parseToInt(dialogueId));
                    userComments.add(comment);
                    notifyAdapter();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the rating dialog stays open with its choices, so the user can
                    // submit again.
                    mdProgressDialog.dismiss();
                    BidCustomMsgDialog.showToastWithDilaog(mContext, e.getLocalizedMessage());
                }
            });
        } else {
            BidCustomMsgDialog.showToastWithDilaog(mContext, "请您为客服满意度进行选择");
        }

    }

    //点击表情事件
    private void sphizClickEvent(int positon, int staffId, ImageView[] ivSphizs, TextView tvSpinText, RecyclerView
            rvTags, TextView
                                         btnSubbmit, IMCheckableTextView[] cbs) {
        // Read before the switch; it is null when the tag request for this staff has not finished.
        List<IMEvaluateTagBean> evaluateTags = getEvaluateTag(staffId);
        // Each case repaints all five faces and sets the caption for that rating; an index outside
        // 0 to 4 leaves faces and caption untouched but still shows the caption and rechecks
        // submit.
        switch (positon) {
            case 0:
                ivSphizs[0].setImageResource(R.mipmap.icon_evaluate_sphiz5);
                ivSphizs[1].setImageResource(R.mipmap.icon_evaluate_sphiz2);
                ivSphizs[2].setImageResource(R.mipmap.icon_evaluate_sphiz2);
                ivSphizs[3].setImageResource(R.mipmap.icon_evaluate_sphiz3);
                ivSphizs[4].setImageResource(R.mipmap.icon_evaluate_sphiz4);
                tvSpinText.setText("很生气，差评！");
                break;
            case 1:
                ivSphizs[0].setImageResource(R.mipmap.icon_evaluate_sphiz6);
                ivSphizs[1].setImageResource(R.mipmap.icon_evaluate_sphiz6);
                ivSphizs[2].setImageResource(R.mipmap.icon_evaluate_sphiz2);
                ivSphizs[3].setImageResource(R.mipmap.icon_evaluate_sphiz3);
                ivSphizs[4].setImageResource(R.mipmap.icon_evaluate_sphiz4);
                tvSpinText.setText("哎，不满意");
                break;
            case 2:
                ivSphizs[0].setImageResource(R.mipmap.icon_evaluate_sphiz6);
                ivSphizs[1].setImageResource(R.mipmap.icon_evaluate_sphiz6);
                ivSphizs[2].setImageResource(R.mipmap.icon_evaluate_sphiz6);
                ivSphizs[3].setImageResource(R.mipmap.icon_evaluate_sphiz3);
                ivSphizs[4].setImageResource(R.mipmap.icon_evaluate_sphiz4);
                tvSpinText.setText("还凑合，需要继续改进");
                break;
            case 3:
                ivSphizs[0].setImageResource(R.mipmap.icon_evaluate_sphiz7);
                ivSphizs[1].setImageResource(R.mipmap.icon_evaluate_sphiz7);
                ivSphizs[2].setImageResource(R.mipmap.icon_evaluate_sphiz7);
                ivSphizs[3].setImageResource(R.mipmap.icon_evaluate_sphiz7);
                ivSphizs[4].setImageResource(R.mipmap.icon_evaluate_sphiz4);
                tvSpinText.setText("还不错，挺满意的");
                break;
            case 4:
                ivSphizs[0].setImageResource(R.mipmap.icon_evaluate_sphiz8);
                ivSphizs[1].setImageResource(R.mipmap.icon_evaluate_sphiz8);
                ivSphizs[2].setImageResource(R.mipmap.icon_evaluate_sphiz8);
                ivSphizs[3].setImageResource(R.mipmap.icon_evaluate_sphiz8);
                ivSphizs[4].setImageResource(R.mipmap.icon_evaluate_sphiz8);
                tvSpinText.setText("超级赞，非常完美");
                break;
        }
        // The grid is shown only when tags are cached; each tap builds a new three-column adapter,
        // so tag selections made under another rating are dropped.
        if (evaluateTags != null) {
            rvTags.setVisibility(View.VISIBLE);
            IMEvaluateAdapter evaluateAdapter = new IMEvaluateAdapter(mContext, evaluateTags.get(positon).getItems());
            rvTags.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvTags.setAdapter(evaluateAdapter);
        }
        tvSpinText.setVisibility(View.VISIBLE);
        // Submit availability is checked against the updated caption and the current solved
        // answer.
        checkSubmitBtnEnable(btnSubbmit, tvSpinText, cbs[0], cbs[1]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the progress dialog, presenter and system services below all take it.
        mContext = this;
        mdProgressDialog = new MDProgressDialog(mContext);
        ImmersionBar.with(this).statusBarView(R.id.fake_status_bar).statusBarDarkFont(true).navigationBarColor(R.color.es_w).init();
        // Both buses are registered here and unregistered in onDestroy; onPostEvent receives their
        // events.
        BusProvider.getInstance().register(this);
        MyBusProvide.getInstance().register(this);
        mKeyboardUtil = new KeyboardUtil();
        // Keyboard height reports from this observer arrive in onSoftKeyBoardChange and are
        // removed again in onDestroy.
        mKeyboardUtil.observeSoftKeyboard(this, this);
        presenter = new IMConversationPresenter(mContext, this);
        mChatView = findViewById(R.id.chat_view);
        // The keyboard helper and chat view helper must exist before initBundle, because initData
        // binds panels to the helper and the title is set through the view helper.
        keyboardHelper = new KeyboardHelper();
        mChatViewHelper = new IMChatViewHelper(this, mChatView);
        mChatViewHelper.getmBackTv().setOnClickListener(v -> returnBtn());
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mChatViewHelper.setListeners(this);
        ButterKnife.bind(this);
        // initBundle can finish the activity straight away when no user is logged in or the store
        // is not ready.
        initBundle();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Temporary files from image compression are removed when the screen is destroyed.
        CompressUtil.clearFile();
        BusProvider.getInstance().unregister(this);
        MyBusProvide.getInstance().unregister(this);
        if (mKeyboardUtil != null) {
            mKeyboardUtil.removeGlobalOnLayoutListener(this);
        }
        // Task and timer are cancelled only when set and then cleared, so a repeated destroy does
        // nothing further.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //加载本地保存的文件消息
    private void initFileLocalMsg() {
        // Every saved file record for this user and peer pair is turned into a message with isSend
        // set to true and added to the list.
        for (IMFileDataBean fileDataBean : IMFileDataRealmOperation.getInstance()
                .getCurrentConFiles("" + currentUid, "" + peerUid)) {
            handleLocalFileMsg(fileDataBean, true);
        }
    }

    private void initBundle() {
        getIntent().getExtras();
        // Single chat is chosen when either a peer uid or a peer name was supplied; with neither,
        // the screen opens the group conversation.
        mIsSingle = peerUid != 0 || !Tools.isEmpty(peerUserName);
        currentUid = IMSPManager.getLong("currentUid");
        // A logged-in uid and an open conversation database are both required; otherwise a toast
        // is shown and the screen closes.
        if (currentUid != 0 && ConversationDB.getInstance().getDb() != null) {
            initMyUserInfo();
            if (mIsSingle) {
                if (peerUid == 0 && Tools.isEmpty(peerUserName)) {
                    finish();
                    return;
                }
                initPeeUserInfo(peerUid != 0);
            } else {
                // The group branch uses a fixed title and also requests the user's existing
                // comments and the welcome menus.
                mTitle = "在线客服";
                initGroupData();
                presenter.getCurrentUserComment();
                presenter.getWelcomeInfo();
            }
            return;
        }
        JiujiToast.showToast("im 初始化失败，请重试");
        finish();
    }

    //isByUid为true时按uid查找对方信息，否则按用户名查找
    private void initPeeUserInfo(boolean isByUid) {
        // Looks up by uid when one was supplied and by username otherwise, passing 0 or an empty
        // string for the unused key.
        peerUserInfo = IMUserInfoRealmOperation.getInstance()
                .getOneByUidOrUserName(isByUid ? peerUid : 0L, isByUid ? "" : peerUserName);
        if (peerUserInfo != null) {
            updateUserInfo();
            initData();
        } else {
            // With a uid the conversation can open at once, and the server reply calls initData
            // again through getUserInfoSucc; with only a name, opening waits for the reply, and a
            // failed name lookup closes the screen.
            if (isByUid) {
                initData();
            }
            presenter.getIMUserInfo(isByUid ? "" : peerUserName, isByUid ? "" + peerUid : "", isByUid, false);
        }
    }

    private void initMyUserInfo() {
        // myUserInfo stays null until the server reply reaches getUserInfoSucc with isMine true.
        myUserInfo = IMUserInfoRealmOperation.getInstance().getOneByUidOrUserName(currentUid, "");
        if (myUserInfo == null) {
            presenter.getIMUserInfo("", "" + currentUid, false, true);
        }
    }

    public IMUserInfo getPeerUserInfo() {
        return peerUserInfo;
    }

    public IMUserInfo getMyUserInfo() {
        return myUserInfo;
    }

    public void onRefresh(boolean isToBottom) {
        // Earlier messages come from the local store first; the server is asked only when the
        // local store has nothing more.
        if (loadEarlierData() > 0) {
            mChatAdapter.removeLoadEarlierItem();
            notifyAdapter();
        } else {
            // The list holds the newest message at index 0, so the last element is the oldest; its
            // timestamp anchors a request for the next 20 older messages, and an empty list sends
            // 0.
            long lastTime = mMsgList.size() > 0 ? mMsgList.get(mMsgList.size() - 1).timestamp : 0L;
            // Single chat keys the history request by peer username, group chat by the group id as
            // a string.
            presenter.getHistoryMsg(lastTime, 20, mIsSingle ? peerUserName : "" + groupId, isToBottom);
        }
    }

    private void initGroupData() {
        // A zero group id is filled from the stored login signature JSON; when parsing fails or
        // yields nothing, groupId keeps its current value.
        if (groupId == 0) {
            ImSignature signature;
            try {
                signature = new Gson().fromJson(IMSPManager.getString("imLoginSignature"), ImSignature.class);
            } catch (Exception e) {
                e.printStackTrace();
                signature = null;
            }
            if (signature != null) {
                groupId = signature.getGroupId();
            }
        }
        initData();
    }

    private void initData() {
        if (mIsSingle) {
            if (peerUserInfo != null) {
                // In single chat the uid and username are taken from the resolved profile, so a
                // chat opened by name gains a uid here.
                peerUid = peerUserInfo.getUid();
                peerUserName = peerUserInfo.getUsername();
            }
            messageDB = PeerMessageDB.getInstance();
            // Conversation type 1 is the peer conversation and type 2 the group one; a missing row
            // is created through IMBidHelper.
            conversation = ConversationDB.getInstance().getConversation(peerUid, 1);
            if (conversation == null) {
                conversation = IMBidHelper.getInstance().newPeerConversation(peerUid, 1);
            }
        } else {
            mChatViewHelper.setChatTitle(mTitle);
            messageDB = GroupMessageDB.getInstance();
            conversation = ConversationDB.getInstance().getConversation(groupId, 2);
            if (conversation == null) {
                conversation = IMBidHelper.getInstance().newGroupConversation(groupId);
            }
            presenter.getStaffList();
        }
        // The conversation row id, as a string, keys the saved draft and is handed to the adapter.
        localConvId = "" + conversation.rowid;
        SimpleCommonUtils.initEmoticonsEditText(inputPanel.getEtChat());
        // Messages and the saved draft are loaded before the adapter is built, so the adapter
        // starts on the filled list.
        loadMessageData();
        getAndSetDraft();
        mChatAdapter = new ImChattingListAdapter(this, longClickListener, presenter, localConvId, groupId, mIsSingle);
        mChatViewHelper.setChatListAdapter(mChatAdapter);
        mChatViewHelper.setToBottom(false);
        initView();
        // Local file messages are added only after the adapter exists, so their notifyAdapter
        // calls reach it.
        initFileLocalMsg();
        // An empty local history triggers the first server fetch with scrolling to the bottom.
        if (mMsgList.size() == 0) {
            onRefresh(true);
        }
        keyboardHelper.init(this)
                .bindRootLayout(mChatView)
                .bindRecyclerView(mChatViewHelper.getListView())
                .bindInputPanel(inputPanel)
                .bindExpressionPanel(expressionPanel)
                .bindMorePanel(morePanel)
                .bindBlankPanel((IPanel) mChatView.findViewById(R.id.blank_panel))
                .bindNeedScrollView((RelativeLayout) mChatView.findViewById(R.id.scroll_layout))
                .setKeyboardHeight(IMUIUtils.INSTANCE.getKeyboardHeight(mContext))
                .setOnKeyboardStateListener(new KeyboardHelper.OnKeyboardStateListener() {
                    @Override
                    public void onPanelOpened(PanelType panelType) {
                        // Opening the emoticon or more panel scrolls the list so the newest
                        // message stays visible.
                        mChatViewHelper.setToBottom(false);
                    }

                    @Override
                    public void onKeyboardClosed() {

                    }

                    @Override
                    public void onKeyboardOpened(int keyboardHeight) {

                    }

                    @Override
                    public void onPanelClosed() {

                    }
                });
        // Posted so the scroll measurement runs after the list has been laid out and item views
        // exist.
        mChatView.post(() -> getLastItemToBottom());
    }

    private void initView() {
        initEmoticonsKeyBoardBar();
        initListView();
        inputPanel.getEtChat().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入时每隔2秒以上通知对方正在输入
                if (s.length() > 0 && (System.currentTimeMillis() - mLastSendRtMsgTime) / 1000 > 2) {
                    // Elapsed time is compared in whole seconds after integer division, so at
                    // least 3000 ms must pass: 2999 ms gives 2 and sends nothing, 3000 ms gives 3
                    // and sends; an empty field never sends.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "input");
                    jsonObject.put("args", "正在输入...");
                    sendRTMessage(jsonObject.toJSONString());
                    Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "发送RT消息：input");
                    mLastSendRtMsgTime = System.currentTimeMillis();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private void initEmoticonsKeyBoardBar() {
        // Taps in the emoticon panel come back to onEmoticonClick through the listener passed
        // here.
        expressionPanel.setAdapter(SimpleCommonUtils.getCommonAdapter(this, this));
        ArrayList<AppBean> appBeans = new ArrayList<>();
        // These labels are matched literally in onAppClick; renaming one here needs the same
        // change there, or its tap does nothing.
        appBeans.add(new AppBean(R.drawable.im_message_chat_photo_selector, "图片"));
        appBeans.add(new AppBean(R.drawable.im_message_chat_camera_selector, "相机"));
        appBeans.add(new AppBean(R.mipmap.icon_chat_video, "短视频"));
        appBeans.add(new AppBean(R.mipmap.chat_feedback_normal, "问题反馈"));
        morePanel.setAdapter(this, appBeans, this);
        // The send button sends whatever is in the input field; sendTextMsg refuses blank text.
        inputPanel.getBtnSend().setOnClickListener(v -> sendTextMsg(inputPanel.getEtChat().getText().toString()));
        // Finished recordings arrive in recordFinish, and the recording dialog's show and dismiss
        // events arrive in recordDialogShowAndDismiss.
        inputPanel.getBtnVoice().setRecordFinishListener(this);
        inputPanel.getVoiceOrText().setOnClickListener(v -> changeToVoice(v));
    }

    //切换语音和文字输入
    private void changeToVoice(View view) {
        if (view.getId() == R.id.btn_voice_or_text) {
            closePicHintView();
            // Switching from text to voice first needs the record-audio permission, and a denial
            // leaves text mode on; switching back to text needs no permission.
            if (inputPanel.isText()) {
                new RxPermissions(this).request("android.permission.RECORD_AUDIO").subscribe(granted -> {
                    if (granted) {
                        inputPanel.setVoiceText();
                    }
                });
            } else {
                inputPanel.setVoiceText();
            }
        }
    }

    private void sendTextMsg(String content) {
        // Whitespace-only input such as "   " is refused with a toast and left in the field.
        if (content.trim().isEmpty()) {
            BidToastUtils.longToast(mContext, "不能发送空白消息");
            return;
        }
        // The message is built, handed to the send path and then inserted at the top; the field is
        // cleared only after that.
        addMsgToList(sendMessageContent(IMMyMessageHelper.createTextMessage(this, new EBText(content), peerUserInfo, myUserInfo, groupId)));
        inputPanel.getEtChat().setText("");
    }

    private void initListView() {
        // On finger lift the keyboard and panels collapse; returning false lets the list still
        // handle the scroll gesture.
        mChatViewHelper.getListView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardHelper.reset();
                closePicHintView();
            }
            return false;
        });
        mChatViewHelper.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "lvChat滑动监听onScrolled->dx-dy:" + dx + "-" + dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItemPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "lvChat:LastVisibleItemPosition" + lastVisibleItemPosition);
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "lvChat:ItemCount" + mChatAdapter.getItemCount());
                //向上滑到最早一条时加载更早的消息
                if (mChatAdapter != null && !mChatAdapter.isLoadEarliering && dy < 0) {
                    if (lastVisibleItemPosition + 1 == mChatAdapter.getItemCount()) {
                        mChatAdapter.addLoadEarlierItem();
                        mChatView.postDelayed(() -> onRefresh(false), 1000);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an open long-press bubble, so it does not stay
                // attached to a row that has moved.
                if (bubbleWindow != null) {
                    bubbleWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Panels close, voice playback stops and the draft is saved whenever the screen leaves the
        // foreground.
        keyboardHelper.reset();
        // The adapter exists only after initData, which can still be waiting for the peer profile.
        if (mChatAdapter != null) {
            mChatAdapter.getItemController().stopMediaPlayer();
        }
        checkAndSaveDraft();
    }

    //保存当前会话的草稿
    private void checkAndSaveDraft() {
        String draft = inputPanel.getEtChat().getText().toString();
        if (draft == null) {
            draft = "";
        }
        // The whole draft map is read, changed and written back; an empty field stores "" and
        // replaces any earlier draft for this conversation.
        Map<String, String> draftMap = IMSPManager.getMap("draftForConv");
        if (draftMap == null) {
            draftMap = new HashMap<>();
        }
        draftMap.put(localConvId, draft);
        IMSPManager.putMap("draftForConv", draftMap);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The "isChat_run" flag is false while the screen is stopped and set true again in
        // onResume.
        ACache.get(mContext).put("isChat_run", false);
        if (conversation != null) {
            // The unread count is reset and a bus event with action 10051 carrying the
            // conversation is posted; both are skipped when no conversation was created.
            ConversationDB.getInstance().setNewCount(conversation.rowid, 0);
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(10051);
            busEvent.setObject(conversation);
            BusProvider.getInstance().post(busEvent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts the service to process unread and recall status.
        IMChatService.startService(mContext, IMChatService.Control.DEAL_MSG_UNREAD_STATUS_AND_RECALL_STATS);
        ACache.get(mContext).put("isChat_run", true);
    }

    //消息监听
    @Subscribe
    public void onPostEvent(BusEvent event) {
        // Action 110050 closes the screen; 10058 refreshes read state and 10063 refreshes message
        // status from the store for entries still at 0, then redraws; any other action is ignored.
        switch (event.getAction()) {
            case 110050:
                finish();
                break;
            case 10058:
                for (IMessage message : mMsgList) {
                    if (message.readStats == 0) {
                        message.readStats = messageDB.getUnReadStatus(message);
                    }
                }
                notifyAdapter();
                break;
            case 10063:
                for (IMessage message : mMsgList) {
                    if (message.msgStats == 0) {
                        message.msgStats = messageDB.getMsgStatus(message);
                    }
                }
                notifyAdapter();
                break;
        }
    }

    // 打开相机
    private void openCamera() {
        // The camera permission is requested only when it is missing; a denial shows a long toast
        // and the camera stays closed.
        if (!Tools.checkoutPermissions(mContext, new String[]{"android.permission.CAMERA"})) {
            RxPermissions permissions = new RxPermissions(this);
            permissions.request("android.permission.CAMERA").subscribe(aBoolean -> {
                if (aBoolean) {
                    PickImageUtil.startCamera(ImChatActivity.this);
                } else {
                    BidToastUtils.longToast(mContext, "未能开启摄像头存权限，开启后可直接进行拍摄，现在去开启吧");
                }
            });
        } else {
            PickImageUtil.startCamera(this);
        }
    }

    @Override
    public void getUserInfoFail(String error, boolean isByUid, boolean isMine) {
        BidToastUtils.shortToast(mContext, error);
        // The screen closes only when the peer lookup by username failed, since that path never
        // opened a conversation; failures for the own profile or a uid lookup just show the toast.
        if (!isMine && !isByUid) {
            finish();
        }
    }

    @Override
    public void getUserInfoSucc(IMUserInfo userInfo, boolean isByUid, boolean isMine) {
        // The own profile is only stored; a peer profile also sets the title and runs initData.
        if (isMine) {
            myUserInfo = userInfo;
        } else {
            peerUserInfo = userInfo;
            updateUserInfo();
            initData();
        }
    }

    private void updateUserInfo() {
        // The title shows the nickname, or the username when the nickname is empty.
        mTitle = !Tools.isEmpty(peerUserInfo.getNickname()) ? peerUserInfo.getNickname() : peerUserInfo.getUsername();
        mChatViewHelper.setChatTitle("" + mTitle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void getOrderOrProductSucc() {
        notifyAdapter();
        if (isFirstgetOrder) {
            mChatViewHelper.setToBottom(false);
            isFirstgetOrder = false;
        }

    }

    @Override
    public void getWelcomeInfoSucc(IMWelcomeInfoBean imWelcomeInfoBean) {
        showBottonMenu(imWelcomeInfoBean);
    }

    @Override
    public void getWelcomeInfoFail(String error) {

    }

    @Override
    public void getHistorySucc(List<IMMyMessage> imMessages, boolean isToBottom) {
        // The loading row is removed in both branches; an empty reply adds nothing, so scrolling
        // up can request again.
        if (imMessages.size() > 0) {
            addServiceMsgListToList(imMessages);
            mChatAdapter.removeLoadEarlierItem();
        } else {
            mChatAdapter.removeLoadEarlierItem();
        }
        // Only the first fetch scrolls to the bottom; pull-to-load requests pass false so the view
        // stays where the user is.
        if (isToBottom) {
            mChatViewHelper.setToBottom(false);
        }
    }

    @Override
    public void getHistoryFail(String error) {
        mChatAdapter.removeLoadEarlierItem();
    }

    @Override
    public void getStaffListSucc() {
        notifyAdapter();
    }

    @Override
    public void deleteKefuHistorySucc(String msg) {
        BidToastUtils.shortToast(mContext, msg);
        // Clears the local store for the peer uid or the group id, then reloads the list from the
        // now-empty store.
        messageDB.clearConversation(mIsSingle ? peerUid : groupId);
        loadMessageData();
        notifyAdapter();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling and then returnBtn, which also hides the keyboard and
        // finishes.
        super.onBackPressed();
        returnBtn();
    }

    private void returnBtn() {
        dismissSoftInput();
        finish();
    }

    private void dismissSoftInput() {
        if (mShowSoftInput) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(inputPanel.getEtChat().getWindowToken(), 0);
                mShowSoftInput = false;
            }
            try {
                // Blocks the calling thread for 200 ms after hiding the keyboard, before the
                // screen finishes.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        BidCustomMsgDialog.showToastWithDilaog(mContext, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the camera image handled by PickImageUtil; request 101 is a video from
        // IMCameraActivity, used only when the result code is also 101, with the cover path, video
        // path, duration and isUri read from the extras.
        switch (requestCode) {
            case 100:
                Uri uri = PickImageUtil.handleResult(requestCode, resultCode, data);
                if (uri != null) {
                    compressFile(false, uri);
                }
                break;
            case 101:
                if (resultCode == 101) {
                    newSendVideo(data.getStringExtra("imagePath"), data.getStringExtra("videoPath"), data.getIntExtra("duration", 0), data.getBooleanExtra("isUri", false));
                }
                break;
        }
    }

    public void compressFile(boolean isCheckBox, Uri uri) {
        CompressUtil compressUtil = new CompressUtil(mContext);
        // needCompress gets the inverse of isCheckBox, so a false flag compresses; a success sends
        // the compressed image.
        compressUtil.withUri(uri).needCompress(!isCheckBox).setProcessListener(new ProcessListener() {
            @Override
            public void success(List<Uri> uris) {

            }

            @Override
            public void success(Uri uri) {
                if (uri != null) {
                    newSendImage(uri, true);
                }
            }

            @Override
            public void error(String error) {
                // On compression error the toast is shown and the original uri is sent
                // uncompressed, so the image still goes out.
                BidToastUtils.shortToast(mContext, error);
                newSendImage(uri, true);
            }
        }).excute();
    }

    private void newSendImage(Uri data, boolean isPotho) {
        // The record uses the current time in milliseconds as its first value, file type 0, and
        // the uri string as its path, and is marked as a uri.
        IMFileDataBean fileDataBean = new IMFileDataBean(new Date().getTime(), data.toString(), currentUid + "", peerUid + "", 0, 0L, 0, "", 0);
        fileDataBean.setUri(true);
        // The bubble is shown only when the record is stored, while the upload starts either way.
        if (IMFileDataRealmOperation.getInstance().insertOrUpdate(fileDataBean)) {
            handleLocalFileMsg(fileDataBean, false);
        }
        // Camera images (true) wait 1000 ms on the list view before uploading; gallery images
        // upload at once.
        if (isPotho) {
            mChatViewHelper.getListView().postDelayed(() -> {
                presenter.sendImageToService(fileDataBean, peerUserInfo, myUserInfo, groupId);
            }, 1000);
        } else {
            presenter.sendImageToService(fileDataBean, peerUserInfo, myUserInfo, groupId);
        }
    }

    private void newSendVideo(String imagePath, String videoPath, int duration, boolean isUri) {
        // Video records use file type 2 and carry the duration; a content uri needs a cover
        // extracted in the background, while a file path arrives with its cover and is sent
        // directly.
        IMFileDataBean fileDataBean = new IMFileDataBean(new Date().getTime(), videoPath, currentUid + "", peerUid + "", 2, 0L, duration, "", 0);
        if (isUri) {
            mdProgressDialog.show();
            dealVideoUriAndSend(videoPath, fileDataBean);
        } else {
            fileDataBean.setPosterPath(imagePath);
            fileDataBean.setUri(false);
            fileDataBean.setFsize(FileHelper.calculateFileOrDirSize(imagePath));
            if (IMFileDataRealmOperation.getInstance().insertOrUpdate(fileDataBean)) {
                handleLocalFileMsg(fileDataBean, false);
            }
            presenter.sendVideoToService(fileDataBean, peerUserInfo, myUserInfo, groupId);
        }

    }

    /**
     * 解析Uri视频，截取封面后发送
     *
     */
    private void dealVideoUriAndSend(String videoPath, IMFileDataBean fileDataBean) {
        // Runs on the computation scheduler: grabs a frame, writes it to a file named by the
        // current time under the app save path, and emits that path; the result is delivered on
        // the main thread.
        Observable.create(subscriber -> {
            Uri uri = Uri.parse(videoPath);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(mContext, uri);
            Bitmap bitmap = media.getFrameAtTime();
            //以当前时间生成封面文件名称
            File appFilePath = new File(FileUtil.appSavePath());
            boolean isCreate = true;
            if (!appFilePath.exists()) {
                isCreate = appFilePath.mkdirs();
            }
            // The cover is written only when the save directory exists or could be created.
            if (isCreate) {
                File file = new File(appFilePath, new Date().getTime() + JPG);
                FileOutputStream out;
                try {
                    out = new FileOutputStream(file);
                    // A null or recycled frame still leaves an empty cover file whose path is
                    // passed on.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
                    }
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String path = file.getAbsolutePath();
                subscriber.onNext(path);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mdProgressDialog.dismiss();
                        BidToastUtils.shortToast(mContext, e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The spinner closes before copying and compression start, and those run
                        // without it.
                        mdProgressDialog.dismiss();
                        dealVideoPathAndSend(fileDataBean, o.toString(), videoPath);
                    }
                });
    }

    /**
     * 解析视频文件路径，复制并压缩后发送
     *
     * @param imagePath 媒体封面路径
     * @param videoPath 媒体路径
     */
    private void dealVideoPathAndSend(IMFileDataBean fileDataBean, String imagePath, String videoPath) {
        fileDataBean.setPosterPath(imagePath);
        fileDataBean.setUri(true);
        // The size is read through the content uri, because at this point the file path still
        // holds the picked uri.
        fileDataBean.setFsize(FileHelper.getFileSize(mContext, Uri.parse(fileDataBean.getFilePath())));
        if (IMFileDataRealmOperation.getInstance().insertOrUpdate(fileDataBean)) {
            handleLocalFileMsg(fileDataBean, false);
        }
        try {
            // The picked video is copied into the app's movies directory under a timestamped name;
            // only a successful copy moves on to compression, and an exception is logged with
            // nothing sent.
            String newFilePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString()
                    + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
            File newFile = new File(newFilePath);
            if (AndroidQUtils.copyPathToAndroidQ(mContext, Uri.parse(videoPath), newFile)) {
                compressvideo(newFile.getAbsolutePath(), fileDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void compressvideo(String oldPath, IMFileDataBean fileDataBean) {
        // The compressed output gets its own timestamped name in the same directory, so the copy
        // and the compressed file stay separate.
        String newFilePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString()
                + File.separator + "video_compress" + System.currentTimeMillis() + ".mp4";
        VideoCompress.compressVideoLow(oldPath, newFilePath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Logs.Debug("压缩开始");
            }

            @Override
            public void onSuccess() {
                Logs.Debug("压缩成功");
                // After compression the record points at the plain output file and is no longer a
                // uri, then it is uploaded; a failed compression is only logged and the local
                // bubble stays as it is.
                fileDataBean.setUri(false);
                fileDataBean.setFilePath(newFilePath);
                presenter.sendVideoToService(fileDataBean, peerUserInfo, myUserInfo, groupId);
            }

            @Override
            public void onFail() {
                Logs.Debug("压缩失败");
            }

            @Override
            public void onProgress(float percent) {
                Logs.Debug("压缩进度" + percent);
            }
        });

    }

    public void handleLocalFileMsg(IMFileDataBean fileDataBean, boolean isSend) {
        // Shows the file message and then scrolls so the new bubble is visible.
        showLocalFileMsg(fileDataBean, isSend);
        mChatViewHelper.setToBottom(true);
    }

    @Override
    public void handleUploadFail(long msgId) {
        // Marks the file message failed and scrolls to the bottom.
        changeLocalFileState(msgId);
        mChatViewHelper.setToBottom(false);
    }

    @Override
    public void handleSendMsg(Text text, long msgId) {
        setSendMsgs(text, msgId);
        mChatViewHelper.setToBottom(true);
    }

    @Override
    protected IMessage findMessage(long msgLocalID) {
        // Linear search for the first entry with this local id; null when nothing matches.
        for (IMessage message : mMsgList) {
            if (message.msgLocalID == msgLocalID) {
                return message;
            }
        }
        return null;
    }

    @Override
    public void recallMsgSucc(String msg, IMessage iMessage) {
        //改变本地显示
        for (IMessage message : mMsgList) {
            // Only the first entry with the same UUID is marked with msgStats 2.
            if (iMessage.getUUID().equals(message.getUUID())) {
                message.setMsgStats(2);
                break;
            }
        }
        //尝试发送撤回消息给到对方
        StringBuilder mess = new StringBuilder(iMessage.getUUID());
        mess.append(",");
        sendRecallRtMsg(mess);
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMsgSucc(String msg, IMessage iMessage) {
        // Every entry with the same UUID is removed, not just the first, and then time headers are
        // rebuilt.
        Iterator<IMessage> iterator = mMsgList.iterator();
        while (iterator.hasNext()) {
            IMessage next = iterator.next();
            if (iMessage.getUUID().equals(next.getUUID())) {
                iterator.remove();
            }
        }
        dealMsgListAndUpdate();
    }

    // 来自于客户对于客服的客服评价
    @Override
    public void showEvaluateDialog(IMessage message) {
        // The bottom sheet is full screen width and 75% of the screen height, so a 2400 px tall
        // screen gives 1800 px; handEvaluateDta wires the view before it is attached.
        MDCoustomDialog dialog_fail = new MDCoustomDialog(mContext);
        LinearLayout customView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_evaluate, null);
        handEvaluateDta(customView, message, dialog_fail);
        dialog_fail.setCustomView(customView);
        dialog_fail.setDialog_width(getResources().getDisplayMetrics().widthPixels);
        dialog_fail.setDialog_height((int) (getResources().getDisplayMetrics().heightPixels * 0.75f));
        dialog_fail.setGravity(Gravity.BOTTOM);
        dialog_fail.setBackgroundColor(Color.TRANSPARENT);
        dialog_fail.create();
        dialog_fail.show();
    }

    @Override
    public void getCurrentUserCommentSucc(List<IMUserComment> userComments) {
        // A null reply becomes an empty list, so later code can add to it.
        this.userComments = userComments == null ? new ArrayList<>() : userComments;
        notifyAdapter();
    }

    @Override
    public void onConnectState(IMService.ConnectState connectState) {
        // The connection state is only logged here.
        if (connectState == IMService.ConnectState.STATE_CONNECTED) {
            Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "im服务连接成功");

        } else {
            Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "im服务连接失败");
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        // Hidden-keyboard events are ignored; a visible height is always stored, and the helper
        // and input panel update only when it differs, e.g. stored 800 and reported 850 sets 850
        // and resets the panel from 800.
        if (visible) {
            int lastHeight = IMUIUtils.INSTANCE.getKeyboardHeight(mContext);
            Logs.Debug("keyboardHeight->set:" + softKeybardHeight);
            IMUIUtils.INSTANCE.setKeyboardHeight(softKeybardHeight);
            if (lastHeight != softKeybardHeight) {
                keyboardHelper.setKeyboardHeight(softKeybardHeight);
                inputPanel.resetInputPanel(lastHeight);
            }
        }
    }

    @Override
    protected void notifyAdapter() {
        // Null checks cover calls that arrive before initData has created the adapter.
        if (mChatAdapter != null) {
            mChatAdapter.notifyDataSetChanged();
        }
    }

    //底部快捷菜单
    @Override
    protected void showBottonMenu(IMWelcomeInfoBean welcomeInfoBean) {
        // The quick menu appears only for a non-empty menu list; otherwise the close-chat control
        // is hidden.
        if (welcomeInfoBean != null && welcomeInfoBean.getMainMenus() != null && welcomeInfoBean.getMainMenus().size() > 0) {
            inputPanel.showNeedMenu(welcomeInfoBean.getMainMenus(), menu -> {
                // A "msg" entry sends its text as a robot message and a "jump" entry routes to its
                // url; other types do nothing.
                if ("msg".equals(menu.getType())) {
                    addMsgToList(sendMessageContent(IMMyMessageHelper.createTextMessage(mContext,
                            new EBRebot(menu.getId(), menu.getText(), 1), peerUserInfo, myUserInfo, groupId)));
                } else if ("jump".equals(menu.getType())) {
                    new MDRouters.Builder().build(menu.getMurl()).create(mContext).go();
                }
            });
        } else {
            inputPanel.hideCloseChat();
        }
    }

    @Override
    public void onAppClick(AppBean appBean) {
        // Entries are told apart by their label; picked pictures, up to 9, are each sent without
        // the camera delay.
        if ("图片".equals(appBean.getFuncName())) {
            BidTools.openSelectPic(this, null, 9, false, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (LocalMedia media : result) {
                        newSendImage(Uri.parse(media.getPath()), false);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if ("相机".equals(appBean.getFuncName())) {
            // The camera entry asks for four permissions at once; a denial calls
            // UITools.showServiceDialog, and a grant opens the camera through openCamera, which
            // checks the camera permission again.
            new RxPermissions(mContext)
                    .request("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(granted -> {
                        if (granted) {
                            openCamera();
                        } else {
                            UITools.showServiceDialog(mContext, 16789509);
                        }
                    });
        } else if ("短视频".equals(appBean.getFuncName())) {
            checkPermissionsAndOpenShortVideo();
        } else if ("问题反馈".equals(appBean.getFuncName())) {
            // The feedback entry opens its route with needJump set to false.
            Bundle bundle = new Bundle();
            bundle.putBoolean("needJump", false);
            new MDRouters.Builder().build("https://m.shop.example/app/feedback").bind(bundle).create(mContext).go();
        }
    }

    private void checkPermissionsAndOpenShortVideo() {
        // The same four permissions are asked before IMCameraActivity starts with request code
        // 101; a denial does nothing.
        new RxPermissions(mContext)
                .request("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(mContext, IMCameraActivity.class), 101);
                    }
                });
    }

    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
        // The delete key removes from the input field; a null item or a big-image emoticon is
        // ignored, and emoji or emoticon text is inserted at the cursor unless it is empty.
        if (isDelBtn) {
            SimpleCommonUtils.delClick(inputPanel.getEtChat());
        } else {
            if (o == null) {
                return;
            }
            if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                //大图表情不处理
            } else {
                String content = null;
                if (o instanceof EmojiBean) {
                    content = ((EmojiBean) o).emoji;
                } else if (o instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) o).getContent();
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                int index = inputPanel.getEtChat().getSelectionStart();
                inputPanel.getEtChat().getText().insert(index, content);
            }
        }
    }

    @Override
    public void recordFinish(File audioFile, int duration) {
        // Voice records use file type 1 with the file length as size and the recorded duration;
        // upload goes through the adapter's presenter even when storing fails.
        IMFileDataBean fileDataBean = new IMFileDataBean(new Date().getTime(), audioFile.getAbsolutePath(), currentUid + "", peerUid + "", 1, audioFile.length(), duration, "", 0);
        if (IMFileDataRealmOperation.getInstance().insertOrUpdate(fileDataBean)) {
            handleLocalFileMsg(fileDataBean, false);
        }
        mChatAdapter.getPresenter().sendVoiceToService(fileDataBean, getPeerUserInfo(), getMyUserInfo(), groupId);
    }

    @Override
    public void recordDialogShowAndDismiss(boolean isShow, Dialog dialog) {
        // The status bar styling follows the recording dialog while it is shown and is released
        // when it closes.
        if (isShow) {
            ImmersionBar.with(this, dialog).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.destroy(this, dialog);
        }
    }

    @Override
    protected IMessage newOutMessage() {
        IMessage message = new IMessage();
        message.sender = currentUid;
        // The receiver is the peer uid in single chat and the group id otherwise.
        message.receiver = mIsSingle ? peerUid : groupId;
        return message;
    }

    public void showLocalFileMsg(IMFileDataBean fileDataBean, boolean isSend) {
        // The file message goes to the top of the list, and its timestamp is written back into the
        // stored file record.
        IMessage message = IMMyMessageHelper.fillMessage(mContext, fileDataBean, isSend, peerUserInfo, myUserInfo, groupId);
        mMsgList.add(0, message);
        IMFileDataRealmOperation.getInstance().updateCreateTime(fileDataBean.getId(), message.timestamp);
        notifyAdapter();
    }

    //把对应的本地文件消息标记为发送失败
    public void changeLocalFileState(long msgId) {
        // The first entry whose timestamp equals msgId is replaced in place by a failed copy; no
        // match changes nothing.
        int index = -1;
        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgId == mMsgList.get(i).timestamp) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            IMessage message = IMMyMessageHelper.setMsgSendFail(mMsgList.get(index));
            mMsgList.remove(index);
            mMsgList.add(index, message);
            notifyAdapter();
        }
    }

    //合并服务端历史消息，按uuid去重后写入本地数据库
    public void addServiceMsgListToList(List<IMMyMessage> imMessages) {
        if (imMessages != null && imMessages.size() > 0) {
            List<IMessage> newMessages = new ArrayList<>();
            // Messages whose UUID is already present are skipped, and adding each new UUID also
            // drops repeats within the batch; messages with an empty UUID are always added, so A,
            // A, "" adds the first A and the empty one.
            HashSet<String> uuidSet = getUUIDSet();
            for (IMMyMessage imMessage : imMessages) {
                if (!TextUtils.isEmpty(imMessage.getMsg_uuid()) && uuidSet.contains(imMessage.getMsg_uuid())) {
                    continue;
                }
                // Server history is older, so it is appended at the end rather than inserted at
                // the top.
                IMessage message = IMMyMessageHelper.fillMessage(imMessage, myUserInfo.getUid());
                mMsgList.add(message);
                newMessages.add(message);
                if (!TextUtils.isEmpty(imMessage.getMsg_uuid())) {
                    uuidSet.add(imMessage.getMsg_uuid());
                }
            }
            // Time headers are rebuilt before the new messages are written to the store.
            dealMsgListAndUpdate();
            // Only the new, non-duplicate messages are stored. In single chat they are stored
            // under peerUid.
            if (messageDB instanceof PeerMessageDB) {
                ((PeerMessageDB) messageDB).insertMessages(newMessages, peerUid);
            } else {
                // For the group store the insert result is only logged.
                Logs.Debug("" + ((GroupMessageDB) messageDB).insertMessages(newMessages));
            }
        }
    }

    //用发送结果替换对应的本地消息，找不到时插入到最前
    public void setSendMsgs(Text text, long msgId) {
        // The local entry is matched by a timestamp equal to msgId; the first match is replaced in
        // place, otherwise the sent message goes to the top.
        int index = -1;
        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgId == mMsgList.get(i).timestamp) {
                index = i;
                break;
            }
        }
        IMessage message = sendMessageContent(text);
        // When sendMessageContent yields null, the list is left unchanged.
        if (message != null) {
            if (index != -1) {
                mMsgList.remove(index);
                mMsgList.add(index, message);
            } else {
                mMsgList.add(0, message);
            }
            dealMsgListAndUpdate();
        }
    }

    @Override
    public void addMsgToList(IMessage message) {
        // When checkAddTimeBase returns true an extra row is announced at position 0 before the
        // message itself is inserted.
        if (checkAddTimeBase(message)) {
            mChatAdapter.notifyItemInserted(0);
        }
        mMsgList.add(0, message);
        mChatAdapter.notifyItemInserted(0);
        mChatViewHelper.setToBottom(true);
        // Time headers for the whole list are rebuilt 500 ms after the insert.
        mChatView.postDelayed(() -> dealMsgListAndUpdate(), 500);
    }

    public void dealMsgListAndUpdate() {
        // Time headers are rebuilt and the list redrawn; the scroll measurement runs 200 ms later,
        // once the new layout exists.
        resetMessageTimeBase(mMsgList);
        notifyAdapter();
        mChatView.postDelayed(() -> getLastItemToBottom(), 200);
    }

    //根据最新一条消息与列表底部的距离调整键盘弹出时的滚动高度
    public void getLastItemToBottom() {
        if (mMsgList.size() > 0) {
            // The first visible position is the index-0 side of the list, where the newest message
            // sits.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mChatViewHelper.getListView().getLayoutManager();
            View firstItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            if (firstItem != null) {
                Logs.Debug("getLastItemToBottom:mChatView.getListView().getBottom()->"
                        + mChatViewHelper.getListView().getBottom() + "  firstItem.getBottom()->" + firstItem.getBottom());
                // The gap is the list bottom minus that item's bottom, e.g. 1800 - 1200 = 600; a
                // negative gap is sent to the scroll body as 0, but the raw value is kept for the
                // comparison and the animator.
                int scrollHeight = mChatViewHelper.getListView().getBottom() - firstItem.getBottom();
                Logs.Debug("getLastItemToBottom:scrollHeight->" + scrollHeight);
                keyboardHelper.setScrollBodyLayout(true, scrollHeight > 0 ? scrollHeight : 0);
                // The input panel animation is recalculated only when the gap differs from the
                // previous measurement.
                if (keyboardLastScrollHeight != scrollHeight) {
                    inputPanel.reDealAnimator(scrollHeight);
                }
                keyboardLastScrollHeight = scrollHeight;
            }
        }
    }

    @Override
    protected void checkAndCreateConversation() {

    }

    @Override
    protected void getOrderInfo(String orderId) {

    }

    @Override
    protected void getProductInfo(String productId, String type) {

    }

    @Override
    public void onPeerSecretMessage(IMMessage msg) {

    }
}
