/*
 * Uploads a local video to the "vodserver/" endpoints in resumable chunks through a chain of
 * asynchronous POSTs. Each POST sends the file's MD5 with the token bean's app id and token.
 * checkVideoFile posts checkFileV2, and code 2002 starts work on chunk indexes from 0 with a
 * FileSplitter. For each index, checkChunkV2 decides whether the chunk is sent with uploadV2 from
 * a temporary file or skipped; after the last chunk is counted, mergeV2 asks the server to join
 * the chunks. Each response handler issues the next request, so md5File and uploadProgressValue
 * are shared along the chain, and every failure ends it with onVideoUploadError.
 */
package com.ch999.upload.library;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.GenericsCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

/**
 * 视频断点续传
 */
public class VideoUpload {

    private Context mContext;
    /**
     * Percent reported to the caller: 5 after the file check, rising toward 95 as chunks upload,
     * and 100 after the merge.
     */
    private int uploadProgressValue = 0;
    private String videoPath;
    private String VCOURSE_UPLOAD_URL;
    private String md5File;
    private VideoUploadCallBack callBack;
    private UploadTokenBean tokenBean;

    public VideoUpload(Context context, String apiUrl, String videoUrl, UploadTokenBean tokenBean, VideoUploadCallBack callBack) {
        this.mContext = context;
        this.videoPath = videoUrl;
        this.callBack = callBack;
        this.tokenBean = tokenBean;
        // apiUrl is used as given, with "vodserver/" and then each endpoint name appended
        // directly.
        VCOURSE_UPLOAD_URL = apiUrl + "vodserver/";
    }

    /**
     * Each call starts again from the file check, with progress reset to 0.
     */
    public void uploadVideoFile() {
        checkVideoFile();
    }

    private void checkVideoFile() {
        uploadProgressValue=0;
        File videoFile = new File(videoPath);
        // Hashes the whole file on the calling thread before the first request is sent.
        md5File = FileSplitter.getFileMD5(videoFile);
        new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "checkFileV2")
                .tag(mContext)
                .param("md5File", md5File)
                .param("app_id", tokenBean.getAppId())
                .param("token", tokenBean.getToken())
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {

                    @Override
                    public String validateReponse(String response, int id) {
                        // Hands the raw body through unchanged, so onSucc gets it as the response
                        // object and reads "code" itself; every request in this class uses the
                        // same pattern.
                        setValidateData(response);
                        return "";
                    }

                    @Override
                    public void onSucc(Object response, String data, String extra, int id) {
                        JSONObject checkFileResponse = JSONObject.parseObject((String) response);
                        int code = checkFileResponse.getIntValue("code");
                        // Only 2002 moves on to chunks; any other code, including 0, reports
                        // userMsg as an error.
                        if (code == 2002) {
                            uploadProgressValue = 5;
                            callBack.onVideoUploadProgress(uploadProgressValue);
                            uploadData();
                        } else {
                            callBack.onVideoUploadError(checkFileResponse.getString("userMsg"));
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onVideoUploadError(e.getLocalizedMessage());
                    }
                });
    }

    private void uploadData() {
        try {
            // A fresh splitter starts at chunk 0 with nothing counted, so every chunk is checked
            // again and the server's answers decide which chunks are sent.
            FileSplitter fileSplitter = new FileSplitter(videoPath, 0);
            checkVideoChunk(fileSplitter);
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onVideoUploadError(e.getMessage());
        }
    }

    private void checkVideoChunk(FileSplitter fileSplitter) {
        // The index handled next is the number of chunks counted so far: after 2 of 5 chunks it is
        // 2.
        final int chunk = fileSplitter.getChunksUploaded();
        new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "checkChunkV2")
                .tag(mContext)
                .param("md5File", md5File)
                .param("chunk", chunk)
                .param("app_id", tokenBean.getAppId())
                .param("token", tokenBean.getToken())
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {

                    @Override
                    public String validateReponse(String response, int id) {
                        setValidateData(response);
                        return "";
                    }

                    @Override
                    public void onSucc(Object response, String data, String extra, int id) {
                        JSONObject checkChunkResponse = JSONObject.parseObject((String) response);
                        int code = checkChunkResponse.getIntValue("code");
                        // 2002 sends this chunk. 0 counts it as already present and moves on
                        // without a progress update, merging if it was the last. Any other code
                        // stops the chain.
                        if (code == 2002) {
                            uploadVideo(fileSplitter);
                        } else if (code == 0) {
                            if (fileSplitter.addChunkUploaded()) {
                                mergeVideo(fileSplitter);
                            } else {
                                checkVideoChunk(fileSplitter);
                            }
                        } else {
                            callBack.onVideoUploadError(checkChunkResponse.getString("userMsg"));

                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onVideoUploadError(e.getLocalizedMessage());
                    }
                });
    }

    private void uploadVideo(FileSplitter fileSplitter) {
        final int chunk = fileSplitter.getChunksUploaded();
        FileSplitter.Detail detail = fileSplitter.getContent(chunk);

        // Each chunk is copied to a timestamp-named temporary file under the external cache
        // directory, because the multipart request is given a File.
        String dir = mContext.getExternalCacheDir().getPath() + "/video_splice";// 临时生成文件的路径
        String path = dir + "/tmp_" + System.currentTimeMillis() + ".png";
        try {
            File split = new File(dir);
            if (!split.exists()) {
                split.mkdirs();
            }
            File fileObj = new File(path);
            if (!fileObj.exists()) {
                fileObj.createNewFile();
            }

            FileOutputStream os = new FileOutputStream(fileObj);
            // Only detail.length bytes are written, so the shorter last chunk is not padded with
            // zeros.
            os.write(detail.data, 0, detail.length);
            os.close();

            final File fileLocal = fileObj;

            new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "uploadV2")
                    .tag(mContext)
                    .param("md5File", md5File)
                    .param("chunk", chunk)
                    .addFile("file", fileLocal.getName(), fileLocal)
                    .param("app_id", tokenBean.getAppId())
                    .param("token", tokenBean.getToken())
                    .build()
                    .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                        @Override
                        public String validateReponse(String response, int id) {
                            setValidateData(response);
                            return "";
                        }

                        @Override
                        public void onSucc(Object response, String data, String extra, int id) {
                            // The temporary file is removed whether the upload succeeds or fails.
                            deleteFile(fileLocal);

                            JSONObject uploadResponse = JSONObject.parseObject((String) response);
                            int code = uploadResponse.getIntValue("code");
                            if (code == 0) {
                                if (fileSplitter.addChunkUploaded()) {
                                    uploadProgressValue = 95;
                                    mergeVideo(fileSplitter);
                                } else {
                                    // Integer percent between 5 and 95 based on the index just
                                    // uploaded: with 10 chunks, after index 3 it is 5 + 3 * 90 /
                                    // 10 = 32.
                                    uploadProgressValue = 5 + chunk * 90 / fileSplitter.getChunks();
                                    checkVideoChunk(fileSplitter);
                                }
                                // Progress is reported after the next request has been issued, in
                                // both branches.
                                callBack.onVideoUploadProgress(uploadProgressValue);
                            } else {
                                callBack.onVideoUploadError(uploadResponse.getString("userMsg"));
                            }
                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            deleteFile(fileLocal);
                            callBack.onVideoUploadError(e.getLocalizedMessage());
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onVideoUploadError(e.getMessage());
        }
    }

    private void mergeVideo(FileSplitter fileSplitter) {
        // The merge request carries the total chunk count and the local file name along with the
        // MD5.
        int chunks = fileSplitter.getChunks();
        File mFile = new File(videoPath);

        new OkHttpUtils().post().url(VCOURSE_UPLOAD_URL + "mergeV2")
                .tag(mContext)
                .param("md5File", md5File)
                .param("chunks", chunks)
                .param("name", mFile.getName())
                .param("app_id", tokenBean.getAppId())
                .param("token", tokenBean.getToken())
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public String validateReponse(String response, int id) {
                        setValidateData(response);
                        return "";
                    }

                    @Override
                    public void onSucc(Object response, String data, String extra, int id) {
                        JSONObject mergeResponse = JSONObject.parseObject((String) response);
                        int code = mergeResponse.getIntValue("code");
                        if (code == 0) {
                            uploadProgressValue = 100;
                            callBack.onVideoUploadProgress(uploadProgressValue);
                            // The "data" field of the merge answer is parsed by Gson into
                            // VideoUploadResult and passed on after progress 100 is reported.
                            callBack.onVideoUploadSucc(new Gson().fromJson(mergeResponse.getString("data"),VideoUploadResult.class));
                        } else {
                            callBack.onVideoUploadError(mergeResponse.getString("userMsg"));
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onVideoUploadError(e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 删除临时文件
     *
     * @param file 要删除的文件
     */
    private void deleteFile(File file) {
        // File.delete reports failure by returning false, and that result is not checked here.
        try {
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress arrives as an integer percent from 0 to 100; error text is either the server's
     * userMsg or the exception message.
     */
    public interface VideoUploadCallBack {
        void onVideoUploadError(String errorMsg);

        void onVideoUploadSucc(VideoUploadResult videoUploadResult);

        void onVideoUploadProgress(int progress);

    }
}
