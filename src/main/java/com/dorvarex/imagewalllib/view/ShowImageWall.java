/*
 * Read-only image wall: string paths go to a ShowImageWallAdapter on the inflated RecyclerView,
 * and click handling, layout mode and view type are forwarded to that adapter. Paths can be added
 * one at a time, which also scrolls to the top, or as a list that is paced on an io thread and
 * added item by item on the main thread. Attaching clears the adapter's destroy flag, while
 * detaching sets it and empties the adapter.
 */
package com.dorvarex.imagewalllib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvarex.imagewalllib.R;
import com.dorvarex.imagewalllib.adapter.ShowImageWallAdapter;
import com.dorvarex.imagewalllib.listener.OnImageClickListener;
import com.dorvarex.imagewalllib.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShowImageWall extends FrameLayout {
    public static final int WITH_STROKE = 1;
    public static final int NO_STROKE = 0;

    private RecyclerView imageWallRecyclerView;

    private ShowImageWallAdapter showImageWallAdapter;
    private List<String> imagePath;
    private Context context;


    public ShowImageWall(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public ShowImageWall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public ShowImageWall(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.imagewall_item_image_wall, this, true);
        imageWallRecyclerView = findViewById(R.id.image_wall_recycler_view);
        // A new list is created on each init and handed to the adapter as its path list.
        imagePath = new ArrayList<>();
        showImageWallAdapter = new ShowImageWallAdapter(context);
        showImageWallAdapter.setImagePaths(imagePath);
        imageWallRecyclerView.setAdapter(showImageWallAdapter);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        if (showImageWallAdapter != null) {
            showImageWallAdapter.setOnImageClickListener(listener);
        }else {
            Tools.toastShowShort(context,"照片墙出错");
        }

    }

    /**
     * The int is forwarded to the adapter as given, with no range check here.
     */
    public void setViewType(int viewType) {
        showImageWallAdapter.setType(viewType);
    }

    public void setHorizontalMode() {
        if (showImageWallAdapter != null) {
            showImageWallAdapter.setHorizontalMode();
        }else {
            Tools.toastShowShort(context,"照片墙出错");
        }
    }

    public void setGridMode() {
        if (showImageWallAdapter != null) {
            showImageWallAdapter.setGridMode();
        }else {
            Tools.toastShowShort(context,"照片墙出错");
        }
    }

    public void addImagePath(String path) {
        showImageWallAdapter.addImagePath(path);
        imageWallRecyclerView.smoothScrollToPosition(0);
    }

    public void clearAll() {
        showImageWallAdapter.clearAll();
    }

    /**
     * Unlike addImagePath, the list version never scrolls to the top; entries that Tools.isEmpty
     * rejects are dropped before reaching the adapter.
     */
    public void addImagePathList(List<String> pathList) {
        Observable.from(pathList)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        try {
                            // Each element waits 100 ms on the io thread before it is filtered, so
                            // five paths arrive over about half a second, added one at a time on
                            // the main thread.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return !Tools.isEmpty(s);
                    }
                }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showImageWallAdapter.addImagePath(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, clearing the destroyed state that onDetachedFromWindow set.
        showImageWallAdapter.setDestroy(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
       // Detaching also clears all paths, so a view that is attached again starts empty and must
       // be refilled.
       showImageWallAdapter.setDestroy(true);
       showImageWallAdapter.clearAll();
    }
}
