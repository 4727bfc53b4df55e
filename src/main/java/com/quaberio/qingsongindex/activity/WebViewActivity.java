/*
 * Shows one web page whose address, title and back-label text come from the starting intent.
 * initView configures the WebView, installs a page client and a script-dialog client, and loads
 * the URL. In-page navigation and JavaScript alerts and confirms are routed back through this
 * activity. Network images stay blocked until loading reaches 100 percent, with the isDialog flag
 * deciding when that may happen. The hardware back key walks the page history first, while the
 * on-screen back row closes the screen.
 */
package com.quaberio.qingsongindex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.util.CommUtil;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.webview)
    WebView webview;

    private Activity activity;
    private String title, back_title, url;
    /**
     * Sent with the first load and with every navigation rerouted by mWebViewClient. It is created
     * empty and nothing here adds entries, so no extra headers go out.
     */
    private Map<String, String> extraHeaders;

    private WebSettings settings;


    private String alertUrl = "data:text/plain,";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    int getConvertViewId() {
        return R.layout.activity_webview;
    }

    @Override
    void initData() {
        activity = this;
        back_title = getIntent().getStringExtra("back_title");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        extraHeaders = new HashMap<>();
    }

    @Override
    void initView() {

        CommUtil.delSysStuView(activity);

        tvTitle.setText(title);
        tvBack.setText(back_title);

        // Kept in a field because the key listener and mWebChromeClient change these settings
        // after loading has started.
        settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are held back so text renders first; mWebChromeClient lifts this once
        // progress reaches 100.
        settings.setBlockNetworkImage(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);

        webview.setWebViewClient(new mWebViewClient());
        webview.setWebChromeClient(new mWebChromeClient());

        webview.loadUrl(url, extraHeaders);

        // On back key-down with history this switches to cache-first loading and steps back.
        // Other keys, and Back with no history, go on to the page and the activity.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                        // Stepping back prefers the cached copy of the earlier page. The mode is
                        // never reset here, so later loads in this WebView also try the cache
                        // first.
                        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    void setListener() {
        llBack.setOnClickListener(this);
    }

    class mWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url, extraHeaders);
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            request.getUrl().toString();
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Pairs with onReceivedError: an error hides the WebView, and the next page start
            // shows it again, for example after going back in history.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Reject pages whose certificate cannot be verified
            handler.cancel();
        }
    }

    class mWebChromeClient extends WebChromeClient {

        /**
         * The first progress report after a JavaScript dialog only clears isDialog and skips the
         * image check. Later reports re-enable network images once newProgress is 100, and only if
         * they are still blocked.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (isDialog) {
                isDialog = false;
            } else {
                if (newProgress == 100) {
                    if (settings.getBlockNetworkImage())
                        settings.setBlockNetworkImage(false);
                }
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            isDialog = true;
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
            // The alert is confirmed at once, before the user taps anything, so the page script
            // goes on while the dialog is still showing; the OK button only dismisses it.
            result.confirm();
            return true;

        }

        /**
         * The page script waits until confirm or cancel is called, so the dialog is made
         * non-cancelable and can only close through a button. Returning true tells the WebView
         * that this handler owns the result.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            isDialog = true;
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

    }

    /**
     * Set by both JavaScript dialog handlers, then read and cleared by onProgressChanged. It
     * starts false, so images can be unblocked before any dialog appears.
     */
    private boolean isDialog = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped before the WebView is destroyed, and the webview field must not be
        // used after this point.
        webview.stopLoading();
        webview.destroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
        }
    }


}
