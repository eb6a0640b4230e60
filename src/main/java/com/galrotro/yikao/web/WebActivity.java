/*
 * initView sets up the WebView: JavaScript and DOM storage turned on, page titles copied into the
 * header, and a YiKaoInterface registered as "android" with this activity as its listener. pageUrl
 * builds the address from url and node, so the caller must set both before initView runs. The back
 * key and the header's back button both call back, so each steps back through the web history
 * before the activity closes. onDestroy releases the bridge, then the WebView.
 */
package com.galrotro.yikao.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.data.YiKaoInterface;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one of the server's pages: url names the page, node's values go along as its parameters.
 * The page talks back through YiKaoInterface, whose calls arrive off the main thread.
 */
public class WebActivity extends BaseActivity implements WebContact.View, YiKaoInterface.OnWebJsClickListener {

    /**
     * Raw map of query parameters; keys and values become text through String.valueOf, so a null
     * turns into "null".
     */
    public HashMap node;
    /**
     * Page path under the server's web/ folder; it is joined to the URL as text before parsing.
     */
    public String url;
    private WebView webView;
    private TextView tvTitle;
    private View llTitle;
    private YiKaoInterface yiKaoInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        new WebPresenter(this, this);
        webView = findViewById(R.id.web_view);
        tvTitle = findViewById(R.id.tv_title);
        llTitle = findViewById(R.id.ll_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        yiKaoInterface = new YiKaoInterface(this, this);
        // Pages reach the bridge as window.android; the bridge was given this activity as its
        // listener.
        webView.addJavascriptInterface(yiKaoInterface, "android");
        webView.loadUrl(pageUrl());
    }

    String pageUrl() {
        // E.g. url "exam/list" with node {id=5} gives the server URL + "web/exam/list?id=5"; the
        // server URL text must end with a slash for this join to work.
        Uri.Builder builder = Uri.parse(getString(R.string.server_url) + "web/" + url).buildUpon();
        if (node != null) {
            for (Object entry : node.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // appendQueryParameter encodes each key and value, so spaces or ampersands in them
                // survive.
                builder.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return builder.build().toString();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        yiKaoInterface.onDestroy();
        // The bridge is released first, then the WebView is destroyed, and only then does the base
        // class finish destruction.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void changeTitle(final String title) {
        // Views may only be changed on the UI thread, so changeTitle, back and isShowTitle each
        // post their work there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void back() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // canGoBack is read inside the Runnable, on the UI thread where WebView calls must
                // run; with no history left, the activity finishes.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void isShowTitle(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llTitle.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
