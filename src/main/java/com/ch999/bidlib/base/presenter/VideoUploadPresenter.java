/*
 * Uploads a local video in resumable chunks. It first hashes the file with MD5 and asks the server
 * whether that file was already uploaded. It then walks the chunks one at a time, checking whether
 * the server already has each chunk and uploading only the missing ones through a temporary file.
 * Finally it asks the server to merge the chunks and hands the returned file id to the view. The
 * steps chain through asynchronous callbacks: checkVideoFile, uploadData, then checkVideoChunk and
 * uploadVideo alternating, then mergeVideo. Any failure reports onVideoUploadError and ends the
 * chain.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.upload.library.FileSplitter;
import com.gardevex.mylib.http.iface.DataResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUploadPresenter implements BidMainContract.IVideoUploadPresenter {
    private Context mContext;
    private BidMainContract.IVideoUploadView mView;
    private String videoPath;
    /**
     * Progress runs 0 at the start, 5 after the duplicate check, 5 to 95 while chunks upload, and
     * 100 after the merge.
     */
    private int uploadProgressValue = 0;
    /**
     * Set by checkVideoFile before any other request. Every later call sends it as the key of this
     * upload.
     */
    private String md5File;


    public VideoUploadPresenter(
            Context context,
            BidMainContract.IVideoUploadView view,
            String videoPath) {
        mContext = context;
        mView = view;
        this.videoPath = videoPath;
    }

    @Override
    public void uploadVideoFile() {
        // Each call restarts from the duplicate check and resets progress to 0.
        checkVideoFile();
    }

    /**
     * 检查有没有上传过
     */
    private void checkVideoFile() {
        uploadProgressValue = 0;
        mView.onVideoUploadProgress(uploadProgressValue);
        md5File = FileSplitter.getFileMD5(new File(videoPath));
        DataControl dataControl = new DataControl();
        dataControl.checkVideoFile(mContext,
                md5File, new DataResponse() {
                    @Override
                    public void onSucc(Object o) {
                        // Only a reply of "true" (any case) counts as already uploaded and stops
                        // with an error. Any other string, or null, lets the upload go on.
                        if (Boolean.parseBoolean((String) o)) {
                            mView.onVideoUploadError("该视频被已经上传过！");
                        } else {
                            uploadProgressValue = 5;
                            mView.onVideoUploadProgress(uploadProgressValue);
                            uploadData();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onVideoUploadError(message);
                    }
                });
    }

    /**
     * 分割文件
     */
    private void uploadData() {
        try {
            // The splitter carries the current chunk index. checkVideoChunk and uploadVideo read
            // it and advance it.
            FileSplitter fileSplitter = new FileSplitter(videoPath, 0L);
            checkVideoChunk(fileSplitter);
        } catch (IOException e) {
            e.printStackTrace();
            mView.onVideoUploadError(e.getMessage());
        }
    }

    /**
     * 检查分段
     */
    private void checkVideoChunk(FileSplitter fileSplitter) {
        // Index of the chunk about to be checked, taken from the splitter's count of chunks
        // already handled.
        int chunk = fileSplitter.getChunksUploaded();
        DataControl dataControl = new DataControl();
        dataControl.checkVideoChunk(mContext,
                md5File, chunk, new DataResponse() {

                    @Override
                    public void onSucc(Object o) {
                        // "true" means the server already holds this chunk. The index is advanced,
                        // and when addChunkUploaded returns true the merge starts; otherwise the
                        // next chunk is checked. Any other reply uploads this chunk. Only one
                        // request is in flight at a time.
                        if (Boolean.parseBoolean((String) o)) {
                            if (fileSplitter.addChunkUploaded()) {
                                mergeVideo(fileSplitter);
                            } else {
                                checkVideoChunk(fileSplitter);
                            }
                        } else {
                            uploadVideo(fileSplitter);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onVideoUploadError(message);
                    }
                });
    }

    /**
     * 上传分段
     */
    private void uploadVideo(FileSplitter fileSplitter) {
        int chunk = fileSplitter.getChunksUploaded();
        // The detail carries this chunk's byte buffer and its valid length.
        FileSplitter.Detail detail = fileSplitter.getContent(chunk);

        String tmpPath = mContext.getExternalCacheDir().getPath() + "/video_splice";
        // The timestamp gives each chunk its own temporary file under the external cache
        // directory.
        String cachePath = tmpPath + "/tmp_" + System.currentTimeMillis() + ".png";
        try {
            File dirFile = new File(tmpPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File tmp = new File(cachePath);
            if (!tmp.exists()) {
                tmp.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(tmp);
            // Writes only the first detail.length bytes of the buffer, so a shorter last chunk
            // carries no leftover bytes.
            fos.write(detail.data, 0, detail.length);
            fos.close();
            DataControl dataControl = new DataControl();
            dataControl.uploadVideo(mContext,
                    md5File,
                    chunk,
                    tmp,
                    new DataResponse() {
                        @Override
                        public void onSucc(Object o) {
                            // The temporary file is removed on both success and failure, before
                            // the reply is handled.
                            deleteFile(tmp);
                            if (Boolean.parseBoolean((String) o)) {
                                if (fileSplitter.addChunkUploaded()) {
                                    uploadProgressValue = 95;
                                    mergeVideo(fileSplitter);
                                } else {
                                    // chunk is the index taken before advancing. With 10 chunks,
                                    // finishing chunk 4 gives 5 + 90*4/10 = 41. The multiplication
                                    // comes first, so the integer division does not round the
                                    // result down to 0. Chunks skipped by checkVideoChunk do not
                                    // update progress.
                                    uploadProgressValue = 5 + (90 * chunk / fileSplitter.getChunks());
                                    checkVideoChunk(fileSplitter);
                                }
                                mView.onVideoUploadProgress(uploadProgressValue);
                            } else {
                                // The index has not advanced, so the same chunk is sent again
                                // until the server accepts it or a request fails.
                                uploadVideo(fileSplitter);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            deleteFile(tmp);
                            mView.onVideoUploadError(message);
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
            mView.onVideoUploadError(e.getMessage());
        }
    }

    private void mergeVideo(FileSplitter fileSplitter) {
        // The merge request sends the MD5 key, the total chunk count and the original file name.
        int chunk = fileSplitter.getChunks();
        File file = new File(videoPath);
        DataControl dataControl = new DataControl();
        dataControl.mergeVideo(mContext,
                md5File,
                chunk,
                file.getName(),
                new DataResponse() {
                    @Override
                    public void onSucc(Object o) {
                        BidToastUtils.shortToast(mContext, "视频上传完成");
                        // The reply is parsed as a JSON object, and its fid field is given to the
                        // view as the uploaded video's id.
                        JSONObject jsonObject = JSONObject.parseObject((String) o);
                        String fid = jsonObject.getString("fid");
                        uploadProgressValue = 100;
                        mView.onVideoUploadProgress(uploadProgressValue);
                        mView.onVideoUploadSuc(fid);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onVideoUploadError(message);
                    }
                });
    }

    private void deleteFile(File file) {
        try {
            // Whether the delete worked is not checked, and any exception is ignored.
            file.delete();
        } catch (Exception e) {

        }
    }
}
