/*
 * Holds the app's single WeChat API handle. initWx must run first: wxApi is lateinit, so calling
 * loginWx or share2Wx before it throws UninitializedPropertyAccessException. Both senders build an
 * SDK request and return only whether sendReq handed it to WeChat. The reply arrives later,
 * through WXEntryActivity.
 */
package com.sylelin.cn.wxapi

import android.content.Context
import com.sylelin.cn.api.WX_APP_ID
import com.sylelin.cn.define.SHARE_URL
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.sylelin.ktxbase.global.GlobalConfig

/**
 * 微信 SDK 入口：注册、授权登录、分享。微信的回复由 WXEntryActivity 接收
 */
object WxObject {

    /** 授权请求带的 state，微信原样带回 */
    const val WX_LOGIN_STATE = "xuan_wx_login"

    lateinit var wxApi: IWXAPI
        private set

    /**
     * 在 application 中初始化，向微信注册本应用
     */
    fun initWx() {
        wxApi = WXAPIFactory.createWXAPI(GlobalConfig.mApplication, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)
    }

    /**
     * 微信授权登录（也用于已登录用户绑定微信），返回请求是否已交给微信
     */
    fun loginWx(context: Context): Boolean {
        val req = SendAuth.Req()
        // snsapi_userinfo lets the returned code be exchanged for user info, which is where
        // WxModel gets the unionid.
        req.scope = "snsapi_userinfo"
        req.state = WX_LOGIN_STATE
        return wxApi.sendReq(req)
    }

    /**
     * 分享下载页：type 1 微信好友，2 朋友圈
     */
    fun share2Wx(context: Context, type: Int): Boolean {
        val message = WXMediaMessage(WXWebpageObject(SHARE_URL))
        message.title = "示例应用"
        val req = SendMessageToWX.Req()
        // The millisecond suffix gives each share request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        // Any type other than 2, including unexpected values, shares to a chat session.
        req.scene = if (type == 2) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return wxApi.sendReq(req)
    }
}
