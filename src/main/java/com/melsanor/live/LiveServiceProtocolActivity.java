/*
 * Shows a product's agreement text in a WebView. onContentCreated reads the product number and
 * province id from the launching intent, requests the agreement through PromoteApi on an IO
 * thread, and loads the returned HTML on the main thread. onDestroy disposes that request so its
 * result is not delivered after the screen is gone.
 */
package com.melsanor.live;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.ProductProtocolReq;
import com.melsanor.live.data.ProductProtocolResp;
import com.melsanor.live.data.PromoteApi;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveServiceProtocolActivity extends BaseHeadActivity {


    public Disposable requestDisposable;
    public WebView webView;

    @Override
    public String getHeadTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_service_protocol;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        webView = contentView.findViewById(R.id.protocol_web);
        Intent intent = getIntent();
        if (intent != null) {
            String productNumber = intent.getStringExtra("product_number");
            // A missing province_id defaults to 0 and a missing product_number to null; both go
            // into the request unchanged.
            long provinceId = intent.getLongExtra("province_id", 0);
            requestDisposable = ApiClient.getRetrofit().create(PromoteApi.class)
                    .getProductProtocol(new ProductProtocolReq(productNumber, provinceId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResp<ProductProtocolResp>>() {
                        @Override
                        public void accept(BaseResp<ProductProtocolResp> resp) throws Exception {
                            // Only a response with code 1 and non-null data is loaded; any other
                            // response leaves the WebView untouched.
                            if (resp != null && resp.getCode() == 1) {
                                ProductProtocolResp protocolResp = resp.getData();
                                if (protocolResp != null) {
                                    // With a null base URL the page loads as about:blank, so
                                    // relative links in the HTML have no base to resolve against.
                                    webView.loadDataWithBaseURL(null, protocolResp.getAggrementContent(), "text/html", "utf-8", null);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }
}
