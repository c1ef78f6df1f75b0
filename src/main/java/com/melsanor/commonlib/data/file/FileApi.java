package com.melsanor.commonlib.data.file;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.http.Multipart;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;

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
