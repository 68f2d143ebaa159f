/*
 * Shows a full-screen gallery of image URLs, optionally with a video path, starting at a given
 * index. Callers use the static startActivity helpers, which put the list, the start position and
 * an optional video value into the intent. onCreate inflates the layout, finds the container and
 * applies full-screen setup. Then bindData reads those extras, rewrites each URL through the webp
 * formatter and builds the gallery view into the container. The save buttons download the image,
 * or the video while the inherited dialog is shown.
 */
package com.ch999.bidbase.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.R;
import com.ch999.myimagegallery.ImageGalleryBuild;
import com.ch999.myimagegallery.ImageGalleryView;
import com.ch999.util.FullScreenUtils;
import com.ch999.util.ImageUtil;
import com.ch999.util.VideoFileUtil;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.http.iface.DataResponse;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity {
    private int mDefaultDrawable = -1;
    private FrameLayout mContentLayout;
    private List<String> mDataSource = new ArrayList<>();
    private int mDefaultPosition = 0;
    private ImageGalleryBuild mViewBuild;
    private String videoValue = "";

    /**
     * Intent extra keys shared by startActivity and bindData; changing one side alone loses the
     * value.
     */
    public static final String KEY_DEFAULT_DRAWABLE = "default";
    public static final String KEY_SHOW_ITEM_POSITION = "position";
    public static final String KEY_DATA_SOURCE = "source";
    public static final String KEY_VIDEO_VALUE = "videoValue";

    @Override
    public void setUp() {
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), false);
    }

    public static void startActivity(Context context, ArrayList<String> source, int showItem) {
        startActivity(context, source, showItem, "");
    }

    public static void startActivity(Context context, ArrayList<String> source, int showItem, String value) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putStringArrayListExtra(KEY_DATA_SOURCE, source);
        intent.putExtra(KEY_SHOW_ITEM_POSITION, showItem);

        // An empty video value is left out, so bindData keeps the field's default of "".
        if (!Tools.isEmpty(value)) {
            intent.putExtra(KEY_VIDEO_VALUE, value);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before views are found, and bindData needs
        // mContentLayout as the gallery's decor view.
        setContentView(R.layout.bid_activity_image_gallery);
        findViewById();
        setUp();
        bindData();
    }

    @Override
    public void findViewById() {
        mContentLayout = (FrameLayout) findViewById(R.id.container);
    }

    @Override
    public void refreshView() {

    }


    private void bindData() {
        mDataSource = getIntent().getStringArrayListExtra(KEY_DATA_SOURCE);
        // A missing list becomes empty, so the gallery still builds and the size checks below see
        // 0.
        if (mDataSource == null) {
            mDataSource = new ArrayList<>();
        }
        mDefaultDrawable = getIntent().getIntExtra(KEY_DEFAULT_DRAWABLE, -1);
        mDefaultPosition = getIntent().getIntExtra(KEY_SHOW_ITEM_POSITION, 0);

        if (getIntent().hasExtra(KEY_VIDEO_VALUE)) {
            videoValue = getIntent().getStringExtra(KEY_VIDEO_VALUE);
        }

        //图片地址转换为webp格式
        for (int i = 0; i < mDataSource.size(); i++) {
            mDataSource.set(i, AsynImageUtil.formartWebp(mDataSource.get(i)));
        }


        // The close button and the index text are shown only when there is more than one item; a
        // single image, for example, gives GONE for both. setIndex uses the position extra, which
        // defaults to 0.
        mViewBuild = new ImageGalleryBuild(context, this)
                .setDecorView(mContentLayout)
                .setLoadingRes(R.layout.bid_big_img_loading)
                .setImgs(mDataSource)
                .setVideoPath(videoValue)
                .setCloseImgVisibile(mDataSource.size() > 1 ? View.VISIBLE : View.GONE)
                .setIndexTextSelectBackground(getResources().getDrawable(R.drawable.bg_ig_index_text_trans))
                .setIndexTextVisibility(mDataSource.size() > 1 ? View.VISIBLE : View.GONE)
                .setIndexTextSelectColor(Color.WHITE)
                .setIndexTextColor(Color.WHITE)
                .setDownImgResource("", "", 0, 0)
                .setDownImgPlace(20, 20, 20, 20, Gravity.BOTTOM | Gravity.RIGHT)
                .setIndexTextPlace(49, 0, 0, 0, 0)
                .setIndex(mDefaultPosition);

        ImageGalleryView imageGalleryView = mViewBuild.build();
        imageGalleryView.setSaveImageClickListner(url -> {
            ImageUtil.downloadAndSaveImg(ImageGalleryActivity.this, url);
        });

        imageGalleryView.setSaveVideoClickListener(url -> {
            // The dialog stays up until the download reports success or failure, and both paths
            // dismiss it.
            dialog.show();
            VideoFileUtil.downloadAndSaveVideo(ImageGalleryActivity.this, url, new DataResponse() {
                @Override
                public void onSucc(Object o) {
                    dialog.dismiss();
                }

                @Override
                public void onFail(String s) {
                    dialog.dismiss();

                }
            });
        });
        imageGalleryView.show();
    }

    @Override
    public void onBackPressed() {
        // 1 and -1 are SCREEN_ORIENTATION_PORTRAIT and SCREEN_ORIENTATION_UNSPECIFIED; in those
        // cases back closes the activity, otherwise it goes to the gallery builder's setBack.
        if (1 == getRequestedOrientation() || getRequestedOrientation() == -1) {
            super.onBackPressed();
        } else {
            mViewBuild.setBack();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
