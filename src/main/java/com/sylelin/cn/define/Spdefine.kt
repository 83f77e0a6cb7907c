package com.sylelin.cn.define

/**
 * @Description: 常驻的 SP 对象定义
 */
/**
 *是否是首次进入应用定义
 */
const val SHOW_WELCOME = "show_welcome"
/**
 *保存用户登录信息(Authorization)
 */
const val XUAN_USER_LOGIN_INFO = "xuan_userLoginInfo"
/**
 *保存用户个人信息
 */
const val XUAN_USER_DETAILS_INFO = "xuan_userDetailsInfo"

/**
 * 分享地址
 */
const val SHARE_URL = "https://service.example/download_app/index.html"

/**
 * 客服电话地址
 */
const val CUSTOMER_NUMBER = "10000000000"


/**
 * H5域名地址
 */
const val H5_DOMAIN = "https://service.example/"
/**
 * 关于我们
 */
const val ABOUT_US = H5_DOMAIN + "about.html"
/**
 * 协议
 */
const val AGREEMENT = H5_DOMAIN + "protocal.html"
/**
 * 隐私
 */
const val PRIVACY = H5_DOMAIN + "private.html "
/**
 * 快捷连接
 */
const val QUICK_CONNECT = H5_DOMAIN + "visit.html"
