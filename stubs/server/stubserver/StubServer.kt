/*
 * Stand-in for the app's back end: the API under BASE_URL (/api1/...), the hash server (/hash), the
 * status server (/status), the command server (/cmd), the image server (/upload, /avatar) and
 * WeChat's sns sign-in API (/sns/...), all on one port of 127.0.0.1. The app reaches it through the
 * setting -Dxuan.server=<url>. State lives in memory, seeded from seed.json next to this file.
 * The command server only stands in for one that commands other machines: accepted commands
 * advance one step per status poll. Every request is logged to stdout.
 * Start: StubServer().start(port) in-process, or main(port).
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Requests pass from handle to route under a lock on this object, so the in-memory maps change one
 * request at a time. route first answers the image paths and the query-string paths. It then
 * parses a JSON body for /cmd and /api1, treating multipart and empty bodies as an empty object.
 * An /api1 call is tried against open first; otherwise the Authorization header must be a token
 * that loginInfo minted. A null reply becomes a 404, a byte array a PNG, anything else Gson JSON,
 * and an exception a 500 carrying its text.
 */
class StubServer(seedFile: File = File("stubs/server/seed.json")) {

    class User(
        var id: String, var account: String, var password: String, var name: String?, var email: String?,
        var province: String?, var city: String?, var area: String?, var avatar: String?, var lastOid: Int?,
        var defaultOid: Int?, var sceneId: Int?, var unionId: String?, var oids: MutableList<Int>
    )
    class Scene(val id: Int, val scene: String, val description: String?)
    class Org(val oid: Int, val oName: String, val oContact: String?, val oPhone: String?, val oDuty: String?, val sceneId: String?, val createTime: String?)
    class Group(val groupId: Int, val oid: Int, val groupName: String)
    class Place(val pid: String, val oid: Int, val groupId: Int, val placeName: String, val address: String?, val wanip: String?, val createTime: String?)
    /** count > 1 seeds that many numbered devices from one entry, "offline" lists their numbers */
    class Device(
        var cid: String, var hash: String?, val pid: String, var pcname: String, var lip: String, var lmac: String,
        val ios: String, var status: String, var server: Boolean, val count: Int?, val offline: List<Int>?
    )
    class Message(var id: String?, val title: String, val noticeText: String, val createTime: String)
    private class Seed(
        val scenes: List<Scene>, val users: List<User>, val organizations: List<Org>, val groups: List<Group>,
        val places: List<Place>, val devices: List<Device>, val messages: List<Message>
    )

    data class Feedback(val userId: String, val problemType: String?, val details: String?)
    data class Command(val hash: String, val cmd: String)
    private class QrSession(val userId: String, var state: String)
    private class Job(val kind: String, val device: Device, val restart: Boolean, var polls: Int = 0)

    private val gson = Gson()
    private val seed = gson.fromJson(seedFile.readText(), Seed::class.java)
    private val users = seed.users.toMutableList()
    private val devices = seed.devices.flatMap { d ->
        (0 until (d.count ?: 1)).map { i ->
            if (d.count == null) d else Device(
                (d.cid.toLong() + i).toString(), null, d.pid, d.pcname + "%02d".format(i + 1),
                d.lip.substringBeforeLast('.') + "." + (d.lip.substringAfterLast('.').toInt() + i),
                d.lmac.substringBeforeLast('-') + "-%02X".format(d.lmac.substringAfterLast('-').toInt(16) + i),
                d.ios, if (d.offline?.contains(i + 1) == true) "0" else d.status, d.server, null, null
            )
        }
    }.onEach { it.hash = it.hash ?: md5(it.cid) }
    private val messages = seed.messages.onEachIndexed { i, m -> m.id = "m${seed.messages.size - i}" }

    private val codes = HashMap<String, String>()          // "phone/usedType" -> code
    private val lastCodes = HashMap<String, String>()      // phone -> last code sent
    private val tokens = HashMap<String, String>()         // token -> user id
    private val bindCodes = HashMap<String, String>()      // bindCode -> unionid
    private val wxTokens = HashMap<String, String>()       // WeChat access_token -> code
    private val qrSessions = LinkedHashMap<String, QrSession>()
    private val feedbacks = ArrayList<Feedback>()
    private val commands = ArrayList<Command>()
    private val jobs = HashMap<String, Job>()
    private val screenshots = HashMap<String, ByteArray>()
    private val avatars = HashMap<String, ByteArray>()

    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService

    /** "http://127.0.0.1:PORT" once started */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(port: Int = 0): StubServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        executor = Executors.newCachedThreadPool()
        server.executor = executor
        server.createContext("/") { handle(it) }
        server.start()
        println("[stub] back end stand-in listening on $url")
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** The last SMS code generated for the phone (any use type) */
    @Synchronized fun lastCode(phone: String): String? = lastCodes[phone]

    /** Feedback stored as sent (Base64 fields) */
    @Synchronized fun feedback(): List<Feedback> = feedbacks.toList()

    /** State of the QR session scanned with this data: "scanned", "confirmed" or "cancelled" */
    @Synchronized fun qrState(data: String): String? = qrSessions[data]?.state

    /** Commands accepted by the command server, in order */
    @Synchronized fun commandLog(): List<Command> = commands.toList()

    private fun handle(ex: HttpExchange) {
        println("[stub] ${ex.requestMethod} ${ex.requestURI}")
        try {
            val body = ex.requestBody.readBytes()
            val reply = synchronized(this) { route(ex, body) }
            when (reply) {
                null -> send(ex, 404, "text/plain", "not found".toByteArray())
                is ByteArray -> send(ex, 200, "image/png", reply)
                else -> send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange, body: ByteArray): Any? {
        val path = ex.requestURI.path
        val q = query(ex.requestURI.rawQuery)
        if (path.startsWith("/upload/")) return screenshots[path.removePrefix("/upload/").removeSuffix(".png")]
        if (path.startsWith("/avatar/")) return avatars[path.removePrefix("/avatar/")]
        when (path) {
            "/sns/oauth2/access_token" -> return wxAccessToken(q)
            "/sns/userinfo" -> return wxUserInfo(q)
            "/hash" -> return mapOf("cid" to q["cid"], "hash" to (devices.firstOrNull { it.cid == q["cid"] }?.hash ?: "0"))
            "/status" -> return mapOf("hash" to q["hash"], "status" to if (device(q["hash"])?.status == "1") 1 else 0)
            "/cmd/status" -> return cmdStatus(q["guid"])
        }
        val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val json = if (contentType.startsWith("multipart/") || body.isEmpty()) JsonObject()
        else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        if (path == "/cmd") return doCmd(json.str("hash"), json.str("cmd"))
        if (!path.startsWith("/api1/")) return null
        val api = path.removePrefix("/api1/")
        open(api, json)?.let { return it }
        val token = ex.requestHeaders.getFirst("Authorization") ?: ""
        val user = users.firstOrNull { it.id == tokens[token] } ?: return fail("登录已失效，请重新登录", 401)
        return authed(api, json, user, token, contentType, body)
    }

    /** Calls that need no login; null when api is not one of them */
    private fun open(api: String, j: JsonObject): Any? {
        val phone = j.str("account") ?: ""
        val user = users.firstOrNull { it.account == phone }
        return when (api) {
            "user/sceneList" -> ok(seed.scenes)
            "user/sendCode" -> {
                val type = j.int("usedType")
                when {
                    !phone.matches(Regex("1\\d{10}")) -> fail("手机号格式错误")
                    type !in 1..4 -> fail("验证码类型错误")
                    type == 1 && user != null -> fail("该手机号已注册")
                    type != 1 && user == null -> fail("该手机号未注册")
                    else -> {
                        val code = "%06d".format(Random.nextInt(1_000_000))
                        codes["$phone/$type"] = code
                        lastCodes[phone] = code
                        println("[stub] SMS code for $phone (usedType $type): $code")
                        ok()
                    }
                }
            }
            "user/register" -> when {
                !phone.matches(Regex("1\\d{10}")) -> fail("手机号格式错误")
                user != null -> fail("该手机号已注册")
                seed.scenes.none { it.id == j.int("sceneId") } -> fail("请选择使用场景")
                j.str("password").isNullOrEmpty() -> fail("请输入密码")
                !useCode(phone, 1, j.str("captcha")) -> fail("验证码错误或已失效")
                else -> {
                    users += User(
                        (10001 + users.size).toString(), phone, j.str("password")!!, null, null, null, null, null,
                        null, null, null, j.int("sceneId"), null, mutableListOf()
                    )
                    ok()
                }
            }
            "user/login" -> when {
                user == null -> fail("该手机号未注册")
                user.password != j.str("password") -> fail("账号或密码错误")
                else -> ok(loginInfo(user))
            }
            "user/captchaLogin" -> when {
                user == null -> fail("该手机号未注册")
                !useCode(phone, 2, j.str("captcha")) -> fail("验证码错误或已失效")
                else -> ok(loginInfo(user))
            }
            "user/editPassword" -> when {
                user == null -> fail("该手机号未注册")
                j.str("password").isNullOrEmpty() -> fail("请输入密码")
                !useCode(phone, 3, j.str("captcha")) -> fail("验证码错误或已失效")
                else -> { user.password = j.str("password")!!; ok() }
            }
            "wx/checkBind" -> {
                val unionId = j.str("token")
                val bound = users.firstOrNull { it.unionId != null && it.unionId == unionId }
                when {
                    unionId.isNullOrEmpty() -> fail("微信授权失败")
                    bound != null -> ok(loginInfo(bound))
                    else -> {
                        val bindCode = UUID.randomUUID().toString().replace("-", "")
                        bindCodes[bindCode] = unionId
                        fail("bindCode:$bindCode")
                    }
                }
            }
            "wx/bindToAccount" -> {
                val unionId = bindCodes[j.str("bindCode") ?: ""]
                when {
                    unionId == null -> fail("绑定已失效，请重新授权")
                    user == null -> fail("该手机号未注册")
                    !useCode(phone, 4, j.str("captcha")) -> fail("验证码错误或已失效")
                    else -> {
                        bindCodes.remove(j.str("bindCode"))
                        user.unionId = unionId
                        ok(loginInfo(user))
                    }
                }
            }
            else -> null
        }
    }

    private fun authed(api: String, j: JsonObject, user: User, token: String, contentType: String, body: ByteArray): Any? {
        val orgs = seed.organizations.filter { it.oid in user.oids }
        val page = (j.int("page") ?: 1).coerceAtLeast(1)
        val pageSize = (j.int("pageSize") ?: 20).coerceAtLeast(1)
        fun <T> List<T>.page() = drop((page - 1) * pageSize).take(pageSize)
        return when (api) {
            "user/logout" -> { tokens.remove(token); ok() }
            "user/details" -> ok(mapOf(
                "userId" to user.id, "name" to user.name, "email" to user.email, "account" to user.account,
                "lastOid" to user.lastOid, "province" to user.province, "city" to user.city, "area" to user.area,
                "avatar" to user.avatar, "unionId" to user.unionId
            ))
            "user/update" -> {
                j.str("name")?.let { user.name = it }
                j.str("email")?.let { user.email = it }
                j.str("province")?.let { user.province = it }
                j.str("city")?.let { user.city = it }
                j.str("area")?.let { user.area = it }
                j.str("avatar")?.let { user.avatar = it }
                ok()
            }
            "user/uploadAvatar" -> {
                val file = multipartFile(contentType, body) ?: return fail("请选择头像图片")
                val name = "${user.id}_${avatars.size + 1}.${file.first.substringAfterLast('.', "png")}"
                avatars[name] = file.second
                ok("$url/avatar/$name")
            }
            "wx/bind" -> {
                val unionId = j.str("token")
                when {
                    unionId.isNullOrEmpty() -> fail("微信授权失败")
                    users.any { it !== user && it.unionId == unionId } -> fail("该微信已绑定其他账号")
                    else -> { user.unionId = unionId; ok() }
                }
            }
            "wx/unBind" -> if (user.unionId == null) fail("当前账号未绑定微信") else { user.unionId = null; ok() }
            "qr/scan" -> {
                val data = j.str("token")
                if (data.isNullOrEmpty()) fail("二维码无效") else { qrSessions[data] = QrSession(user.id, "scanned"); ok() }
            }
            "qr/login" -> {
                val session = qrSessions.values.lastOrNull { it.userId == user.id && it.state == "scanned" }
                if (session == null) fail("二维码已失效，请重新扫码")
                else { session.state = if (j.int("authFlag") == 1) "confirmed" else "cancelled"; ok() }
            }
            "organization/list" -> ok(orgs.map { o ->
                mapOf(
                    "oid" to o.oid, "oName" to o.oName, "oContact" to o.oContact, "oPhone" to o.oPhone,
                    "oDuty" to o.oDuty, "sceneId" to o.sceneId, "createTime" to o.createTime,
                    "defaultFlag" to if (o.oid == user.defaultOid) 1 else 0,
                    "userCount" to users.count { o.oid in it.oids }
                )
            })
            "organization/switch" -> {
                val oid = j.int("oid")
                if (orgs.none { it.oid == oid }) fail("组织不存在") else { user.lastOid = oid; ok() }
            }
            "group/list" -> {
                val oid = j.int("oid")
                if (orgs.none { it.oid == oid }) fail("组织不存在")
                else ok(seed.groups.filter { it.oid == oid }.map { g ->
                    mapOf(
                        "groupId" to g.groupId, "groupName" to g.groupName, "oid" to g.oid, "userId" to user.id,
                        "placeCount" to seed.places.count { it.groupId == g.groupId }
                    )
                })
            }
            "place/page" -> {
                val oid = j.int("oid")
                if (orgs.none { it.oid == oid }) fail("组织不存在")
                else ok(seed.places.filter { it.oid == oid && it.groupId == j.int("groupId") }.map { place(it) })
            }
            "place/search" -> {
                val oid = j.int("oid")
                val name = j.str("name") ?: ""
                if (orgs.none { it.oid == oid }) fail("组织不存在")
                else ok(seed.places.filter { it.oid == oid && it.placeName.contains(name) }.map { place(it) })
            }
            "place/servers", "place/clients" -> {
                val pid = j.str("pid")
                if (seed.places.none { it.pid == pid && it.oid in user.oids }) fail("场地不存在")
                else ok(devices.filter { it.pid == pid && it.server == (api == "place/servers") }.page().map { d ->
                    mapOf(
                        "cid" to d.cid, "hash" to d.hash, "pcname" to d.pcname, "lip" to d.lip, "lmac" to d.lmac,
                        "ios" to d.ios, "status" to d.status
                    )
                })
            }
            "place/setServer", "place/unSetServer" -> {
                val pid = j.str("pid")
                val device = devices.firstOrNull { it.pid == pid && it.hash == j.str("hash") }
                when {
                    seed.places.none { it.pid == pid && it.oid in user.oids } -> fail("场地不存在")
                    device == null -> fail("设备不存在")
                    else -> { device.server = api == "place/setServer"; ok() }
                }
            }
            "message/list" -> ok(messages.page().map { m ->
                mapOf("id" to m.id, "title" to m.title, "noticeText" to m.noticeText, "createTime" to m.createTime, "userId" to user.id)
            })
            "suggestion/submit" -> if (j.str("details").isNullOrEmpty()) fail("请输入反馈内容") else {
                feedbacks += Feedback(user.id, j.str("problemType"), j.str("details"))
                ok()
            }
            else -> null
        }
    }

    private fun place(p: Place): Map<String, Any?> {
        val list = devices.filter { it.pid == p.pid }
        return mapOf(
            "id" to p.pid, "pid" to p.pid, "oid" to p.oid, "groupId" to p.groupId.toString(),
            "groupName" to seed.groups.firstOrNull { it.groupId == p.groupId }?.groupName,
            "placeName" to p.placeName, "address" to p.address, "wanip" to p.wanip, "createTime" to p.createTime,
            "deviceCount" to list.size, "onlineCount" to list.count { it.status == "1" }
        )
    }

    private fun loginInfo(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        val scene = seed.scenes.firstOrNull { it.id == user.sceneId }
        return mapOf(
            "id" to user.id, "account" to user.account, "authorization" to token, "name" to user.name,
            "email" to user.email, "avatar" to user.avatar, "lastOid" to user.lastOid, "defaultOid" to user.defaultOid,
            "sceneId" to scene?.id?.toString(), "sceneName" to scene?.scene, "unionId" to user.unionId, "status" to 1
        )
    }

    /** A code is used once, for the phone and use type it was sent for */
    private fun useCode(phone: String, type: Int, code: String?): Boolean {
        if (code.isNullOrEmpty() || codes["$phone/$type"] != code) return false
        codes.remove("$phone/$type")
        return true
    }

    // ---- WeChat sns stand-in: a code maps to the unionid "union_<code>"

    private fun wxAccessToken(q: Map<String, String>): Any {
        val code = q["code"]
        // appid and secret are only checked for being present, and a missing one gives 40029 as a
        // bad code does; WeChat's own endpoint checks both values. Here the same code can also be
        // exchanged any number of times, while WeChat accepts each code only once.
        if (code.isNullOrEmpty() || q["appid"].isNullOrEmpty() || q["secret"].isNullOrEmpty())
            return mapOf("errcode" to 40029, "errmsg" to "invalid code")
        val token = UUID.randomUUID().toString().replace("-", "")
        wxTokens[token] = code
        // expires_in says 7200 seconds, but a token kept in wxTokens never expires here, unlike a
        // WeChat access_token.
        return mapOf("access_token" to token, "expires_in" to 7200, "openid" to "o_$code", "scope" to "snsapi_userinfo", "unionid" to "union_$code")
    }

    private fun wxUserInfo(q: Map<String, String>): Any {
        val code = wxTokens[q["access_token"] ?: ""]
        if (code == null || q["openid"] != "o_$code") return mapOf("errcode" to 40001, "errmsg" to "invalid credential")
        // The profile is fixed: every user gets the same nickname and empty place and picture
        // fields, whereas WeChat returns the account's own nickname and headimgurl.
        return mapOf(
            "openid" to "o_$code", "nickname" to "微信用户", "sex" to 0, "province" to "", "city" to "",
            "country" to "CN", "headimgurl" to "", "privilege" to emptyList<String>(), "unionid" to "union_$code"
        )
    }

    // ---- command server: "<kind>;guid=<guid>;..." with kind 207 (remote), 107 (restart/shutdown), 104 (screenshot)

    private fun doCmd(hash: String?, cmd: String?): Any {
        val device = device(hash)
        val kind = cmd?.substringBefore(';')
        val guid = cmd?.let { Regex("guid=([^;]*)").find(it)?.groupValues?.get(1) }
        return when {
            device == null -> fail("设备不存在")
            device.status != "1" -> fail("设备不在线")
            kind !in listOf("207", "107", "104") || guid.isNullOrEmpty() -> fail("指令格式错误")
            else -> {
                jobs[guid] = Job(kind!!, device, Regex("restart=(\\w+)").find(cmd)?.groupValues?.get(1) in listOf("1", "true"))
                commands += Command(hash!!, cmd)
                ok()
            }
        }
    }

    /** One step per poll: 207 to 6 with "host:port" and 104 to 6 with "upload success", then 0; 107 ends at 0 */
    private fun cmdStatus(guid: String?): Any {
        val job = jobs[guid ?: ""] ?: return mapOf("cuid" to guid, "info" to "unknown guid", "status" to -1, "step" to -1)
        job.polls++
        val (step, info) = when {
            job.kind == "107" && job.polls >= 3 -> { if (!job.restart) job.device.status = "0"; 0 to "finished" }
            job.kind == "107" || job.polls < 6 -> job.polls to "running"
            job.polls > 6 -> 0 to "finished"
            job.kind == "207" -> 6 to "127.0.0.1:$VNC_PORT"
            else -> { screenshots[guid!!] = screenshot(); 6 to "upload success" }
        }
        return mapOf("cuid" to guid, "info" to info, "status" to if (step == 0) 0 else 1, "step" to step)
    }

    private fun screenshot(): ByteArray {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8) or 0x80)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // ---- helpers

    private fun device(hash: String?) = devices.firstOrNull { it.hash == hash }

    /** A call with nothing to return still sends an (empty) data object, as the callers' non-null results expect */
    private fun ok(data: Any = emptyMap<String, Any>()) = mapOf("bCode" to 0, "message" to "成功", "data" to data)

    private fun fail(message: String, code: Int = 1) = mapOf("bCode" to code, "message" to message)

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int? = runCatching { get(key)?.takeIf { !it.isJsonNull }?.asInt }.getOrNull()

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The first file part of a multipart/form-data body: file name and bytes */
    private fun multipartFile(contentType: String, body: ByteArray): Pair<String, ByteArray>? {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val name = Regex("filename=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: continue
            return name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    companion object {
        const val VNC_PORT = 5900

        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}

/** Runs the stand-in on its own: args[0] = port (default 8080) */
fun main(args: Array<String>) {
    val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("[stub] start the app with -Dxuan.server=${server.url}")
}
