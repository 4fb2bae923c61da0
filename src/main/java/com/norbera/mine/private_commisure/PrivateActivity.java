/*
 * Shows a titled screen with one WebView that loads a bundled HTML page from the app assets,
 * choosing the page by the device locale's language; it has no presenter and loads no data.
 */
package com.norbera.mine.private_commisure;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbera.mine.R;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;

import java.util.Locale;

public class PrivateActivity extends BaseMvpActivity{
 
    @Override
    protected int getLayoutId() {
        return R.layout.mine_private_layout;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.private_));
        WebView webView = findViewById(R.id.webViewPrivacy);
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        // Only the language code is compared, so every Chinese locale, whatever its region, gets
        // the zh page and any other language gets the English asset.
        Locale locale = getResources().getConfiguration().locale;
        if (locale.getLanguage().equals( "zh" )){
            webView.loadUrl("file:///android_asset/PriavcyIndex_zh.html");
        }else {
            webView.loadUrl("file:///android_asset/help_en.html");
        }
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
