/*
 * Hosts an editable image grid backed by a list of PhotoData shared with ImageWallAdapter, and
 * drives each added Uri through compression and, when needSaveDate is true, an upload round trip.
 * New Uris reach comPressFile, whose success hook stores the compressed Uri and runs
 * checkAllCompress. In save mode each compressed Uri then goes to the OnImageWallProcessListener,
 * the caller answers through updateFileCallBackData, and once every path-less item has callback
 * data the ids and names are joined into filesData. Without save mode the compressed Uris are
 * collected into fileList instead. Each Rx chain scans or maps the list on an io thread and
 * applies its result on the main thread.
 */
package com.dorvarex.imagewalllib.view;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvarex.imagewalllib.R;
import com.dorvarex.imagewalllib.adapter.ImageWallAdapter;
import com.dorvarex.imagewalllib.bean.FileCallBackData;
import com.dorvarex.imagewalllib.bean.FilesData;
import com.dorvarex.imagewalllib.bean.PhotoData;
import com.dorvarex.imagewalllib.callback.CallBack;
import com.dorvarex.imagewalllib.callback.Remove;
import com.dorvarex.imagewalllib.listener.OnImageWallProcessListener;
import com.dorvarex.imagewalllib.utils.AsyncImage;
import com.dorvarex.imagewalllib.utils.Tools;

import imagecompressutil.example.com.lubancompresslib.CompressUtil;
import imagecompressutil.example.com.lubancompresslib.ProcessListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageWall extends FrameLayout {
    private RecyclerView imageWallRecyclerView;

    private ImageWallAdapter imageWallAdapter;
    private List<PhotoData> photoDataList;
    private List<Uri> fileList;
    /**
     * Items already handed to processListener.upDateUri; filterNeedUpdate checks this list so
     * repeated passes report each item at most once.
     */
    private List<PhotoData> uploadRequested = new ArrayList<>();
    private Context context;
    /**
     * Result of the most recent processFilesData pass; each constructor starts it as an empty
     * FilesData.
     */
    private FilesData filesData;
    private OnImageWallProcessListener processListener;

    /**
     * Field initialisers run after super() but before the constructor body, so this is already
     * resolved when initAsyncImg reads it, and a null result makes that method fall back to the
     * view's context.
     */
    private Application mApplication = Tools.getApplicationByReflect();


    /**
     * Without an AttributeSet, loadAttributes is skipped, so initView gives the adapter null
     * icons, a limit of 0 and needSaveDate false.
     */
    public ImageWall(@NonNull Context context) {
        super(context);
        // Must be set before initAsyncImg, which falls back to this context.
        this.context = context;
        initAsyncImg();
        initView(context);
        filesData = new FilesData();
    }

    public ImageWall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAsyncImg();
        // Attributes are read before initView because initView copies the icons, the picture limit
        // and the save flag into the adapter.
        loadAttributes(context, attrs);
        initView(context);
        filesData = new FilesData();
    }

    public ImageWall(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAsyncImg();
        loadAttributes(context, attrs);
        initView(context);
        filesData = new FilesData();
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.imagewall_item_image_wall,this,true);
        imageWallRecyclerView = findViewById(R.id.image_wall_recycler_view);
        photoDataList = new ArrayList<>();
        // The hook re-runs the completion check for the current mode, so dropping the last
        // unfinished item can finish the pass without any new input.
        imageWallAdapter = new ImageWallAdapter(context, new Remove() {
            @Override
            public void remove() {
                if (needSaveDate){
                    checkAllUpdate();
                }else {
                    checkAllCompress();
                }
            }
        });
        imageWallAdapter.setPhotoDataList(photoDataList);
        imageWallAdapter.setAddImgIcon(resAddImgIcon);
        imageWallAdapter.setDelImgIcon(resDelImgIcon);
        imageWallAdapter.setMaxPictures(maxPictures);
        imageWallAdapter.setNeedSaveDate(needSaveDate);
        imageWallRecyclerView.setAdapter(imageWallAdapter);
    }

    private void initAsyncImg() {
        // Prefers the application, so the static AsyncImage context does not keep this view's
        // context whenever an application was found.
        AsyncImage.init(mApplication == null? context: mApplication);
    }

    public void setProcessListener(OnImageWallProcessListener processListener) {
        this.processListener = processListener;
    }

    public void setHorizontalMode(){
        imageWallAdapter.setHorizontalMode();
    }

    public void setGridMode(){
        imageWallAdapter.setGridMode();
    }


    /**
     * Skips compression and goes straight to checkAllUpdate, so a ready-made item with a path or
     * callback data can complete the upload pass at once.
     */
    public void addPhotoData(PhotoData photoData){
        imageWallAdapter.addPhotoData(photoData);
        imageWallRecyclerView.smoothScrollToPosition(0);
        checkAllUpdate();
    }

    /**
     * isDistinguish becomes the item's distinct flag, which comPressFile inverts into
     * needCompress; filterNeedCompress then starts compression for this item and any other pending
     * ones.
     */
    public void addUri(Uri uri, boolean isDistinguish){
        PhotoData photoData = new PhotoData();
        photoData.setBaseUri(uri);
        photoData.setDistinct(isDistinguish);
        imageWallAdapter.addPhotoData(photoData);
        imageWallRecyclerView.smoothScrollToPosition(0);
        filterNeedCompress();
    }

    /**
     * Builds one PhotoData per Uri on an io thread, then on the main thread starts compression for
     * each and adds it to the adapter. After the last item it scrolls to the top and runs
     * filterNeedCompress to pick up any other pending items.
     */
    public void addUriList(List<Uri> uriList, boolean isDistinct){
        Observable.create(new Observable.OnSubscribe<Uri>() {
            @Override
            public void call(Subscriber<? super Uri> subscriber) {
                for (Uri uri : uriList) {
                    subscriber.onNext(uri);
                }
                subscriber.onCompleted();
            }
        }).map(new Func1<Uri, PhotoData>() {
            @Override
            public PhotoData call(Uri uri) {
                PhotoData photoData = new PhotoData();
                photoData.setBaseUri(uri);
                photoData.setDistinct(isDistinct);
                return photoData;
            }
        }).onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<PhotoData>() {
            @Override
            public void call(PhotoData photoData) {
                comPressFile(photoData);
                imageWallAdapter.addPhotoData(photoData);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }, new Action0() {
            @Override
            public void call() {
                imageWallRecyclerView.smoothScrollToPosition(0);
                filterNeedCompress();
            }
        });
    }

    /**
     * Selects items that have neither a compressed file nor a path and starts compression for each
     * on the main thread; an item that carries a path is never compressed here.
     */
    public void filterNeedCompress(){
        Observable.from(photoDataList)
                .filter(new Func1<PhotoData, Boolean>() {
                    @Override
                    public Boolean call(PhotoData photoData) {
                        return photoData.getCompressFile() == null && Tools.isEmpty(photoData.getPath());
                    }
                }).subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PhotoData>() {
                    @Override
                    public void call(PhotoData photoData) {
                        comPressFile(photoData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * The result comes back through ProcessListener.success(Uri): the Uri is stored on the item,
     * the adapter redraws, and checkAllCompress decides whether the whole list is ready.
     */
    private void comPressFile(final PhotoData photoData){
        new CompressUtil(context)
                .withUri(photoData.getBaseUri())
                .needCompress(!photoData.isDistinct())
                .setProcessListener(new ProcessListener() {
                    @Override
                    public void success(Uri uri) {
                        photoData.setCompressFile(uri);
                        imageWallAdapter.notifyDataSetChanged();
                        checkAllCompress();
                    }

                    @Override
                    public void error(String msg) {

                    }

                    @Override
                    public void success(List<Uri> uriList) {

                    }
                }).excute();
    }

    /**
     * Compression is complete when every item has a path or a compressed file. Example: items
     * [path], [no path, compressed], [no path, pending] give false; once the third succeeds the
     * result is true, and save mode moves on to filterNeedUpdate while the other mode runs
     * processFileList. An empty list gives true.
     */
    private void checkAllCompress(){
        Observable.just(photoDataList).map(new Func1<List<PhotoData>, Boolean>() {
            @Override
            public Boolean call(List<PhotoData> photoDataList) {
                for (PhotoData photoData : photoDataList) {
                    if (Tools.isEmpty(photoData.getPath())){
                        if (photoData.getCompressFile() == null){
                            return false;
                        }
                    }
                }
                return true;
            }
        }).onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                if (b){
                    if (needSaveDate){
                        filterNeedUpdate();
                    }else {
                        processFileList();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Selects items without callback data and reports each one's compressed Uri to processListener
     * on the main thread.
     */
    private void filterNeedUpdate(){
        Observable.from(photoDataList)
                .filter(new Func1<PhotoData, Boolean>() {
                    @Override
                    public Boolean call(PhotoData photoData) {
                        return photoData.getFileCallBackData() == null;
                    }
                })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PhotoData>() {
                    @Override
                    public void call(PhotoData photoData) {
                        // Items are recorded only when a listener exists, so items seen while none
                        // is set are reported on a later pass after setProcessListener.
                        if (processListener != null && !uploadRequested.contains(photoData)){
                            uploadRequested.add(photoData);
                            processListener.upDateUri(photoData.getCompressFile());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * The caller's reply to upDateUri: on an io thread, the first item whose compressed Uri equals
     * uri gets the upload result attached. The adapter is refreshed only on a match, but
     * checkAllUpdate runs either way, so a reply for an unknown Uri still rechecks completion.
     */
    public void updateFileCallBackData(final Uri uri, final FileCallBackData fileCallBackData){
        Observable.just(photoDataList)
                .map(new Func1<List<PhotoData>, Boolean>() {
                    @Override
                    public Boolean call(List<PhotoData> list) {
                        for (PhotoData photoData : list) {
                            if (photoData.getCompressFile() != null && photoData.getCompressFile().equals(uri)){
                                photoData.setFileCallBackData(fileCallBackData);
                                return true;
                            }
                        }
                        return false;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            imageWallAdapter.notifyDataSetChanged();
                        }
                        checkAllUpdate();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * The upload pass is complete when items with a path count as done and all others carry
     * callback data. An empty list counts as done and leads processFilesData to build empty id and
     * name strings.
     */
    public void checkAllUpdate(){
        Observable.just(photoDataList).map(new Func1<List<PhotoData>, Boolean>() {
            @Override
            public Boolean call(List<PhotoData> photoDataList) {
                for (PhotoData photoData : photoDataList) {
                    if (Tools.isEmpty(photoData.getPath())){
                        if (photoData.getFileCallBackData() == null){
                            return false;
                        }
                    }
                }
                return true;
            }
        }).onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                if (b){
                    processFilesData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Synchronous check on the calling thread. A null or empty list returns true. In save mode,
     * path-less items need callback data; otherwise every item needs a compressed file whether or
     * not it has a path. Example: without save mode, one item with a path but no compressed file
     * returns false.
     */
    public boolean processSuccess(){
        if (photoDataList != null && photoDataList.size() != 0){
            for (PhotoData photoData : photoDataList) {
                if (needSaveDate){
                    if (Tools.isEmpty(photoData.getPath())){
                        if (photoData.getFileCallBackData() == null){
                            return false;
                        }
                    }
                }else if (photoData.getCompressFile() == null){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds the joined data off the main thread and swaps it in on the main thread; filesData()
     * returns the previous value until that swap happens.
     */
    private void processFilesData() {
        Observable.just(photoDataList)
                .map(new Func1<List<PhotoData>, FilesData>() {
                    @Override
                    public FilesData call(List<PhotoData> photoDataList) {
                        // Joins the ids and names of the items that carry upload data with commas.
                        // Example: ids "a" and "b" give "a,b". Items with only a path are left out.
                        StringBuilder fileIds = new StringBuilder("");
                        StringBuilder fileNames = new StringBuilder("");
                        for (int i = 0; i < photoDataList.size(); i++) {
                            PhotoData photoData = photoDataList.get(i);
                            if (photoData.getFileCallBackData() == null) {
                                continue;
                            }
                            // Both builders being empty decides whether a separator is needed, so
                            // if the first entry's ids and names are both empty, the next entry is
                            // appended without a leading comma.
                            if (fileIds.length() == 0 && fileNames.length() == 0) {
                                fileIds.append(photoData.getFileCallBackData().getFileIds());
                                fileNames.append(photoData.getFileCallBackData().getFileNames());
                            } else {
                                fileIds.append(",");
                                fileIds.append(photoData.getFileCallBackData().getFileIds());
                                fileNames.append(",");
                                fileNames.append(photoData.getFileCallBackData().getFileNames());
                            }
                        }
                        FilesData filesData = new FilesData();
                        filesData.setFileIds(fileIds.toString());
                        filesData.setFileNames(fileNames.toString());
                        return filesData;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FilesData>() {
                    @Override
                    public void call(FilesData f) {
                        filesData = f;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Collects each item's compressed Uri, in list order, into a fresh fileList. doOnSubscribe
     * sits below subscribeOn, so the new list is created on the subscribing thread before any Uri
     * arrives. getFileList returns null before the first pass and can see a partly filled list
     * while a pass is running.
     */
    private void processFileList(){
        Observable.from(photoDataList)
                .map(new Func1<PhotoData, Uri>() {
                    @Override
                    public Uri call(PhotoData photoData) {
                        return photoData.getCompressFile();
                    }
            }).subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        fileList = new ArrayList<>();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Uri>() {
                    @Override
                    public void call(Uri uri) {
                        fileList.add(uri);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    public FilesData filesData(){
        return filesData;
    }

    public List<Uri> getFileList(){
        return fileList;
    }

    public void setImageWallCallBack(CallBack<PhotoData> callBack){
        imageWallAdapter.setCallBack(callBack);
    }


    /*************************************** 属性 ******************************************/

    private Drawable resAddImgIcon;
    /**
     * Filled by loadAttributes and copied into the adapter once by initView; the later setters
     * change only the adapter.
     */
    private Drawable resDelImgIcon;
    private int maxPictures;
    private boolean needSaveDate;
    private void loadAttributes(Context context, AttributeSet attrs) {
        // When an attribute is missing, maxPictures defaults to 20, needSaveData to true and the
        // icons to null. recycle hands the TypedArray back to the framework, so it must follow the
        // last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageWall);
        resAddImgIcon = typedArray.getDrawable(R.styleable.ImageWall_addImgIcon);
        resDelImgIcon = typedArray.getDrawable(R.styleable.ImageWall_delImgIcon);
        maxPictures = typedArray.getInt(R.styleable.ImageWall_maxPictures,20);
        needSaveDate = typedArray.getBoolean(R.styleable.ImageWall_needSaveData,true);
        typedArray.recycle();
    }

    /**
     * Updates only the adapter; resAddImgIcon keeps the value read from XML.
     */
    public void setAddImgIcon(int resId){
        imageWallAdapter.setAddImgIcon(getResources().getDrawable(resId));
    }

    public void setMaxPitures(int maxPitures){
        imageWallAdapter.setMaxPictures(maxPitures);
    }

    /**
     * Returns the value read from XML, or 0 without attributes, and not a value later passed to
     * setMaxPitures.
     */
    public int getMaxPictures() {
        return maxPictures;
    }

    public int getItemCount(){
        return imageWallAdapter.getPicCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls the compression library's static clearFile on every detach, not only when the view
        // is finally discarded.
        CompressUtil.clearFile();
    }


}
