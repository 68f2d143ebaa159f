/*
 * Holds every gallery setting as a public mutable field with a default, filled by
 * ImageGalleryBuild and passed whole to the ImageGalleryView constructor. Nothing here validates
 * or copies values; callers write the fields directly. ImageGalleryBuild's constructor overwrites
 * several defaults: the index background and the close button's drawable, size and paddings. The
 * values written here for those fields therefore only apply when a ViewOptions is created some
 * other way.
 */
package com.ch999.myimagegallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewOptions {
    /**
     * 需要添加view的容器
     */
    public ViewGroup decorView;
    /**
     * activity 页面
     */
    public Activity mActivity;
    /**
     * 应用程序的全局环境
     */
    public Context context;
    /**
     * 是否单张view(且为单张中的单张放大图)
     */
    public boolean isView = false;
    /**
     * 最大，中间，最小放大倍数
     */
    public float mMaxScale = 5.0F, mMidScale = 3.0F, mMinScale = 1.0F;
    /**
     * 正在加载默认背景色
     */
    public int backgroundId = -1;
    /**
     * 默认视图选择
     */
    public int index = 0;
    /**
     * 当前位置提示文字大小
     */
    public int indexTextSize = 16;
    /**
     * 当前位置提示文字颜色
     */
    public int indexTextColor = -1;
    /**
     * 当前位置提示文字选中颜色
     */
    public int indexTextSelectColor = -1;
    /**
     * 当前位置提示文字背景选中样式
     */
    public Drawable indexTextBackground;
    /**
     * 是否显示右上角当前位置提示文字
     */
    public int indexVisibility = View.VISIBLE;
    /**
     * 当前位置提示文字所在的位置
     */
    public int indexTextGravity = 0;
    /**
     * 当前位置提示文字距离左边间距
     */
    public int indexTextMarginLeft = 0;
    /**
     * 当前位置提示文字距离顶部距离
     */
    public int indexTextMarginTop = 0;
    /**
     * 当前位置提示文字距离右边距离
     */
    public int indexTextMarginRight = 0;
    /**
     * 当前位置提示文字距离底部距离
     */
    public int indexTextMarginBottom = 0;
    /**
     * 关闭图片的功能按钮背景图片
     */
    public Drawable closeImgDrawable;
    /**
     * 关闭图片功能按钮的宽度
     */
    public int closeImgWidth = 0;
    /**
     * 关闭图片功能按钮的高度
     */
    public int closeImgHeight = 0;
    /**
     * 关闭图片功能按钮的左边间距
     */
    public int closeImgPaddingLeft = 0;
    /**
     * 关闭图片功能按钮的位置
     */
    public int closeImgGravity = Gravity.RIGHT;

    /**
     * 关闭图片功能按钮的顶部间距
     */
    public int closeImgPaddingTop = 0;
    /**
     * 关闭图片功能按钮的右边间距
     */
    public int closeImgPaddingRight = 0;
    /**
     * 关闭图片功能按钮的底部间距
     */
    public int closeImgPaddingBottom = 0;
    /**
     * 关闭图片功能按钮是否显示
     */
    public int closeImgVisibility = View.VISIBLE;
    /**
     * 加载图片图标
     */
    public String downImgResource = "";
    /**
     * 加载图片图标地址
     */
    public String downloadingImgResource = "";
    /**
     * 加载图片图标的高度
     */
    public int downImgHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 加载图片图标的宽度
     */
    public int downImgWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 加载图标位置
     */
    public int downImgGravity = Gravity.RIGHT | Gravity.BOTTOM;

    /**
     * 加载图标左边距离间距
     */
    public int downImgPaddingLeft = 0;
    /**
     * 加载图标顶部距离间距
     */
    public int downImgPaddingTop = 0;
    /**
     * 加载图标右边距离间距
     */
    public int downImgPaddingRight = 0;
    /**
     * 加载图标底部距离间距
     */
    public int downImgPaddingBottom = 0;
    /**
     * 图集背景色
     */
    public int viewPageBackground = Color.BLACK;
    /**
     * 当View为Pager时才有效,是否可以循环播放
     */
    public boolean isLoop = false;
    /**
     * 是否触发长摁事件
     */
    public boolean needLongClick = true;
    /**
     * 视频是否触发长摁事件
     */
    public boolean videoNeedLongClick = false;
    /**
     * 加载详细图片列表
     */
    public List<String> imgs = new ArrayList<>();
    /**
     * 加载视频地址
     */
    public String videoPath = "";
    /**
     * 是否显示控制界面
     */
    public boolean showVideoControlView = true;
    /**
     * Defaults to false through Java field defaults and is set by ImageGalleryBuild.setDebug.
     */
    public boolean isDebug;
    /**
     * Defaults to layout_preview. ImageGalleryBuild has no setter for it, so only a direct field
     * write changes it.
     */
    public int layoutRes = com.ch999.myimagegallery.R.layout.layout_preview;
    /**
     * Stays 0 unless written directly; ImageGalleryBuild.setIndex writes index, not this field.
     */
    public int mDefaultPosition;
    //    加载界面
    public int mLoadingResId;
    public boolean haveNeedEdit = false;
    public int editTextColor = Color.BLACK;
    public boolean needDownload=false;
    /**
     * As an ARGB color int, the default 0 is fully transparent; setImgBgColor replaces it.
     */
    public int imgBgColor=0;

}
