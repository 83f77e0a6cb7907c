/*
 * Shows a web page inside the app. openActivity puts a title and a URL into the intent, and the
 * activity reads them back through extraDelegate. It then sets the toolbar title and calls
 * initWebView. initWebView configures the WebView settings and installs a WebViewClient before
 * loading the URL. It shows a loading dialog that onPageFinished hides. Links that are not http or
 * https go to other apps through ACTION_VIEW, while web links stay in this WebView.
 */
package com.sylelin.cn.h5

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sylelin.cn.databinding.ActivityAppH5Binding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.extraDelegate
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast

/**
 * 内部浏览器
 */
class AppH5Activity : BaseActivity<ActivityAppH5Binding>() {

    companion object {

        const val APP_H5_TITLE = "APP_H5_TITLE"
        const val APP_H5_URL = "APP_H5_URL"
        /**
         * A null title becomes an empty string, so the title extra is always present; the URL is
         * passed as given.
         */
        fun openActivity(context: Context, title: String?, h5Url: String) {
            val intent = Intent(context, AppH5Activity::class.java)
            intent.putExtra(APP_H5_TITLE, title ?: "")
            intent.putExtra(APP_H5_URL, h5Url)
            context.startActivity(intent)
        }

    }

    /**
     * Both values come from the extras written by openActivity, with an empty string as the
     * default when a key is absent.
     */
    private val title by extraDelegate(APP_H5_TITLE, "")
    private val url by extraDelegate(APP_H5_URL, "")

    override fun afterInit(savedInstanceState: Bundle?) {

        binding.h5ToolBar.setTitle(title)
        initWebView()

    }

    override fun createObserver() {

    }

    private fun initWebView() {
        binding.apply {
            val webSettings: WebSettings = appWebview.settings
            webSettings.javaScriptEnabled = true
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            //设置 缓存模式
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            // 开启 DOM storage API 功能
            webSettings.domStorageEnabled = true
            //开启 database storage API 功能
            webSettings.databaseEnabled = true

            //设置是否允许访问文件数据
            webSettings.allowFileAccess = true
            webSettings.setSavePassword(true)
            //设置内置的缩放控件
            webSettings.setBuiltInZoomControls(true)
            //设置布局方式
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            //自适应屏幕
            webSettings.useWideViewPort = true
            webSettings.javaScriptEnabled = true
            // LOLLIPOP is API 21 and the check is strictly greater, so this runs only on API 22
            // and above, where http resources inside https pages are then refused.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            appWebview.webViewClient = object : WebViewClient() {
                // Every path returns true, so the WebView never follows a link on its own. Web
                // links are loaded again explicitly with loadUrl, and anything else, such as a
                // tel: URL that fails both prefix checks, becomes an ACTION_VIEW intent for
                // another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    try {
                        // 非 http/https 链接交给系统处理
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            view.loadUrl(url)
                        }
                        return true
                    } catch (ignored: Exception) {
                        // No app takes the link: say so instead of loading it as a page.
                        showToast("未找到可打开此链接的应用")
                    }
                    return true
                }

                // The error and the page are not inspected, so every certificate error is handled
                // the same way.
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    //证书错误时取消加载
                    handler?.cancel()
                    return
                }

                // Every request passes unchanged to the default implementation, which returns
                // null, so the WebView fetches the resource itself.
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                // Pairs with the showLoadingDialog call made right after loadUrl in initWebView.
                override fun onPageFinished(view: WebView, url: String) {
                    hideLoadingDialog()
                }
            }
            appWebview.loadUrl(url)
            showLoadingDialog()
        }
    }

}
