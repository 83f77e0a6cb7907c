/*
 * Builds the Retrofit ApiService once, on first use, and forwards each call to it. Where a method
 * takes plain arguments, it builds the request itself by wrapping the values in LoginAo, in
 * HomeEquipAo or in a map. getWxUserInfo is the one method that chains two calls and checks the
 * first reply before making the second.
 */
package com.sylelin.cn.api

import com.sylelin.cn.home.CmdStatusBean
import com.sylelin.cn.home.EquipGroupBean
import com.sylelin.cn.home.EquipGroupPlaceBean
import com.sylelin.cn.home.HashCodeBean
import com.sylelin.cn.home.HashStatusBean
import com.sylelin.cn.home.HomeEquipAo
import com.sylelin.cn.login.UserDetailsBean
import com.sylelin.cn.login.bean.LoginAo
import com.sylelin.cn.login.bean.LoginInfoBean
import com.sylelin.cn.login.bean.SceneBean
import com.sylelin.cn.message.MessageBean
import com.sylelin.cn.organize.OrganizationBean
import com.sylelin.cn.personal.UpdateUserAo
import com.sylelin.cn.place.PlaceDetailsAo
import com.sylelin.cn.place.PlaceServerBean
import com.sylelin.cn.suggest.SuggestionAo
import com.sylelin.cn.wxapi.WxUserInfoBean
import com.sylelin.ktxbase.net.ApiException
import com.sylelin.ktxbase.net.BaseEntity
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** 微信开放平台的 AppID 和 AppSecret（占位值，发布前换成应用自己的） */
const val WX_APP_ID = "wx0000000000000000"
const val WX_APP_SECRET = "00000000000000000000000000000000"

/**
 * 所有服务端请求的入口
 */
object AppRepository {

    /**
     * With by lazy, RetrofitManager.instance is first read on the first request. The default
     * synchronized lazy creates the proxy only once, even if two coroutines race.
     */
    private val api: ApiService by lazy { RetrofitManager.instance.create(ApiService::class.java) }

    suspend fun login(ao: LoginAo): BaseEntity<LoginInfoBean> = api.login(ao)

    suspend fun captchaLogin(ao: LoginAo): BaseEntity<LoginInfoBean> = api.captchaLogin(ao)

    suspend fun sendCode(ao: LoginAo): BaseEntity<Any> = api.sendCode(ao)

    suspend fun register(ao: LoginAo): BaseEntity<Any> = api.register(ao)

    suspend fun sceneList(ao: LoginAo): BaseEntity<List<SceneBean>> = api.sceneList(ao)

    suspend fun editPassword(ao: LoginAo): BaseEntity<Any> = api.editPassword(ao)

    suspend fun logout(): BaseEntity<Any> = api.logout()

    suspend fun getUserDetails(): BaseEntity<UserDetailsBean> = api.getUserDetails()

    suspend fun updateUserInfo(ao: UpdateUserAo): BaseEntity<Any> = api.updateUserInfo(ao)

    /** 上传头像文件，返回图片地址 */
    suspend fun uploadAvatar(filePath: String): BaseEntity<String> {
        // The file is not read here. asRequestBody streams it when OkHttp writes the request, so a
        // missing or unreadable path fails during the upload call.
        val file = File(filePath)
        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        return api.uploadAvatar(MultipartBody.Part.createFormData("file", file.name, body))
    }

    /** 微信授权码换取用户信息（先取 access_token，再取含 unionid 的用户信息） */
    suspend fun getWxUserInfo(code: String): WxUserInfoBean {
        // First of two calls; grant_type is fixed to authorization_code.
        val token = api.wxAccessToken(WX_APP_ID, WX_APP_SECRET, code, "authorization_code")
        val accessToken = token.get("access_token")?.asString
        val openId = token.get("openid")?.asString
        // Both access_token and openid are required. If either is missing or empty, ApiException
        // gets errcode and errmsg from the reply, or -1 and the fallback text when those are
        // absent too. For example, a reply holding only errcode and errmsg throws with those two
        // values, and userinfo is never requested.
        if (accessToken.isNullOrEmpty() || openId.isNullOrEmpty()) {
            throw ApiException(token.get("errcode")?.asInt ?: -1, token.get("errmsg")?.asString ?: "微信授权失败")
        }
        return api.wxUserInfo(accessToken, openId)
    }

    /** ao.token 为微信 unionid；已绑定时 data 为登录信息，未绑定时 message 为 "bindCode:<code>" */
    suspend fun checkBindWx(ao: LoginAo): BaseEntity<Any> = api.checkBindWx(ao)

    /** 当前登录账号绑定微信，ao.token 为 unionid */
    suspend fun bindWx(ao: LoginAo): BaseEntity<Any> = api.bindWx(ao)

    suspend fun unBindWx(): BaseEntity<Any> = api.unBindWx()

    /** 微信绑定手机号并登录：account、captcha、bindCode */
    suspend fun bindWxToAccount(ao: LoginAo): BaseEntity<LoginInfoBean> = api.bindWxToAccount(ao)

    /**
     * The scanned text goes into LoginAo.token; no other field is set.
     */
    suspend fun scanData(data: String): BaseEntity<Any> =
        api.scanData(LoginAo().apply { token = data })

    /** authFlag：1 允许登录，0 取消 */
    suspend fun qrLogin(authFlag: Int): BaseEntity<Any> =
        api.qrLogin(LoginAo().apply { this.authFlag = authFlag })

    suspend fun organizationList(): BaseEntity<List<OrganizationBean>> = api.organizationList()

    /**
     * Only oid is set on the HomeEquipAo; groupList builds the same body.
     */
    suspend fun organizationSwitch(oid: Int): BaseEntity<Any> =
        api.organizationSwitch(HomeEquipAo().apply { this.oid = oid })

    suspend fun groupList(oid: Int): BaseEntity<List<EquipGroupBean>> =
        api.groupList(HomeEquipAo().apply { this.oid = oid })

    /**
     * All four keys are always sent; an empty name is still included, and userId travels as a
     * String.
     */
    suspend fun getPlacePage(oid: Int, groupId: Int, name: String, userId: String): BaseEntity<List<EquipGroupPlaceBean>> =
        api.getPlacePage(mapOf("oid" to oid, "groupId" to groupId, "name" to name, "userId" to userId))

    /** 按名称搜索组织内的场地 */
    suspend fun search(text: String, oid: Int): BaseEntity<List<EquipGroupPlaceBean>> =
        api.search(mapOf("name" to text, "oid" to oid))

    /**
     * pageNo is sent under the key page. For example, pid "p1", pageNo 2 and pageSize 20 give
     * {pid=p1, page=2, pageSize=20}.
     */
    suspend fun serverList(pid: String, pageNo: Int, pageSize: Int): BaseEntity<MutableList<PlaceServerBean>> =
        api.serverList(mapOf("pid" to pid, "page" to pageNo, "pageSize" to pageSize))

    suspend fun clientList(pid: String, pageNo: Int, pageSize: Int): BaseEntity<MutableList<PlaceServerBean>> =
        api.clientList(mapOf("pid" to pid, "page" to pageNo, "pageSize" to pageSize))

    suspend fun setServer(ao: PlaceDetailsAo): BaseEntity<Any> = api.setServer(ao)

    suspend fun unSetServer(ao: PlaceDetailsAo): BaseEntity<Any> = api.unSetServer(ao)

    /**
     * Same page and pageSize keys as serverList, with no pid.
     */
    suspend fun getMessageList(pageNo: Int, pageSize: Int): BaseEntity<List<MessageBean>> =
        api.getMessageList(mapOf("page" to pageNo, "pageSize" to pageSize))

    suspend fun submitSuggestion(ao: SuggestionAo): BaseEntity<Any?> = api.submitSuggestion(ao)

    /** 伙伴识别码换取哈希值，未知的识别码返回 hash "0" */
    suspend fun getHashCode(cid: String): HashCodeBean = api.getHashCode(cid)

    /** 设备在线状态，status 1 为在线 */
    suspend fun checkHashStatus(hash: String): HashStatusBean = api.checkHashStatus(hash)

    /** 向设备下发指令 */
    suspend fun doCmd(hash: String, cmd: String): BaseEntity<Any> =
        api.doCmd(mapOf("hash" to hash, "cmd" to cmd))

    /** 指令执行进度 */
    suspend fun getCmdStatus(guid: String): CmdStatusBean = api.getCmdStatus(guid)
}
