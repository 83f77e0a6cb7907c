/*
 * Shows one notice, with its title and creation time in text views and its HTML body in a WebView.
 * openActivity puts the MessageBean into the launch Intent, and the delegated property reads it
 * back under the same key; afterInit fills the screen only when that extra is present. initWebView
 * sets up the WebView and installs a client that hands non-web links to other apps and cancels
 * loads with certificate errors. It then loads the HTML and shows a loading dialog, which
 * onPageFinished hides.
 */
package com.sylelin.cn.message

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sylelin.cn.databinding.ActivityMessageDetailsBinding
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.extension.hideLoadingDialog
import com.sylelin.ktxbase.extension.showLoadingDialog
import com.sylelin.ktxbase.extension.showToast
import com.sylelin.ktxbase.extension.extraDelegate

class MessageDetailsActivity  : BaseActivity<ActivityMessageDetailsBinding> () {

    companion object{
        const val MESSAGE_DETAILS_MSG = "MESSAGE_DETAILS_MSG"
        fun openActivity(context: Context, messageBean: MessageBean) {
            val intent = Intent(context, MessageDetailsActivity::class.java)
            intent.putExtra(MESSAGE_DETAILS_MSG,messageBean)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the launch Intent under MESSAGE_DETAILS_MSG, with null given as the fallback.
     */
    private val messageBean by extraDelegate<MessageBean?>(MESSAGE_DETAILS_MSG, null)
    override fun createObserver() {
    }


    override fun afterInit(savedInstanceState: Bundle?) {
            messageBean?.let {
                binding.messageItemTitle.text = it.title
                binding.messageItemTime.text = it.createTime
                // A null body becomes an empty string, so the WebView is still set up.
                initWebView(it.noticeText?:"")
            }
    }
    private fun initWebView(html: String) {
        val webSettings = binding.messageDetailsWeb.settings
        binding.messageDetailsWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //设置DOM storage API localStorage的功能
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = false
        webSettings.savePassword = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = false
        webSettings.textZoom = 100 //防止网页的字体根据系统设置的字体大小调整
        // The check is strictly greater than LOLLIPOP, so this applies only from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) { //HTTPS 页面不加载 HTTP 内容
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        binding.messageDetailsWeb.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return try {
                    // Schemes other than http and https, for example tel: or mailto:, go to an
                    // outside app, while web links load in this same WebView.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component and selector keeps the intent implicit, so only a
                        // browsable activity matched by the URI can take it.
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    } else {
                        view.loadUrl(url)
                    }
                    // Both branches return true, so the WebView never loads the URL on its own.
                    true
                } catch (e: Exception) {
                    // No app takes the link: say so instead of loading it as a page.
                    showToast("未找到可打开此链接的应用")
                    true
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel() // 证书校验失败时取消加载
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoadingDialog()
            }
        }
        // Base URL and history URL are null; each <img and <iframe gets an inline style so it
        // shrinks to the screen width, e.g. <img src=a> becomes <img
        // style=max-width:100%;height:auto src=a>.
        binding.messageDetailsWeb.loadDataWithBaseURL(
            null, html.replace("<img", "<img style=max-width:100%;height:auto")
            .replace("<iframe", "<iframe style=max-width:100%;height:auto"), "text/html", "utf-8", null
        )
        // Shown after the load starts; the client's onPageFinished hides it.
        showLoadingDialog()

    }
}
