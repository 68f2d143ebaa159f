/*
 * Holds the file ids and names for an uploaded picture; a PhotoData without one keeps its cover in
 * ImageWallAdapter.
 */
package com.dorvarex.imagewalllib.bean;

public class FileCallBackData {
    private String FileIds;
    private String FileNames;

    public String getFileIds() {
        return FileIds;
    }

    public void setFileIds(String fileIds) {
        FileIds = fileIds;
    }

    public String getFileNames() {
        return FileNames;
    }

    public void setFileNames(String fileNames) {
        FileNames = fileNames;
    }
}
