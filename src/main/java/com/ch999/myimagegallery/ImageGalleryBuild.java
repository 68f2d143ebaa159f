/*
 * Collects gallery settings through chained setters into one ViewOptions object and then turns
 * them into an ImageGalleryView. The constructor fills resource-based defaults for the index badge
 * and the close button, and it initializes MIGAsynImageUtil with the application context. Every
 * setter only writes a field of the shared ViewOptions and returns this. build() hands that same
 * object to a new ImageGalleryView and keeps the view. The back, release and configuration methods
 * forward to the most recently built view and do nothing before build() is called.
 */
package com.ch999.myimagegallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.ch999.myimagegallery.utils.MIGAsynImageUtil;

import java.util.List;

public class ImageGalleryBuild {
    /**
     * 大图切换视图
     */
    private ImageGalleryView mPickerView;
    /**
     * 大图的设置参数
     */
    private ViewOptions mViewOptions;

    /**
     * context supplies the resources for the defaults, while mActivity is only stored in the
     * options. The application context, not context itself, goes to MIGAsynImageUtil, so the
     * utility gets a context tied to the application rather than to an Activity.
     */
    public ImageGalleryBuild(Context context, Activity mActivity) {
        mViewOptions = new ViewOptions();
        mViewOptions.context = context;
        mViewOptions.mActivity = mActivity;
        //1,右上角当前页面位置的文字设置默认值
        mViewOptions.indexTextBackground = context.getResources()
                .getDrawable(R.drawable.bg_index_text);
        //2,右上角关闭按钮图片设置默认值
        mViewOptions.closeImgDrawable = context.getResources().getDrawable(R.mipmap.icon_close_circle_gray);
        //3，关闭图片位置宽设置默认值
        mViewOptions.closeImgWidth = (int) context.getResources().getDimension(R.dimen.gallery_es_pitch20);
        //4，关闭图片位置高设置默认值
        mViewOptions.closeImgHeight = (int) context.getResources().getDimension(R.dimen.gallery_es_pitch20);
        //5，关闭图片位置顶部间距设置默认值
        mViewOptions.closeImgPaddingTop = (int) context.getResources().getDimension(R.dimen.gallery_es_pitch11);
        // Bottom padding mirrors top and right padding mirrors left. Each resolved dimension is
        // cast to int by truncation, so 27.5 px becomes 27. setCloseImg later changes only the
        // drawable and the size, so these paddings stay as set here unless the fields are written
        // directly.
        mViewOptions.closeImgPaddingBottom = mViewOptions.closeImgPaddingTop;
        //6，关闭图片位置水平间距设置默认值
        mViewOptions.closeImgPaddingLeft = (int) context.getResources().getDimension(R.dimen.gallery_es_pitch10);
        mViewOptions.closeImgPaddingRight = mViewOptions.closeImgPaddingLeft;
        // Each new builder calls init again with the application context.
        MIGAsynImageUtil.init(context.getApplicationContext());
    }

    /**
     * 设置装饰视图
     * @param parentView view
     * @return 返回当前配置
     */
    public ImageGalleryBuild setDecorView(ViewGroup parentView) {
        mViewOptions.decorView = parentView;
        return this;
    }

    /**
     * 设置是否为单个View
     * @param isView true 或者false
     * @return 返回当前配置
     */
    public ImageGalleryBuild isView(boolean isView) {
        mViewOptions.isView = isView;
        return this;
    }

    /**
     * Stored as given, with no range check against the image list.
     */
    public ImageGalleryBuild setIndex(int index) {
        mViewOptions.index = index;
        return this;
    }

    /**
     * 右上角当前页面位置的文字大小
     * @param textSize 文字大小
     * @return 返回当前配置
     */
    public ImageGalleryBuild setIndexTextSize(int textSize) {
        mViewOptions.indexTextSize = textSize;
        return this;
    }

    /**
     * 右上角当前页面位置文字颜色
     * @param textColor 文字颜色
     * @return 返回当前配置
     */
    public ImageGalleryBuild setIndexTextColor(int textColor) {
        mViewOptions.indexTextColor = textColor;
        return this;
    }

    /**
     * 右上角当前页面位置文字选中颜色
     * @param selectColor 选中颜色
     * @return 返回当前配置
     */
    public ImageGalleryBuild setIndexTextSelectColor(int selectColor) {
        mViewOptions.indexTextSelectColor = selectColor;
        return this;
    }

    /**
     * 右上角当前页面位置背景样式选中时
     * @param selectBackground 选中背景
     * @return 返回当前配置
     */
    public ImageGalleryBuild setIndexTextSelectBackground(Drawable selectBackground) {
        // Writes the same indexTextBackground field that the constructor filled with
        // bg_index_text, so the default background is replaced rather than combined.
        mViewOptions.indexTextBackground = selectBackground;
        return this;
    }

    /**
     * 右上角当前页面位置在是否可见
     * @param indexVisibility 可见性
     * @return 返回当前配置
     */
    public ImageGalleryBuild setIndexTextVisibility(int indexVisibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE; the default in
        // ViewOptions is View.VISIBLE.
        mViewOptions.indexVisibility = indexVisibility;
        return this;
    }

    /**
     * 设置关闭按钮的图片
     * @param src 关闭图片
     * @param height 关闭图片高度
     * @param width 关闭图片宽度
     */
    public ImageGalleryBuild setCloseImg(Drawable src, int height, int width) {
        // The parameters come as height then width, the reverse of setDownImgResource, which takes
        // width then height.
        mViewOptions.closeImgDrawable = src;
        mViewOptions.closeImgHeight = height;
        mViewOptions.closeImgWidth = width;
        return this;
    }

    /**
     * 是否显示图片关闭按钮
     * @param vis 可见性
     * @return 返回当前配置
     */
    public ImageGalleryBuild setCloseImgVisibile(int vis) {
        mViewOptions.closeImgVisibility = vis;
        return this;
    }

    /**
     * 关闭按钮在整个gallery中的位置
     * @param gravity 位置
     * @return 返回当前配置
     */
    public ImageGalleryBuild setCloseImgPlace(int gravity) {
        // Takes a Gravity constant; ViewOptions defaults it to Gravity.RIGHT.
        mViewOptions.closeImgGravity = gravity;
        return this;
    }

    /**
     * 当前位置提示文字在整个gallery中的位置
     * @param indexTextGravity 位置
     * @param indexTextMarginLeft 左边距
     * @param indexTextMarginTop 顶部边距
     * @param indexTextMarginRight 右边边距
     * @param indexTextMarginBottom 底部边距
     * @return 返回当前配置
     */
    public ImageGalleryBuild setIndexTextPlace(int indexTextGravity, int indexTextMarginLeft, int indexTextMarginTop, int indexTextMarginRight, int indexTextMarginBottom) {
        mViewOptions.indexTextGravity = indexTextGravity;
        mViewOptions.indexTextMarginLeft = indexTextMarginLeft;
        mViewOptions.indexTextMarginTop = indexTextMarginTop;
        mViewOptions.indexTextMarginRight = indexTextMarginRight;
        mViewOptions.indexTextMarginBottom = indexTextMarginBottom;
        return this;
    }

    /**
     * 设置下载按钮要显示的图片地址 分别是加载图片，动态加载效果的图片，图片的宽度，图片的高度
     * @param src 加载图片
     * @param src2 动态加载效果的图片
     * @param width 图片的宽度
     * @param height 图片的高度
     * @return 返回当前配置
     */
    public ImageGalleryBuild setDownImgResource(String src,String src2, int width, int height) {
        // Both strings replace empty-string defaults. Width and height default to WRAP_CONTENT, so
        // passing that constant keeps the intrinsic size.
        mViewOptions.downImgResource = src;
        mViewOptions.downloadingImgResource = src2;
        mViewOptions.downImgWidth = width;
        mViewOptions.downImgHeight = height;

        return this;
    }

    /**
     * 下载图片距离各个方向的间距
     * @param paddingLeft 左边间距
     * @param paddingTop  顶部间距
     * @param paddingRight 右边间距
     * @param paddingBottom 底部间距
     * @param gravity      图片在整个图集中的位置
     * @return 返回当前配置
     */
    public ImageGalleryBuild setDownImgPlace(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int gravity) {
        mViewOptions.downImgPaddingLeft = paddingLeft;
        mViewOptions.downImgPaddingTop = paddingTop;
        mViewOptions.downImgPaddingRight = paddingRight;
        mViewOptions.downImgPaddingBottom = paddingBottom;
        mViewOptions.downImgGravity = gravity;
        return this;
    }

    //设置图集的背景色
    public ImageGalleryBuild setViewPageBackground(int color) {
        mViewOptions.viewPageBackground = color;
        return this;
    }

//    设置是否循环展示
    public ImageGalleryBuild isLoop(boolean isLoop) {
        mViewOptions.isLoop = isLoop;
        return this;
    }

//    设置是否支持长摁操作
    public ImageGalleryBuild needLongClick(boolean needLongClick) {
        mViewOptions.needLongClick = needLongClick;
        return this;
    }

    public ImageGalleryBuild videoNeedLongClick(boolean need) {
        mViewOptions.videoNeedLongClick = need;
        return this;
    }
    //    设置最小放大倍数
    public ImageGalleryBuild setMinScale(float mMinScale) {
        // The three scales are stored with no check that min ≤ mid ≤ max. The defaults are 1, 3
        // and 5.
        mViewOptions.mMinScale = mMinScale;
        return this;
    }

//    设置中间放大倍数
    public ImageGalleryBuild setMidScale(float mMidScale) {
        mViewOptions.mMidScale = mMidScale;
        return this;
    }

//    设置最大放大倍数
    public ImageGalleryBuild setMaxScale(float mMaxScale) {
        mViewOptions.mMaxScale = mMaxScale;
        return this;
    }

//    设置 加载等待界面 图片
    public ImageGalleryBuild setLoadingRes(int res) {
        mViewOptions.mLoadingResId = res;
        return this;
    }

//    是否打开日志
    public ImageGalleryBuild setDebug(boolean debug) {
        mViewOptions.isDebug = debug;
        return this;
    }
//    设置图片列表
    public ImageGalleryBuild setImgs(List<String> list) {
        // Stores the caller's list reference, so later changes to that list are seen through
        // ViewOptions. Passing null replaces the empty default list with null.
        mViewOptions.imgs = list;
        return this;
    }
    public ImageGalleryBuild setVideoPath(String videoPath){
        mViewOptions.videoPath = videoPath;
        return this;
    }

    public ImageGalleryBuild showVideoControlView(boolean show) {
        mViewOptions.showVideoControlView = show;
        return this;
    }

    public ImageGalleryBuild setHaveNeedEdit(boolean hava) {
        mViewOptions.haveNeedEdit = hava;
        return this;
    }

    public ImageGalleryBuild setEditTextColor(int color) {
        mViewOptions.editTextColor = color;
        return this;
    }
    public ImageGalleryBuild setImgBgColor(int color) {
        mViewOptions.imgBgColor = color;
        return this;
    }

    public ImageGalleryBuild setNeedDownload(boolean need) {
        mViewOptions.needDownload = need;
        return this;
    }
    /**
     * 创建可操作的图集视图
     */
    public ImageGalleryView build() {
        // The view receives the same ViewOptions instance, so setters called after build() still
        // change the object that view holds. Calling build() again creates another view, and only
        // the newest one is reached by setBack, releasePlayer and setConfigurationChanged.
        mPickerView = new ImageGalleryView(mViewOptions);
        return mPickerView;
    }

    /**
     * 触发图集视图的返回操作
     */
    public ImageGalleryBuild setBack(){
        // No view exists before build(), so this method and the next two do nothing until then.
        if(null != mPickerView){
            mPickerView.onBackPressed();
        }
        return this;
    }
    /**
     * 释放视频资源
     */
    public void releasePlayer(){
        if(null != mPickerView){
            mPickerView.releasePlayer();
        }
    }
    /**
     * 屏幕横竖屏切换时调用
     */
    public ImageGalleryBuild setConfigurationChanged(){
        if(null != mPickerView){
            mPickerView.onConfigurationChanged();
        }
        return this;
    }
}
