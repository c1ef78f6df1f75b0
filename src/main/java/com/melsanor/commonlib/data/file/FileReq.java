/*
 * Packs raw bytes into a multipart form part for the upload call in FileApi. Callers either fill a
 * FileReq and call the instance createFilePart, or call a static overload directly. A missing name
 * is replaced with the current epoch milliseconds followed by ".png".
 */
package com.melsanor.commonlib.data.file;

import android.text.TextUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileReq {

    private static final String TYPE_FILE = ".png";

    private String fileName;
    private byte[] fileBytes;

    public FileReq() {
    }

    /**
     * Returns null when no bytes are set, so callers must check before uploading. An empty or null
     * fileName falls through to the generated-name overload.
     */
    public MultipartBody.Part createFilePart() {
        MultipartBody.Part filePart = null;
        if (fileBytes != null) {
            if (TextUtils.isEmpty(fileName)) {
                filePart = createFilePart(fileBytes);
            } else {
                filePart = createFilePart(fileName, fileBytes);
            }
        }
        return filePart;
    }

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public FileReq(String fileName, byte[] fileBytes) {
        this.fileName = fileName;
        this.fileBytes = fileBytes;
    }

    public static MultipartBody.Part createFilePart(byte[] fileBytes) {
        String fileName = System.currentTimeMillis() + TYPE_FILE;
        return createFilePart(fileName, fileBytes);
    }

    public static MultipartBody.Part createFilePart(String fileName, byte[] fileBytes) {
        // MultipartBody.FORM sets the part's media type to multipart/form-data. The field name
        // "file" is what the server reads the upload from.
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, fileBytes);
        return MultipartBody.Part.createFormData("file", fileName, requestFile);
    }
}
