/*
 * Static helpers that turn a DialogBean into a message dialog, build coloured and clickable
 * message text, mask phone numbers, and show a centred custom toast or a labelled title. Every
 * DialogBean path branches on isShowCancelBtn: a two-button dialog that gets both listeners, or a
 * one-button dialog that gets only the confirm listener. getDialogBeanSpannable builds the styled
 * body used by the colour-aware variants. Both showDialogBeanMsgDerect overloads route through
 * showDialogBeanMsg, wiring the bean's confirm and cancel links to router navigation. No state is
 * kept between calls.
 */
package com.ch999.bidbase.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.ch999.bidbase.R;
import com.ch999.bidbase.data.DialogBean;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidUiTools {

    /**
     * 显示DialogBean弹窗
     */
    public static void showDialogBeanMsg(final Context context, DialogBean dialogBean,
                                         DialogInterface.OnClickListener btnConfirmListener, DialogInterface.OnClickListener btnCancelListener) {
        // A null bean or an empty message shows nothing, so neither listener can ever fire.
        if (dialogBean == null || Tools.isEmpty(dialogBean.getMessage())) {
            return;
        }
        // The bean is emitted once from an io thread and observed on the main thread, so the
        // dialog is built on the main thread even when the caller is on a background thread.
        Observable.create(new Observable.OnSubscribe<DialogBean>() {//创建数据源
            @Override
            public void call(Subscriber<? super DialogBean> subscriber) {
                subscriber.onNext(dialogBean);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())                    //在io线程中进行初始化操作
                .observeOn(AndroidSchedulers.mainThread())        //在主线程中操作回调
                .subscribe(new Subscriber<DialogBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is shown from onCompleted using the captured bean, so onNext
                        // has nothing to do with the emitted copy.
                        if (dialogBean.isShowCancelBtn()) {
                            BidCustomMsgDialog.showMsgDialogClickTwo(context, dialogBean.getTitle(), dialogBean.getMessage(),
                                    dialogBean.getConfirmBtnText(), dialogBean.getCancelBtnText(), true, btnConfirmListener, btnCancelListener);
                        } else {
                            BidCustomMsgDialog.showMsgDialogClickOne(context, dialogBean.getTitle(), dialogBean.getMessage(),
                                    dialogBean.getConfirmBtnText(), false, btnConfirmListener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DialogBean o) {

                    }
                });
    }
    /**
     setDialogBeanMsgDialog 设置字体颜色样式弹出框，出错时返回原弹窗
     * @param context
     * @param uiData 要设置的弹窗
     * @param textColor 文字颜色
     * @param mLinkColor 链接文字颜色
     * @param btnCancelListener
     * @return
     */
    public static MDCoustomDialog setDialogBeanMsgDialog (final Context context,MDCoustomDialog uiData,DialogBean dialogBean,
                                                final int textColor, final int mLinkColor,int buttonColor,
                                                boolean isBtnIntercept,
                                                DialogInterface.OnClickListener btnConfirmListener, DialogInterface.OnClickListener btnCancelListener) {
        // Returns null rather than uiData when either input is null, so callers must handle a null
        // result.
        if (dialogBean == null || uiData == null) {
            return null;
        }

        MDCoustomDialog dialog=null;
        try {
            // An exception thrown while building the text or configuring the dialog is caught
            // below and uiData is returned unchanged.
            SpannableStringBuilder builder = getDialogBeanSpannable(context, dialogBean, textColor, mLinkColor);
            if (dialogBean.isShowCancelBtn()) {
                dialog= BidCustomMsgDialog.setMsgDialogClickTwo(uiData, dialogBean.getTitle(), builder, dialogBean.getConfirmBtnText(), dialogBean.getCancelBtnText(), buttonColor,false,isBtnIntercept,btnConfirmListener, btnCancelListener);
            } else {
                // The one-button branch passes a fixed false in place of isBtnIntercept, so that
                // flag only takes effect in the two-button form.
                dialog=BidCustomMsgDialog.setMsgDialogClickOne(uiData, dialogBean.getTitle(), builder, dialogBean.getConfirmBtnText(), buttonColor,false,false, btnConfirmListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
            dialog = uiData;
        }
        return dialog;
    }

    /**
     * 显示DialogBean弹窗
     */
    public static Dialog showDialogBeanMsgDialog(final Context context, DialogBean dialogBean,
                                                 DialogInterface.OnClickListener btnConfirmListener, DialogInterface.OnClickListener btnCancelListener) {
        // Unlike showDialogBeanMsg, this runs synchronously on the caller's thread and returns the
        // dialog, or null on empty input.
        if (dialogBean == null || Tools.isEmpty(dialogBean.getMessage())) {
            return null;
        }
        Dialog dialog = null;
        try {
            if (dialogBean.isShowCancelBtn()) {
                dialog=  UITools.showMsgAndClick(context, dialogBean.getTitle(), dialogBean.getMessage(),
                        dialogBean.getConfirmBtnText(), dialogBean.getCancelBtnText(), false, btnConfirmListener, btnCancelListener);
            } else {
                dialog= UITools.showMsgAndClick_one(context, dialogBean.getTitle(), dialogBean.getMessage(),
                        dialogBean.getConfirmBtnText(), false, btnConfirmListener);
            }
        } catch (Exception e) {
            // On failure the exception is only printed and null is returned.
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 显示带文字颜色样式的DialogBean弹窗
     */
    public static MDCoustomDialog showDialogBeanMsgDialog(final Context context, DialogBean dialogBean, final int textColor, final int mLinkColor,
                                                          int buttonColor, boolean isBtnIntercept,
                                                          DialogInterface.OnClickListener btnConfirmListener, DialogInterface.OnClickListener btnCancelListener) {
        // Only a null bean is rejected here, so a bean with an empty message can still show text
        // that comes from its message items.
        if (dialogBean == null) {
            return null;
        }
        MDCoustomDialog dialog = null;
        try {
            SpannableStringBuilder builder = getDialogBeanSpannable(context, dialogBean, textColor, mLinkColor);
            if (dialogBean.isShowCancelBtn()) {
                dialog= BidCustomMsgDialog.showMsgDialogClickTwo(context, dialogBean.getTitle(), builder, dialogBean.getConfirmBtnText(), dialogBean.getCancelBtnText(), buttonColor,false,isBtnIntercept,btnConfirmListener, btnCancelListener);
            } else {
                // The one-button call takes no isBtnIntercept argument, so that flag has no effect
                // when there is no cancel button.
                dialog=BidCustomMsgDialog.showMsgDialogClickOne(context, dialogBean.getTitle(), builder, dialogBean.getConfirmBtnText(), buttonColor,false, btnConfirmListener);
            }

        } catch (Exception e) {
            // Returns null when building or showing the dialog throws.
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 用DialogBean显示弹窗并进行跳转
     * @param context
     * @param msg
     */
    public static void showDialogBeanMsgDerect(Context context, String msg){
        try {
            // msg must be a DialogBean JSON string; a parse error is caught below, and a null bean
            // is rejected by the guard in showDialogBeanMsg.
            DialogBean dialogBean = JSON.parseObject(msg, DialogBean.class);
            // The confirm handler navigates to confirmLink through the router only when the link
            // is non-empty; the cancel handler does the same with cancelLink.
            showDialogBeanMsg(context, dialogBean, (dialog, which) -> {
                if(!Tools.isEmpty(dialogBean.getConfirmLink())){
                    new MDRouters.Builder().build(dialogBean.getConfirmLink()).create(context).go();
                }
            }, (dialog, which) -> {
                if (!Tools.isEmpty(dialogBean.getCancelLink())){
                    new MDRouters.Builder().build(dialogBean.getCancelLink()).create(context).go();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same wiring as the JSON overload but for a bean that has already been built; a null bean
     * returns silently through showDialogBeanMsg's guard.
     */
    public static void showDialogBeanMsgDerect(Context context, DialogBean dialogBean){
        try {
            showDialogBeanMsg(context, dialogBean, (dialog, which) -> {
                if(!Tools.isEmpty(dialogBean.getConfirmLink())){
                    new MDRouters.Builder().build(dialogBean.getConfirmLink()).create(context).go();
                }
            }, (dialog, which) -> {
                if (!Tools.isEmpty(dialogBean.getCancelLink())){
                    new MDRouters.Builder().build(dialogBean.getCancelLink()).create(context).go();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 修改文字颜色
     */
    public static SpannableString changeTextColor(String str,int color,int start,int end) {
        // start and end are char indexes into str, with end exclusive; indexes outside the string
        // make setSpan throw.
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spanString.setSpan(span,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     *  修改文字大小
     */
    public static SpannableString changeTextSize(String str, int textSize, int start, int end) {
        SpannableString spanString = new SpannableString(str);
        // The true argument means textSize is read as dip, not raw pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize,true);
        spanString.setSpan(span,start,end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }
    public static String changPhoneNumber(String phone){
        StringBuilder sb =new StringBuilder();
        // Only input longer than 10 chars is masked: "13812345678" becomes "138" + "****" + "5678"
        // = "138****5678". Characters after index 11 are dropped, and shorter input returns "".
        if(phone.length()>10){
              sb.append(phone.substring(0,3));
            String a = phone.substring(3,7);
             // Replacing the segment with itself always yields exactly four asterisks, whatever
             // the digits were.
             a = a.replace(a,"****");
            sb.append(a);
            sb.append(phone.substring(7,11));

            return  sb.toString();
        }else {
            return "";
        }
    }

    /**
     * With no message items, the plain message is coloured textColor over its full length.
     * Otherwise items are appended in order, and each span starts at the builder length taken
     * before the append. For items "Agree " (no link) and "terms" (linked), 0..6 gets textColor
     * and 6..11 gets a click span plus mLinkColor.
     */
    public static SpannableStringBuilder getDialogBeanSpannable(final Context context, DialogBean dialogBean, final int textColor, final int mLinkColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (dialogBean.getMessageItems() == null || dialogBean.getMessageItems().size() <= 0) {
            builder.append(dialogBean.getMessage());
            builder.setSpan(new ForegroundColorSpan(textColor), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            for (DialogBean.MessageItemsBean item : dialogBean.getMessageItems()) {
                int start = builder.length();
                builder.append(item.getMessage());
                if (Tools.isEmpty(item.getLink())) {
                    builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse(item.getLink());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK is required because context may not be an Activity; without
                            // it, startActivity from a non-Activity context throws.
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(it);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The super call applies the default link styling, and the underline
                            // is then switched off while the link colour comes from the separate
                            // ForegroundColorSpan.
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);//去除超链接的下划 线
                        }
                    };
                    builder.setSpan(clickableSpan, start, start + item.getMessage().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(mLinkColor), start, start + item.getMessage().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    public static void showCustomToast(Context context, String msg) {
        // A null or empty msg shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        @SuppressLint("InflateParams")
        View layout = LayoutInflater.from(context).inflate(
                R.layout.bid_layout_toast_success, null);
        TextView textView = layout.findViewById(R.id.tv_toast_success);
        textView.setText(msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 弹出dialog提示信息，有标题 ,只有"知道了" 按钮
     * @param context
     * @param msg
     */
    public static void showMsg(Context context, String msg) {
        // Shows nothing unless context is a live Activity, which avoids showing a dialog on a
        // destroyed window.
        if (Tools.isEmpty(msg) || !(context instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }
        BidCustomMsgDialog.showMsgDialogClickOne(context, "提示", msg, "知道了", false,null);
    }

    /**
     * 拍品标题前增加tag标签
     */
    public static void textViewAddLabel(CharSequence label, CharSequence suffixText, TextView textView) {
        // The label text is drawn with this span's background and text colour, while suffixText is
        // appended with no span.
        StrokeBackgroundSpan span = new StrokeBackgroundSpan(Utils.getApp(),
                12,
                4,
                3,
                2,
                Color.WHITE,
                0,
                2,
                24);

        span.setGradient(Color.parseColor("#484848"), Color.parseColor("#242424"));
        span.setTextColor(Color.parseColor("#FFD28C"));
        // A null label becomes an empty string, so only suffixText is shown.
        label = label==null?"":label;
        // create() applies the built text directly to textView.
        SpanUtils.with(textView)
                .append(label)
                .setSpans(span)
                .append(suffixText)
                .setSpans()
                .create();
    }
}
