/*
 * Binds chat messages to view holders for the chat screen. It reads the message list straight from
 * ImChatActivity on every call instead of keeping a copy, so the adapter has to be notified after
 * the activity changes that list. bindViewHolder fills the avatar and sender name, then hands each
 * holder to ImChatItemController according to the holder type. The adapter also marks the last
 * list item for the load-earlier state and runs the resend flow: messages with a file id are
 * uploaded again through the presenter, and the others are resent by the activity.
 */
package com.ch999.imbid.adapter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.torvinor.bauhinia.adapter.ImChattingListBaseAdapter;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.Text;
import com.ch999.commonUI.UITools;
import com.ch999.im.imui.viewholder.AIMsgViewHolder;
import com.ch999.im.imui.viewholder.EvaluateViewHolder;
import com.ch999.im.imui.viewholder.ImViewHolder;
import com.ch999.im.imui.viewholder.ImageViewHolder;
import com.ch999.im.imui.viewholder.NoticationViewHolder;
import com.ch999.im.imui.viewholder.RecallMsgViewHolder;
import com.ch999.im.imui.viewholder.TextViewHolder;
import com.ch999.im.imui.viewholder.TimeBaseViewHolder;
import com.ch999.im.imui.viewholder.VideoViewHolder;
import com.ch999.im.imui.viewholder.VoiceViewHolder;
import com.ch999.imbid.R;
import com.ch999.imbid.activity.ImChatActivity;
import com.ch999.imbid.controller.ImChatItemController;
import com.ch999.imbid.presenter.IMConversationPresenter;
import com.ch999.imbid.realm.object.IMStaffInfo;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.ch999.imbid.realm.operation.IMFileDataRealmOperation;
import com.ch999.imbid.realm.operation.IMStaffInfoRealmOperation;
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.Calendar;
import java.util.List;

public class ImChattingListAdapter extends ImChattingListBaseAdapter{

    /**
     * Owns the message list and both user records; every list read below goes through it.
     */
    private ImChatActivity mActivity;
    /**
     * True from addLoadEarlierItem until removeLoadEarlierItem, and public so callers can read it
     * directly.
     */
    public boolean isLoadEarliering = false;
    private ImChatItemController mController;
    private IMConversationPresenter presenter;
    /**
     * The targetId from the constructor, passed to every presenter upload on resend.
     */
    private long group_id;
    /**
     * When false, sender names and the avatar click are enabled for incoming messages.
     */
    private boolean mIsSingle;

    public ImChattingListAdapter(ImChatActivity context,
                                 ContentLongClickListener longClickListener,
                                 IMConversationPresenter presenter, String targetName,
                                 long targetId, boolean isSingle) {
        super();
        this.mContext = context;
        group_id = targetId;
        this.mActivity = context;
        this.presenter = presenter;
        this.mIsSingle = isSingle;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -30);
        // The screen density from these display metrics is handed to the item controller.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mInflater = LayoutInflater.from(mContext);
        Logs.Debug("jchat->mMsgList:"+(mActivity. getMsgList()));
        // One controller serves every holder, and it also owns the sending animation the resend
        // methods start.
        mController = new ImChatItemController(this, mActivity, dm.density, longClickListener, targetName,"", targetId);
    }

    public ImChatItemController getItemController() {
        return mController;
    }

    @Override
    public List<IMessage> getmMsgList() {
        return mActivity.getMsgList();
    }

    public IMConversationPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void filterMsgChatInvite() {
    }

    @Override
    public int getItemCount() {
        // The size is read live from the activity, so it changes as soon as the activity's list
        // does.
        return mActivity.getMsgList().size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when messages are inserted above.
        return position;
    }

    @Override
    public IMessage getMessage(int position) {
        return mActivity.getMsgList().get(position);
    }
    /**
     * Picks the avatar in priority order: the message's own avatar, then the own user's avatar for
     * outgoing, the peer's avatar for incoming, the default icon for outgoing, a staff record
     * found by the text's from_id for incoming, and else the default. For example, an incoming
     * text with no message avatar, a peer without an avatar and a from_id matching a staff record
     * shows that staff avatar.
     */
    private void handAvatar(IMessage msg, final ImViewHolder holder) {
        if (holder.headIcon != null) {
            if(!Tools.isEmpty(msg.getSenderAvatar())) {
                AsynImageUtil.display(msg.getSenderAvatar(), holder.headIcon);
            } else {
                IMUserInfo fromUser;
                IMUserInfo targetUser;
                fromUser = mActivity.getMyUserInfo();
                targetUser = mActivity.getPeerUserInfo();
                if (msg.isOutgoing && fromUser != null && !Tools.isEmpty(fromUser.getAvatar())) {
                    AsynImageUtil.display(fromUser.getAvatar(), holder.headIcon);
                } else if (!msg.isOutgoing && targetUser != null && !Tools.isEmpty(targetUser.getAvatar())) {
                    AsynImageUtil.display(targetUser.getAvatar(), holder.headIcon);
                } else if (msg.isOutgoing){
                    holder.headIcon.setImageResource(R.mipmap.icon_user_default);
                } else if (Text.checkIsTextAndExtraNotNull(msg) && IMStaffInfoRealmOperation.getInstance().getOneByUserName(Text.parseText(msg).getFrom_id()) != null) {
                    AsynImageUtil.display(IMStaffInfoRealmOperation.getInstance().getOneByUserName(Text.parseText(msg).getFrom_id()).getAvatar(), holder.headIcon);
                } else {
                    holder.headIcon.setImageResource(R.mipmap.icon_user_default);
                }
            }

            // The listener is set again on every bind. For an incoming message in a group chat, it
            // looks up the sender's user record, shows that avatar and routes to myKeFu with the
            // user name; without a record the click does nothing.
            holder.headIcon.setOnClickListener(v -> {
                if(!mIsSingle && !msg.isOutgoing) {
                    IMUserInfo userInfo = IMUserInfoRealmOperation.getInstance().getOneByUidOrUserName(msg.sender, "");
                    if(userInfo != null) {
                        AsynImageUtil.display(userInfo.getAvatar(), holder.headIcon);
                        Bundle bundle = new Bundle();
                        bundle.putString("userName", userInfo.getUsername());
                        new MDRouters.Builder().build("myKeFu").bind(bundle).create(mContext).go();
                    }
                } else if(mIsSingle) {
                    if(!msg.isOutgoing) {

                    } else {

                    }
                }
            });
        }
    }
    /**
     * Only incoming messages in a group chat touch the name view. It uses the message's sender
     * name first, then the staff nickname or, if that is empty, the staff name, and else an empty
     * string. Other cases leave the view's visibility and text as they were.
     */
    private void handNickName(IMessage msg, final ImViewHolder holder) {
        if (holder.displayName != null) {
            if (!mIsSingle && !msg.isOutgoing) {
                holder.displayName.setVisibility(View.VISIBLE);
                if (!Tools.isEmpty(msg.getSenderName())) {
                    holder.displayName.setText(msg.getSenderName());
                } else if (Text.checkIsTextAndExtraNotNull(msg) && IMStaffInfoRealmOperation.getInstance().getOneByUserName(Text.parseText(msg).getFrom_id()) != null){
                    IMStaffInfo staffInfo = IMStaffInfoRealmOperation.getInstance().getOneByUserName(Text.parseText(msg).getFrom_id());
                    holder.displayName.setText(Tools.isEmpty(staffInfo.getNickname()) ? staffInfo.getName() : staffInfo.getNickname());
                } else {
                    holder.displayName.setText("");
                }
            }
        }
    }

    @Override
    protected void itemCheckClick(IMessage msg, int position) {
    }

    /**
     * Flags only the last list item and notifies. An empty list returns early without setting
     * isLoadEarliering.
     */
    public void addLoadEarlierItem() {
        if (mActivity.getMsgList().size() == 0) return;
        mActivity.getMsgList().get(mActivity.getMsgList().size() - 1).isLoadEarlier = true;
        notifyDataSetChanged();
        isLoadEarliering = true;
    }

    public void removeLoadEarlierItem() {
        // Every item is cleared, not just the last, so a mark left on another position after the
        // list changed is removed too.
        for(IMessage msg : mActivity.getMsgList()) {
            msg.isLoadEarlier = false;
        }
        notifyDataSetChanged();
        isLoadEarliering = false;
    }

    /**
     * On confirm, the resend route is picked from the extras type. Messages without text extras,
     * or with any other type, are only dismissed. The holder casts assume the holder matches that
     * type.
     */
    public void showResendDialog(ImViewHolder holder, IMessage msg) {
        UITools.showMsgAndClick(mContext
                , "重发消息"
                , "确定要重发此条消息吗?"
                , "重发"
                , "取消"
                , false, (dialog, which) -> {
                    dialog.dismiss();
                    if (Text.checkIsTextAndExtraNotNull(msg)) {
                        Text.MsgBodyBean.ExtrasBean extras = Text.parserExtras(msg);
                        if ("text".equals(extras.type)) {
                            resendText(holder, msg);
                        } else if ("image".equals(extras.type)) {
                            resendImage((ImageViewHolder) holder, msg);
                        } else if ("voice".equals(extras.type)) {
                            resendVoice((VoiceViewHolder) holder, msg);
                        } else if ("video".equals(extras.type)) {
                            resendVideo((VideoViewHolder) holder, msg);
                        }
                    }
                }
                , (dialog, which) -> {
                    dialog.dismiss();
                }
        );
    }

    /**
     * Swaps the resend button for the spinning sending icon, then sends the same message again
     * through the activity.
     */
    private void resendText(ImViewHolder holder, IMessage msg) {
        holder.resend.setVisibility(View.GONE);
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mController.mSendingAnim);
        mActivity.sendMessage(msg);
    }

    private void resendVoice(VoiceViewHolder holder, IMessage msg) {
        holder.resend.setVisibility(View.GONE);
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mController.mSendingAnim);
        // fid 0 sends the whole message again through the activity. Any other fid loads that file
        // record and uploads it through the presenter with the peer, the own user and group_id.
        if (msg.fid == 0) {
            mActivity.sendMessage(msg);
        } else {
            presenter.sendVoiceToService(IMFileDataRealmOperation.getInstance().getOne(msg.fid), mActivity.getPeerUserInfo(), mActivity.getMyUserInfo(), group_id);
        }
    }

    /**
     * Follows the same flow as voice, but also dims the picture to 75% opacity while sending.
     */
    private void resendVideo(VideoViewHolder holder, IMessage msg) {
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mController.mSendingAnim);
        holder.picture.setAlpha(0.75f);
        holder.resend.setVisibility(View.GONE);
        if (msg.fid == 0) {
            mActivity.sendMessage(msg);
        } else {
            presenter.sendVideoToService(IMFileDataRealmOperation.getInstance().getOne(msg.fid), mActivity.getPeerUserInfo(), mActivity.getMyUserInfo(), group_id);
        }
    }

    private void resendImage(ImageViewHolder holder, IMessage msg) {
                holder.sendingIv.setVisibility(View.VISIBLE);
                holder.sendingIv.startAnimation(mController.mSendingAnim);
                holder.picture.setAlpha(0.75f);
                holder.resend.setVisibility(View.GONE);
                // Images also show the progress text while the upload runs.
                holder.progressTv.setVisibility(View.VISIBLE);
                if (msg.fid == 0) {
                    mActivity.sendMessage(msg);
                } else {
                    presenter.sendImageToService(IMFileDataRealmOperation.getInstance().getOne(msg.fid), mActivity.getPeerUserInfo(), mActivity.getMyUserInfo(), group_id);
                }
    }
    /**
     * Fills the avatar and name first for every holder. Then the type checks run in order, and the
     * first matching holder type decides which controller method draws the content.
     */
    @Override
    protected void bindViewHolder(final IMessage msg, final ImViewHolder holder, final int position) {
        handAvatar(msg, holder);
        handNickName(msg, holder);
                if (holder instanceof TextViewHolder) {
                    mController.handleTextMsg(msg, (TextViewHolder) holder, position);
                } else if (holder instanceof VoiceViewHolder) {
                    mController.handleVoiceMsg(msg, (VoiceViewHolder) holder, position);
                } else if (holder instanceof ImageViewHolder) {
                    mController.handleImgMsg(msg, (ImageViewHolder) holder, position);
                } else if (holder instanceof VideoViewHolder) {
                    mController.handleVideoMsg(msg, (VideoViewHolder) holder, position);
                } else if (holder instanceof NoticationViewHolder) {
                    mController.handleNotificationMsg(msg, (NoticationViewHolder) holder, false);
                } else if (holder instanceof EvaluateViewHolder) {
                    mController.handleEvaluateMsg(msg, (EvaluateViewHolder) holder);
                } else if(holder instanceof AIMsgViewHolder) {
                    mController.handleAIMsg(msg, (AIMsgViewHolder) holder);
                } else if (holder instanceof TimeBaseViewHolder) {
                    mController.handleTimeBaseMsg(msg, (TimeBaseViewHolder) holder);
                } else if(holder instanceof RecallMsgViewHolder) {
                    // Recalled messages use this label unless the text's from_id matches a staff
                    // record, in which case the staff nickname or, if that is empty, the staff
                    // name is used.
                    String name = "客服";
                    if (Text.checkIsTextAndExtraNotNull(msg) && IMStaffInfoRealmOperation.getInstance().getOneByUserName(Text.parseText(msg).getFrom_id()) != null) {
                        IMStaffInfo staffInfo = IMStaffInfoRealmOperation.getInstance().getOneByUserName(Text.parseText(msg).getFrom_id());
                        name = Tools.isEmpty(staffInfo.getNickname()) ? staffInfo.getName() : staffInfo.getNickname();
                    }
                    mController.handleRecallMsg(msg, (RecallMsgViewHolder) holder, name);
                }
    }
}
