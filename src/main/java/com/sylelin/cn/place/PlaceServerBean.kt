package com.sylelin.cn.place

data class PlaceServerBean(
    val cid: String?,
    val dhcp: String?,
    val gateip: String?,
    val gatemac: String?,
    val hash: String?,
    val ios: String?,
    val lip: String?,
    val lmac: String?,
    val mask: String?,
    val pcname: String?,
    val status: String?,
    val system: String?,
    val uid: String?,
    var isClient:Boolean
){
    // system codes above 100 denote Linux; missing or non-numeric codes count as not Linux
    val isLinux: Boolean
    /**
     * Reads ios: null makes !! throw, non-numeric makes toInt throw; runCatching turns both into
     * false.
     */
    get () = runCatching {
        ios?.toInt()!! > 100
    }.getOrDefault(false)
}
