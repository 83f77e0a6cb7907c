/*
 * Holds one progress report of a remote command and serves as its own payload: getOriginData
 * returns the bean itself, and dataRight always reports it as valid.
 */
package com.sylelin.cn.home

import com.sylelin.ktxbase.net.BaseEntity

/**
 * 远程操作命令进度
 *
 * @param cuid  端口号ID
 * @param info  状态信息
 * @param slaveid  SlaveID
 * @param status  当前状态
 * @param step  进度
 */
data class CmdStatusBean(
    val cuid: String?,
    val info: String?,
    val slaveid: Int?,
    val status: Int?,
    val step: Int?
) : BaseEntity<CmdStatusBean>(null, null, null) {
    override fun getOriginData(): CmdStatusBean = this

    override fun dataRight(): Boolean = true
}
