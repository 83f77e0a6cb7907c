/*
 * Declares every HTTP call as a suspend Retrofit method. Business calls post bodies built from Ao
 * objects or maps and return a BaseEntity wrapper; the hash, status, cmd-status and WeChat calls
 * return their response types unwrapped. A suspend method that returns the body type directly
 * throws on a non-2xx reply instead of returning. @JvmSuppressWildcards keeps Kotlin from writing
 * wildcard types such as Map<String, ? extends Object> into the signatures Retrofit reflects on.
 */
package com.sylelin.cn.api

import com.google.gson.JsonObject
import com.sylelin.cn.api.RetrofitManager.Companion.DOMAIN_CMD
import com.sylelin.cn.api.RetrofitManager.Companion.DOMAIN_HASH
import com.sylelin.cn.api.RetrofitManager.Companion.DOMAIN_STATUS
import com.sylelin.cn.api.RetrofitManager.Companion.DOMAIN_WX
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
import com.sylelin.ktxbase.net.BaseEntity
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 服务端接口：BASE_URL 下的业务接口，哈希/状态/指令服务器与微信 sns 接口经 domain 头切换域名
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * LoginAo is the request type shared by the login, code, register, scene, password, WeChat and
     * QR calls; which fields are filled depends on the caller, as AppRepository.scanData and
     * qrLogin show.
     */
    @POST("user/login")
    suspend fun login(@Body ao: LoginAo): BaseEntity<LoginInfoBean>

    @POST("user/captchaLogin")
    suspend fun captchaLogin(@Body ao: LoginAo): BaseEntity<LoginInfoBean>

    @POST("user/sendCode")
    suspend fun sendCode(@Body ao: LoginAo): BaseEntity<Any>

    @POST("user/register")
    suspend fun register(@Body ao: LoginAo): BaseEntity<Any>

    @POST("user/sceneList")
    suspend fun sceneList(@Body ao: LoginAo): BaseEntity<List<SceneBean>>

    @POST("user/editPassword")
    suspend fun editPassword(@Body ao: LoginAo): BaseEntity<Any>

    /**
     * logout, getUserDetails and unBindWx send a POST with no body.
     */
    @POST("user/logout")
    suspend fun logout(): BaseEntity<Any>

    @POST("user/details")
    suspend fun getUserDetails(): BaseEntity<UserDetailsBean>

    @POST("user/update")
    suspend fun updateUserInfo(@Body ao: UpdateUserAo): BaseEntity<Any>

    /**
     * One multipart Part. The caller supplies the form field name and file name, which
     * AppRepository.uploadAvatar sets to "file" and the file's own name.
     */
    @Multipart
    @POST("user/uploadAvatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): BaseEntity<String>

    @POST("wx/checkBind")
    suspend fun checkBindWx(@Body ao: LoginAo): BaseEntity<Any>

    @POST("wx/bindToAccount")
    suspend fun bindWxToAccount(@Body ao: LoginAo): BaseEntity<LoginInfoBean>

    @POST("wx/bind")
    suspend fun bindWx(@Body ao: LoginAo): BaseEntity<Any>

    @POST("wx/unBind")
    suspend fun unBindWx(): BaseEntity<Any>

    @POST("qr/scan")
    suspend fun scanData(@Body ao: LoginAo): BaseEntity<Any>

    @POST("qr/login")
    suspend fun qrLogin(@Body ao: LoginAo): BaseEntity<Any>

    @POST("organization/list")
    suspend fun organizationList(): BaseEntity<List<OrganizationBean>>

    @POST("organization/switch")
    suspend fun organizationSwitch(@Body ao: HomeEquipAo): BaseEntity<Any>

    @POST("group/list")
    suspend fun groupList(@Body ao: HomeEquipAo): BaseEntity<List<EquipGroupBean>>

    /**
     * Map bodies give one body field per key, so the key strings built in AppRepository must match
     * what the server reads.
     */
    @POST("place/page")
    suspend fun getPlacePage(@Body body: Map<String, Any?>): BaseEntity<List<EquipGroupPlaceBean>>

    @POST("place/search")
    suspend fun search(@Body body: Map<String, Any?>): BaseEntity<List<EquipGroupPlaceBean>>

    /**
     * MutableList here, unlike the List of neighbouring calls, lets callers add to or remove from
     * the returned page.
     */
    @POST("place/servers")
    suspend fun serverList(@Body body: Map<String, Any?>): BaseEntity<MutableList<PlaceServerBean>>

    @POST("place/clients")
    suspend fun clientList(@Body body: Map<String, Any?>): BaseEntity<MutableList<PlaceServerBean>>

    @POST("place/setServer")
    suspend fun setServer(@Body ao: PlaceDetailsAo): BaseEntity<Any>

    @POST("place/unSetServer")
    suspend fun unSetServer(@Body ao: PlaceDetailsAo): BaseEntity<Any>

    @POST("message/list")
    suspend fun getMessageList(@Body body: Map<String, Any?>): BaseEntity<List<MessageBean>>

    @POST("suggestion/submit")
    suspend fun submitSuggestion(@Body ao: SuggestionAo): BaseEntity<Any?>

    /**
     * Returns HashCodeBean directly, not inside BaseEntity.
     */
    @Headers(DOMAIN_HASH)
    @GET("hash")
    suspend fun getHashCode(@Query("cid") cid: String): HashCodeBean

    @Headers(DOMAIN_STATUS)
    @GET("status")
    suspend fun checkHashStatus(@Query("hash") hash: String): HashStatusBean

    /**
     * doCmd goes to the cmd domain yet still returns BaseEntity, while getCmdStatus on the same
     * domain returns a bare CmdStatusBean.
     */
    @Headers(DOMAIN_CMD)
    @POST("cmd")
    suspend fun doCmd(@Body body: Map<String, Any?>): BaseEntity<Any>

    @Headers(DOMAIN_CMD)
    @GET("cmd/status")
    suspend fun getCmdStatus(@Query("guid") guid: String): CmdStatusBean

    /**
     * Raw JsonObject instead of a bean, because the reply carries either access_token and openid
     * or errcode and errmsg; AppRepository.getWxUserInfo checks which.
     */
    @Headers(DOMAIN_WX)
    @GET("oauth2/access_token")
    suspend fun wxAccessToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): JsonObject

    /**
     * Needs the access_token and openid from wxAccessToken, so it can only run after that call
     * succeeds.
     */
    @Headers(DOMAIN_WX)
    @GET("userinfo")
    suspend fun wxUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String
    ): WxUserInfoBean
}
