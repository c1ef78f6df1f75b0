package com.melsanor.commonlib.data.file;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.Multipart;
import unnamed.Observable;
import unnamed.POST;
import unnamed.Part;

import unnamed.MultipartBody;

/**
 * 文件接口
 */
public interface FileApi {

    /**
     * 上传文件
     */
    @Multipart
    @POST("sophon/file/uploadPic")
    Observable<BaseResp<FileResp>> uploadFile(@Part MultipartBody.Part body);

}
