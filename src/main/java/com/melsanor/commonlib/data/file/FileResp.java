package com.melsanor.commonlib.data.file;

/**
 * Reply data of sophon/file/uploadPic (no caller reads a field of it).
 */
public class FileResp {
}
