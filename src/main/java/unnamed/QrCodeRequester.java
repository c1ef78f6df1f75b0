package unnamed;

import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.wechat.WeChatSupport;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

/**
 * The "contact teacher" request: the server turns the teacher's QR picture into a media id, and
 * the WeChat mini program opens on it so the user can add the teacher. A failed request calls
 * onFail (on the main thread).
 */
public class QrCodeRequester {

    public static void requestQrCode(String qrUrl, final Function0<?> onFail) {
        Map<String, Object> body = new HashMap<>();
        body.put("picUrl", qrUrl);
        ApiClient.getRetrofit().create(DiscoverApi.class).getMediaIdByPicUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<Object>(null) {
                    @Override
                    public void onSuccess(Object mediaId) {
                        WeChatSupport.get().launchMiniProgram(null, String.valueOf(mediaId));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        onFail.invoke();
                    }
                });
    }
}
