/*
 * Same two string fields as FileCallBackData, but they start as empty strings, so the getters
 * return non-null until a setter passes null.
 */
package com.dorvarex.imagewalllib.bean;

public class FilesData {
    private String FileIds = "";
    private String FileNames = "";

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
