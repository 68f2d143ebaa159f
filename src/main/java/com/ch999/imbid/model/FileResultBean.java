/*
 * Read-only holder: filePath has a getter but no setter, so it is filled by reflection or inside
 * this class.
 */
package com.ch999.imbid.model;

/** The upload API's answer for one file: where it is served from. */
public class FileResultBean {
    private String filePath;

    public String getFilePath() { return filePath; }
}
