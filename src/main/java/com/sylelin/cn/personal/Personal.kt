/*
 * Builds the rows of the personal profile screen and routes taps on those rows.
 * createDefaultPersonalData reads the current user values from UserDetailsControl into
 * PersonalBean rows, and gives each row a category number. click switches on that number. Category
 * 1 requests storage and camera permissions and then opens a single-image picker with circular
 * crop. Categories 2 and 4 open the edit screen, and category 6 shows the address chooser. The
 * numbers in the list and in click must stay in step, because a category with no branch, such as
 * 5, does nothing on tap.
 */
package com.sylelin.cn.personal

import android.Manifest
import android.content.pm.ActivityInfo
import com.ralrafen.Matisse
import com.ralrafen.MimeTypeManager
import com.ralrafen.entity.CaptureStrategy
import com.ralrafen.utils.Platform
import com.sylelin.cn.Glide4Engine
import com.sylelin.cn.edit.PersonalEditActivity
import com.sylelin.cn.login.UserDetailsControl
import com.sylelin.ktxbase.utils.permission.checkPermissions

/**
 * Values are copied from UserDetailsControl only when this runs, so the list must be rebuilt to
 * show later changes.
 */
fun createDefaultPersonalData(): MutableList<PersonalBean> {
    val result = ArrayList<PersonalBean>()
    result.add(
        PersonalBean(
            "个人头像",
            UserDetailsControl.userAvatar,
            true,
            false,
            1
        )
    )
    result.add(
        PersonalBean(
            "真实姓名",
            UserDetailsControl.userName,
            true,
            false,
            2
        )
    )
    result.add(
        PersonalBean(
            "邮箱",
            UserDetailsControl.userEmail,
            true,
            false,
            4
        )
    )
    // Phone is the only row built with canModify false, and click has no branch for its category
    // 5.
    result.add(
        PersonalBean(
            "手机",
            UserDetailsControl.userPhone,
            false,
            false,
            5
        )
    )
    result.add(
        PersonalBean(
            "所在地区",
            UserDetailsControl.userAddress,
            true,
            false,
            6
        )
    )
    return result
}

fun PersonalBean?.click(context: PersonalActivity) {
    // A null bean returns here without any action.
    val bean = this ?: return
    when (bean.category) {
        1 -> {
            checkPermissions(
                context, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                // The picker opens only when the permission callback passes true; otherwise the
                // tap has no effect.
                if (it) openMatisse(context)
            }
        }
        2,
        4 -> {//用户名字,邮箱
            PersonalEditActivity.openActivity(
                context,
                bean.category,
                bean.content ?: ""
            )
        }
        6 -> {
            context.showAddress()
        }
    }
}

/** 普通函数写法的 bean.click(context)，JVM 名避开上面的扩展函数 */
@JvmName("clickOf")
fun click(bean: PersonalBean?, context: PersonalActivity) = bean.click(context)

private fun openMatisse(context: PersonalActivity) {
    // The picker allows one image only, offers the camera, and crops the image to a circle.
    Matisse.from(context)
        .choose(MimeTypeManager.ofImage())
        .countable(false)
        .capture(true)
        .isCrop(true)
        .isCircleCrop(true)
        .maxSelectable(1)
        .captureStrategy(
            CaptureStrategy(
                true,
                Platform.getPackageName(context) + ".provider"
            )
        )
        .thumbnailScale(0.8f)
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .imageEngine(Glide4Engine())
        .forResult(26)
}
