/*
 * Shows a full-screen pager of images, with an optional video on page 0, either as an overlay on a
 * window's decor view or as an activity's content. The constructor reads the options, inflates the
 * layout, builds the pager and then wires the listeners. show() attaches the inflated root.
 * dismiss() stops the slideshow timer, releases the player and page bitmaps, and then either
 * removes the root or finishes the activity. Each image page downloads its file with Glide and
 * reads its MIME type from the header. GIFs go to a PhotoView and other images to a tiling
 * SubsamplingScaleImageView. When a video is present, page changes save and restore its playback
 * position and hide the overlay buttons on the video page.
 */
package com.ch999.myimagegallery;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ch999.myimagegallery.data.BasePicData;
import com.ch999.myimagegallery.definedVideo.DefinedGsyVideoView;
import com.ch999.myimagegallery.definedVideo.DefinedVideoData;
import com.ch999.myimagegallery.utils.MIGAsynImageUtil;
import com.ch999.myimagegallery.utils.MyUtil;
import com.ch999.myimagegallery.view.BottomPicDialog;
import com.ch999.myimagegallery.view.ImageOriginPager;
import com.ch999.myimagegallery.view.subscaleview.ImageSource;
import com.ch999.myimagegallery.view.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The click listener it implements serves the close, download and edit buttons. onBackPressed and
 * onConfigurationChanged are public so outside code can route those events in.
 */
public class ImageGalleryView implements View.OnClickListener {
    private RelativeLayout backRl, indexRl;
    private ImageView backIv, downImg, ivEdit;
    private TextView indexTv;
    /**
     * Image URLs backing the pager one-to-one. When a video is shown, entry 0 is used as the
     * video's mask image and the numbered images start at entry 1.
     */
    private List<String> imgs;
    private View rootView;
    private FrameLayout bgEdit, bgDownload;
    private OnPageChangeListener pageChangeListener;
    private OnEditPicListener editPicListener;
    private ImageOriginPager mViewPage;
    private SaveImageClickListener saveImageClickListener, saveVideoClickListener;
    private ViewOptions mViewOptions;
    /**
     * Set true by show(). isShowing() also reports true while the root view has a parent.
     */
    private boolean isShowing = false;
    DefinedGsyVideoView mDefinedGsyVideoView;
    DefinedVideoData mDefinedVideoData;
    /**
     * True when ViewOptions carries a non-empty video path. Page 0 is then the video page and the
     * page numbering shifts down by one.
     */
    private boolean mNeedPlayMovie = false;
    /**
     * Decides whether selecting page 0 again restarts the video. It is set false when the video
     * page is created off Wi-Fi.
     */
    boolean mIsPlaying = false;
    /**
     * Playback position and duration captured when leaving the video page. They are written back
     * into the video data when page 0 is selected again from page 1 or from the last page.
     */
    private int mCruntTime = 0, mTotalTime = 0;
    /**
     * Page selected before the current change. It starts at the initial index and is updated by
     * onPageSelected only when a video is present.
     */
    private int mLastPageIndex = -1;
    /**
     * Slideshow timer, created only when isLoop is set. dismiss() cancels it if it is non-null.
     */
    private Timer mLoopTimer;

    /**
     * The three init steps must run in this order: initView reads mNeedPlayMovie, which initData
     * sets, and initListener attaches to views that initView looks up.
     */
    public ImageGalleryView(final ViewOptions viewOptions) {
        mViewOptions = viewOptions;
        initData();
        initView(mViewOptions.context);
        initListener();
    }

    private void initData() {
        imgs = mViewOptions.imgs;
        mLastPageIndex = mViewOptions.index;
        if (!TextUtils.isEmpty(mViewOptions.videoPath)) {
            mNeedPlayMovie = true;
        } else {
            mNeedPlayMovie = false;
        }
    }

    private void initView(Context context) {
        // The status bar height is looked up by its public framework dimension name. If the
        // identifier is not found, the top padding stays 0.
        int statusBarHeightId = mViewOptions.context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = 0;
        if (statusBarHeightId > 0) {
            statusBarHeight = mViewOptions.context.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        // With no decor view supplied, the context must be an Activity. Its decor view hosts the
        // overlay, the root is padded below the status bar, and the back key closes it. A supplied
        // decor view gets no padding and no back-key handling.
        if (mViewOptions.decorView == null) {
            mViewOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            // Inflated without attaching; show() adds it to the decor view later.
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_preview, mViewOptions.decorView, false);
            rootView.setPadding(0, statusBarHeight, 0, 0);
            setKeyBackCancelable(true);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_preview, mViewOptions.decorView, false);
            setKeyBackCancelable(false);
        }
        // -1 means no override. Any other value is passed to setBackgroundColor as a color int.
        if (mViewOptions.backgroundId != -1) {
            rootView.setBackgroundColor(mViewOptions.backgroundId);
        }
        backIv = (ImageView) rootView.findViewById(R.id.backIv);
        backRl = (RelativeLayout) rootView.findViewById(R.id.backRl);
        mViewPage = (ImageOriginPager) rootView.findViewById(R.id.viewpager);
        indexTv = (TextView) rootView.findViewById(R.id.tv_index);
        indexRl = (RelativeLayout) rootView.findViewById(R.id.rl_index);
        downImg = (ImageView) rootView.findViewById(R.id.iv_download);
        ivEdit = (ImageView) rootView.findViewById(R.id.iv_edit);
        bgEdit = (FrameLayout) rootView.findViewById(R.id.fl_edit);
        bgDownload = (FrameLayout) rootView.findViewById(R.id.fl_download);
        //设置跟容器的布局位置
        FrameLayout.LayoutParams gl_paramsTopLeft = new FrameLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.gallery_es_pitch48),
                (int) context.getResources().getDimension(R.dimen.gallery_es_pitch48),
                mViewOptions.indexTextGravity
        );
        // The page counter box is a square of the pitch48 dimension, placed by the configured
        // gravity and margins.
        gl_paramsTopLeft.setMargins(mViewOptions.indexTextMarginLeft, mViewOptions.indexTextMarginTop,
                mViewOptions.indexTextMarginRight, mViewOptions.indexTextMarginBottom);
        indexRl.setLayoutParams(gl_paramsTopLeft);
        //设置页码字体样式
        if (mNeedPlayMovie) {
            // With a video, page 0 is not counted, so the index is shown over size - 1. Four
            // entries with index 2 give "2/3"; without a video the same values give "3/4".
            setIndextText(mViewOptions.index + "/" + (imgs.size() - 1));
        } else {
            setIndextText((mViewOptions.index + 1) + "/" + imgs.size());
        }
        indexTv.setTextSize(mViewOptions.indexTextSize);
        indexTv.setTextColor(mViewOptions.indexTextColor);
        indexTv.setVisibility(mViewOptions.indexVisibility);
        //设置关闭的图片样式
        backIv.setImageDrawable(mViewOptions.closeImgDrawable);
        // The close button's container uses the same square size with its own gravity and zero
        // margins. The icon inside it is centered at the configured width and height.
        FrameLayout.LayoutParams gl_paramsTopRight = new FrameLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.gallery_es_pitch48),
                (int) context.getResources().getDimension(R.dimen.gallery_es_pitch48),
                mViewOptions.closeImgGravity
        );
        gl_paramsTopRight.setMargins(0,0,0,0);
        backRl.setLayoutParams(gl_paramsTopRight);
        RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(mViewOptions.closeImgWidth, mViewOptions.closeImgHeight);
        rl_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        backIv.setLayoutParams(rl_params);
        mViewPage.setBackgroundColor(mViewOptions.viewPageBackground);
        // Overlay buttons start hidden when a video occupies page 0. A non-zero start index means
        // an image page is shown first, so the next check turns them back on.
        if (mNeedPlayMovie) {
            setOpBtnVisibility(View.GONE);
        } else {
            setOpBtnVisibility(View.VISIBLE);
        }
        if (mViewOptions.index != 0) {
            setOpBtnVisibility(View.VISIBLE);
        }
        // The edit icon and its background follow haveNeedEdit, and the download background
        // follows needDownload. Creating the video page hides the edit background afterwards
        // regardless.
        ivEdit.setVisibility(mViewOptions.haveNeedEdit ? View.VISIBLE : View.GONE);
        bgEdit.setVisibility(mViewOptions.haveNeedEdit ? View.VISIBLE : View.GONE);
        bgDownload.setVisibility(mViewOptions.needDownload ? View.VISIBLE : View.GONE);
        // Builds the adapter and moves to the start index. If looping is on, the slideshow then
        // advances from that index.
        setViewPage(mViewPage);
        if (mViewOptions.isLoop) {
            startLoop();
        }
    }

    private void initListener() {
        ivEdit.setOnClickListener(this);
        backRl.setOnClickListener(this);
        downImg.setOnClickListener(this);
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Leaving the video page (previous page 0, new page non-zero) snapshots the video
                // data, position and duration before stopping playback, so they can be restored on
                // return.
                if (arg0 != 0 && mNeedPlayMovie && mLastPageIndex == 0) {
                    mDefinedVideoData = mDefinedGsyVideoView.getVideoData();
                    mCruntTime = mDefinedGsyVideoView.getCruntTime();
                    mTotalTime = mDefinedGsyVideoView.getTotalTime();
                    mDefinedGsyVideoView.stopVideo();
                }
                // Page 0 is entered either by swiping back from page 1 or, during the slideshow,
                // by wrapping from the last page. In both cases the saved position and duration
                // are written back and the player is seeked to that position.
                if (arg0 == 0 && mNeedPlayMovie && (mLastPageIndex == 1|| mLastPageIndex == imgs.size() - 1)) {
                    mDefinedGsyVideoView.getVideoData().setCruntTime(mCruntTime);
                    mDefinedGsyVideoView.getVideoData().setTotalTime(mTotalTime);
                    mDefinedGsyVideoView.getVideoData().setVideoPlaying(true);
                    mDefinedGsyVideoView.setVideoCurrentTime(mCruntTime);
                }
                // On the video page the overlay buttons are hidden and the counter text is left
                // unchanged. Playback resumes only if mIsPlaying is true.
                if (arg0 == 0 && mNeedPlayMovie) {
                    if (mIsPlaying) {
                        mDefinedGsyVideoView.startVideo();
                    }
                    setOpBtnVisibility(View.GONE);
                    mLastPageIndex = arg0;
                } else {
                    if (mNeedPlayMovie) {
                        setOpBtnVisibility(View.VISIBLE);
                        // Page 1 is the neighbor of the video page. stopVideo is called here again
                        // whenever the player exists.
                        if (arg0 == 1 && mDefinedGsyVideoView != null) {
                            mDefinedGsyVideoView.stopVideo();
                        }
                        // Video counter: page 2 of four entries shows "2/3".
                        setIndextText(arg0 + "/" + (imgs.size() - 1));
                        mLastPageIndex = arg0;
                    } else {
                        setOpBtnVisibility(View.VISIBLE);
                        // Image-only counter: page 2 of four entries shows "3/4". mLastPageIndex
                        // is not touched in this branch.
                        setIndextText((arg0 + 1) + "/" + imgs.size());
                    }
                }
                // The URL passed is the entry at the selected position, so with a video, page 0
                // reports the mask image entry.
                if (pageChangeListener != null) {
                    pageChangeListener.onPage(arg0, imgs.get(arg0));
                }
            }
        });
    }

    /**
     * VISIBLE restores each control's configured visibility instead of forcing it on, while any
     * other value is applied directly. The download background stays GONE whenever needDownload is
     * false.
     */
    private void setOpBtnVisibility(int visibility){
        if (visibility == View.VISIBLE) {
            indexRl.setVisibility(mViewOptions.indexVisibility);
        } else {
            indexRl.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            backRl.setVisibility(mViewOptions.closeImgVisibility);
        } else {
            backRl.setVisibility(visibility);
        }
        downImg.setVisibility(visibility);
        bgDownload.setVisibility(mViewOptions.needDownload ? visibility : View.GONE);
    }

    /**
     * Colors the current page number and the slash with indexTextSelectColor and leaves the total
     * in the base color, so "3/4" colors "3/". Any exception while setting the span is swallowed,
     * and the text is still set without the highlight.
     */
    private void setIndextText(String indexString) {
        SpannableString spannableString = new SpannableString(indexString);
        try {
            spannableString.setSpan(new ForegroundColorSpan(mViewOptions.indexTextSelectColor), 0, indexString.indexOf("/") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        indexTv.setText(spannableString);
    }

    /**
     * One page per entry in imgs. Pages are built on demand in instantiateItem and freed in
     * destroyItem.
     */
    private void setViewPage(ViewPager viewPager) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Frees the page's image memory before detaching it, because the pager destroys
                // pages that move out of its offscreen range.
                recycle((View) object);
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Only position 0 becomes the video page, and only when a video path is set; every
                // other position is an image page.
                if (!TextUtils.isEmpty(mViewOptions.videoPath) && position == 0) {
                    int widthPixels = mViewOptions.context.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = mViewOptions.context.getResources().getDisplayMetrics().heightPixels;
                    View view = LayoutInflater.from(mViewOptions.context).inflate(R.layout.layout_video_view, container, false);
                    // A new player view is created each time page 0 is instantiated, and it
                    // replaces the reference used by the page-change and release code.
                    mDefinedGsyVideoView = new DefinedGsyVideoView(mViewOptions.context);
                    RelativeLayout linea = (RelativeLayout) view.findViewById(R.id.linea);
                    mDefinedGsyVideoView.inintVideoData(mViewOptions.mActivity)
                            .setVideoPath(mViewOptions.videoPath)
                            .showVideoControlView(mViewOptions.showVideoControlView)
                            .loadeVideo()
                            .setMaskImage(imgs.get(0));
                    // The player's close action goes through onBackPressed, so outside portrait or
                    // unspecified orientation it calls setOrientation instead of dismissing.
                    mDefinedGsyVideoView.setOnClickListener(new DefinedGsyVideoView.onClickListener() {
                        @Override
                        public void closeView() {
                            onBackPressed();
                        }
                    });
                    mDefinedGsyVideoView.setScreenHeight(heightPixels, widthPixels);
                    mDefinedGsyVideoView.setMaskStopImageShow(true);
                    // Autoplay happens only on Wi-Fi. Otherwise mIsPlaying is cleared so that
                    // selecting the page again does not start playback.
                    if (MyUtil.isWifi(mViewOptions.context)) {
                        mDefinedGsyVideoView.startVideo();
                    } else {
                        mIsPlaying = false;
                    }
                    mDefinedGsyVideoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showSaveDialog(true, mViewOptions.videoPath);
                            return true;
                        }
                    });
                    linea.addView(mDefinedGsyVideoView.getVideoViewLayout());
                    // The page view is added to the pager here and also returned; isViewFromObject
                    // matches it by identity.
                    mViewPage.addView(view);
                    bgEdit.setVisibility(View.GONE);
                    return view;
                } else {
                    // Image page: a GIF-capable PhotoView and a tiling SubsamplingScaleImageView
                    // share the page, and loadImage shows one of them once the file type is known.
                    View view = View.inflate(mViewOptions.context, R.layout.gallery_layout_img_page, null);
                    PhotoView gifImageView = view.findViewById(R.id.gifImageView);
                    SubsamplingScaleImageView imageView = view.findViewById(R.id.imageView);
                    ViewGroup loadingView = view.findViewById(R.id.loading);
                    // A positive custom loading layout id replaces the contents of the default
                    // loading container.
                    if (mViewOptions.mLoadingResId > 0) {
                        loadingView.removeAllViews();
                        loadingView.addView(LayoutInflater.from(mViewOptions.context).inflate(mViewOptions.mLoadingResId, loadingView, false));
                    }
                    // A long press on either image view opens the save dialog for this page's URL,
                    // and a tap dismisses the whole gallery.
                    gifImageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showSaveDialog(false, imgs.get(position));
                            return true;
                        }
                    });
                    gifImageView.setOnClickListener(v -> dismiss());
                    gifImageView.setOnViewTapListener((view1, x, y) -> dismiss());
                    imageView.setDebug(mViewOptions.isDebug);
                    loadImage(gifImageView, imageView, loadingView, imgs.get(position));
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showSaveDialog(false, imgs.get(position));
                            return true;
                        }
                    });
                    imageView.setOnClickListener(v -> dismiss());
                    mViewPage.addView(view);
                    return view;
                }
            }
        });
        // initListener has not yet added the page-change listener, so onPageSelected does not run
        // for the start index. initView sets the counter and button visibility for that index
        // itself.
        viewPager.setCurrentItem(mViewOptions.index);
    }

    /**
     * Loads the URL into whichever view suits its format. The loading view is hidden on every
     * success or failure path.
     */
    private void loadImage(ImageView gifImageView, SubsamplingScaleImageView imageView, View progressBar, String url) {
        // Non-GIF path: after setImage, the tiling view reports either readiness or a decode
        // error, and both remove the loading view.
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onImageLoadError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The file is downloaded at original size instead of being decoded, so its header can be
        // read and the file handed to either view.
        RequestBuilder<File> requestBuilder = Glide.with(mViewOptions.context).downloadOnly()
                .load(MIGAsynImageUtil.formatWebp(url))
                .format(DecodeFormat.PREFER_RGB_565);
        requestBuilder.into(new CustomTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // Only the header is decoded (inJustDecodeBounds), which reads outMimeType
                        // without allocating pixels.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                        String mimeType = options.outMimeType;
                        // Strips the six-character "image/" prefix, so "image/gif" becomes "gif".
                        // An unknown type becomes "" and takes the non-GIF path.
                        mimeType = TextUtils.isEmpty(mimeType) ? "" : mimeType.substring(6);
                        if ("gif".equals(mimeType)) {
                            gifImageView.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                            // The downloaded file is decoded again as an animated GIF, limited to
                            // IMG_QUALITY, with decoded resources cached on disk. Both listener
                            // outcomes hide the loader and return false, so Glide still updates
                            // the target.
                            Glide.with(mViewOptions.context).asGif().load(resource).addListener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .override(MIGAsynImageUtil.IMG_QUALITY)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(gifImageView);
                        } else {
                            gifImageView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            // The file is passed as a URI so the tiling view decodes it itself, by
                            // region at the current scale, rather than receiving a full bitmap.
                            ImageSource imageSource = ImageSource.uri(Uri.fromFile(resource));
                            imageView.setImage(imageSource);
                            imageView.setTileBackgroundColor(mViewOptions.imgBgColor);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On download failure neither image view is made visible; only the loader
                        // is removed.
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Every 3 seconds the pager advances one page and wraps from the last page to 0. The Timer
     * thread posts to a Handler so the pager is changed on the thread that created the Handler.
     * The timer is cancelled in dismiss().
     */
    private void startLoop() {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // maxSize matches getCount(), which is imgs.size() with or without a video.
                int maxSize = imgs.size();
                int currentItem = mViewPage.getCurrentItem();
                // With five pages, item 4 goes back to 0, and item 2 goes to 3.
                if (currentItem == maxSize - 1) {
                    mViewPage.setCurrentItem(0);
                } else {
                    mViewPage.setCurrentItem(++currentItem);
                }
            }
        };
        mLoopTimer = new Timer();//间隔一定时间执行任务
        mLoopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 3000, 3000);
    }

    /**
     * Adds the root to the decor view resolved in initView. Requesting focus lets the back-key
     * listener receive events when back-cancelable.
     */
    public void show() {
        isShowing = true;
        mViewOptions.decorView.addView(rootView);
        rootView.requestFocus();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_download) {
            // Page i shows imgs.get(i), with or without a video.
            String url = imgs.get(mViewPage.getCurrentItem());
            if (saveImageClickListener != null) {
                saveImageClickListener.saveImage(url);
            }
        } else if (id == R.id.backRl) {
            // Portrait or unspecified orientation closes the gallery. Any other orientation is
            // passed to the video view's setOrientation instead, and nothing happens if no video
            // view exists.
            if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == mViewOptions.mActivity.getRequestedOrientation() ||
                    mViewOptions.mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                dismiss();
            } else {
                if (mDefinedGsyVideoView != null) {
                    mDefinedGsyVideoView.setOrientation();
                }
            }
        } else if (id == R.id.iv_edit) {
            if (editPicListener != null) {
                // Edit and download both act on the imgs entry at the pager's current item.
                editPicListener.editPic(imgs.get(mViewPage.getCurrentItem()));
            }
        }
    }

    private void showSaveDialog(boolean isVideo, final String path) {
        // Each kind of media is gated by its own option: videos by videoNeedLongClick and images
        // by needLongClick.
        if (isVideo && !mViewOptions.videoNeedLongClick) {
            return;
        } else if (!isVideo && !mViewOptions.needLongClick) {
            return;
        }

        // A destroyed activity suppresses the dialog, since it could not be shown on a finished
        // window.
        if (mViewOptions.mActivity.isDestroyed()) {
            return;
        }

        // The option list depends on the media: video save for videos, image save plus edit when
        // haveNeedEdit is set, or image save alone. The picked label, not its index, decides which
        // callback runs.
        new BottomPicDialog(mViewOptions.context,
                isVideo ? Arrays.asList(BasePicData.VIDEO_SAVE_LIST) :
                        mViewOptions.haveNeedEdit ? Arrays.asList(BasePicData.PIC_EDIT_SAVE_LIST) : Arrays.asList(BasePicData.PIC_SAVE_LIST)
                , (view, index, str) -> {
            if (str.equals(BasePicData.TEXT_SAVE_PIC)) {
                if (saveImageClickListener != null) {
                    saveImageClickListener.saveImage(path);
                }
            } else if (str.equals(BasePicData.TEXT_SAVE_VIDEO)) {
                // Video saving reuses the SaveImageClickListener interface through the separate
                // video listener, passing the video path.
                if (saveVideoClickListener != null) {
                    saveVideoClickListener.saveImage(path);
                }
            } else if (str.equals(BasePicData.TEXT_EDIT_PIC)) {
                if (editPicListener != null) {
                    editPicListener.editPic(path);
                }
            }
        });
    }

    public boolean isShowing() {
        // True once show() has set the flag, or whenever the root is attached to any parent.
        return rootView.getParent() != null || isShowing;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        // Focus, including in touch mode, is what lets the root receive key events, so both flags
        // follow the cancelable setting along with the listener.
        rootView.setFocusable(isCancelable);
        rootView.setFocusableInTouchMode(isCancelable);
        if (isCancelable) {
            rootView.setOnKeyListener(onKeyBackListener);
        } else {
            rootView.setOnKeyListener(null);
        }
    }

    private View.OnKeyListener onKeyBackListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Acting only on ACTION_DOWN keeps one press from acting twice, on key down and key
            // up. A matching back press is consumed, so the activity does not also handle it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == mViewOptions.mActivity.getRequestedOrientation() ||
                        mViewOptions.mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    dismiss();
                } else {
                    if (mDefinedGsyVideoView != null) {
                        mDefinedGsyVideoView.setOrientation();
                    }
                }
                return true;
            }
            return false;
        }
    };

    public void dismiss() {
        if (mLoopTimer != null) {
            mLoopTimer.cancel();
        }
        // In the decor view case, releasing and removal are posted so they run after the current
        // callback, such as a tap inside rootView, returns. Otherwise the activity is finished
        // after the player and pages are released.
        if (mViewOptions.isView) {
            mViewOptions.decorView.post(() -> {
                releasePlayer();
                mViewOptions.decorView.removeView(rootView);
            });
        } else {
            releasePlayer();
            mViewOptions.mActivity.finish();
        }

    }

    /**
     * Makes the root focusable again, which setKeyBackCancelable(false) clears, then applies the
     * same orientation rule as the close button.
     */
    public void onBackPressed() {
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == mViewOptions.mActivity.getRequestedOrientation() ||
                mViewOptions.mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            dismiss();
        } else {
            if (mDefinedGsyVideoView != null) {
                mDefinedGsyVideoView.setOrientation();
            }
        }
    }

    /**
     * Forwards orientation changes to the video view, if one has been created.
     */
    public void onConfigurationChanged() {
        if (mDefinedGsyVideoView != null) {
            mDefinedGsyVideoView.setOrientation();
        }
    }

    /**
     * Besides the player, every page still attached to the pager has its images freed. Pages the
     * pager already destroyed were freed in destroyItem.
     */
    public void releasePlayer() {
        if (mDefinedGsyVideoView != null) {
            mDefinedGsyVideoView.releasePlayer();
        }
        for (int i = 0, len = mViewPage.getChildCount(); i < len; i++) {
            recycle(mViewPage.getChildAt(i));
        }
    }

    /**
     * Video pages lack these ids, so either lookup can return null, which is why each is checked.
     */
    private void recycle(View view) {
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id.imageView);
        PhotoView gifImageView = (PhotoView) view.findViewById(R.id.gifImageView);
        if (imageView != null) {
            imageView.destroyDrawingCache();
            // recycle() releases the tiling view's decoded image data. Setting a null bitmap
            // clears whatever the PhotoView was showing.
            imageView.recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView.setImageBitmap(null);
        }
    }


    /**
     * Receives an image URL or, when registered as the video listener, the video path.
     */
    public interface SaveImageClickListener {
        void saveImage(String url);
    }

    public interface OnPageChangeListener {
        /**
         * Called after each page selection with the position and the imgs entry at that position.
         */
        void onPage(int currentPage, String url);
    }

    public interface OnEditPicListener {
        void editPic(String url);
    }

    /**
     * Used by both the download button and the dialog's save-picture choice.
     */
    public void setSaveImageClickListner(SaveImageClickListener saveImageClickListner) {
        this.saveImageClickListener = saveImageClickListner;
    }

    /**
     * 设置编辑图片监听
     */
    public void setOnEditPicListener(OnEditPicListener editPicListener) {
        this.editPicListener = editPicListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Called with the video path when the save-video choice is picked in the long-press dialog.
     */
    public void setSaveVideoClickListener(SaveImageClickListener listener) {
        this.saveVideoClickListener = listener;
    }
}
