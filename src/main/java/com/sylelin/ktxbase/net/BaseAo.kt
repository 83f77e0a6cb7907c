package com.sylelin.ktxbase.net

/**
 *  所有实体的基类
 */
open class BaseAo
