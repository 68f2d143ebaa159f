/*
 * Splits a file into chunks of a fixed size (2 MiB unless changed) and reads any chunk by index.
 * It writes at the current file position and tracks how many chunks a caller has counted as
 * uploaded. The chunk count is recomputed from the file length whenever the chunk size is set.
 * getContent seeks to chunk × chunkSize and returns a Detail holding the bytes and how many were
 * read. Static helpers hash a whole file with MD5 and render bytes as lowercase hex.
 */
package com.ch999.upload.library;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.security.MessageDigest;

/**
 * Reads a file in fixed-size chunks for upload and counts uploaded chunks; one RandomAccessFile is
 * shared by all calls until the last chunk is counted.
 */
public class FileSplitter implements Serializable {
    private int chunks;
    private int chunkSize = 1024 * 1024 * 2;
    private int chunksUploaded = 0;

    RandomAccessFile oSavedFile;

    public FileSplitter(String strFilePath, long nstart) throws IOException {

        // Mode "rw" creates the file when it is missing, giving length 0 and so 0 chunks.
        oSavedFile = new RandomAccessFile(strFilePath, "rw");
        // nstart positions only write; getContent seeks on its own.
        oSavedFile.seek(nstart);
        setChunks();
    }

    public int getChunks() {
        return chunks;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
        setChunks();
    }

    private void setChunks() {
        long fileLength = getFileLength();
        // Ceiling division: a 5 MiB file with 2 MiB chunks gives 2 full chunks plus 1 for the 1
        // MiB remainder, 3 in all.
        chunks = (int) (fileLength / chunkSize);
        if (fileLength % chunkSize != 0) {
            chunks++;
        }
    }

    public int getChunksUploaded() {
        return chunksUploaded;
    }

    /**
     * Returns true only when this call counts the last chunk, e.g. the 3rd of 3; no chunk is read
     * after that, so the file is closed then.
     */
    public boolean addChunkUploaded() {
        if (chunksUploaded == chunks - 1) {
            chunksUploaded++;
            try {
                oSavedFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            chunksUploaded++;
            return false;
        }
    }

    public synchronized Detail getContent(int chunk) {
        Detail detail = new Detail();
        // The buffer is always a full chunkSize, even for the last chunk; length tells how much of
        // it is valid.
        detail.data = new byte[chunkSize];

        try {
            // The long cast keeps the offset from overflowing int, which would happen at chunk
            // 1024 of 2 MiB (2 GiB).
            oSavedFile.seek((long) chunk * chunkSize);
            // Past end of file read returns -1; on IOException length stays 0.
            detail.length = oSavedFile.read(detail.data);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return detail;
    }

    /**
     * Writes at the current pointer, left by the constructor's seek or the last read or write;
     * returns nsize on success or -1 on an IOException.
     */
    public synchronized int write(byte[] buff, int nstart, int nsize) {
        try {
            oSavedFile.write(buff, nstart, nsize);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return nsize;
    }

    public long getFileLength() {
        Long fileLength = 0l;
        try {
            // On IOException the length reported is 0, which makes the chunk count 0.
            fileLength = oSavedFile.length();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileLength;
    }

    public class Detail {
        public byte[] data;
        public int length;
    }

    /**
     * 获取文件的MD5码
     */
    public static String getFileMD5(File file) {
        // Returns null for directories or missing files, and on any read or digest error.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * 字节数组转为16进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The mask turns the signed byte into 0–255, and one-digit values get a leading 0,
            // e.g. 10 → "a" → "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
