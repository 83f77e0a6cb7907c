package com.sylelin.cn.home

/**
 * 连接过的伙伴识别码，以 JSON 列表存在 SP 的 remote_hash_code 中
 */
data class RemoteHashBean(val hash: String?)
