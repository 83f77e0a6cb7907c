/*
 * Hosts the onboarding pager: three WelcomeFragment pages followed by a SignUpFragment, with a row
 * of dot indicators below. The incoming flag extra is passed through to the sign-up page.
 * setWithDot builds the dots after the pager is set up. The page-change listener then marks only
 * the current page's dot as selected and hides the whole row on the last page.
 */
package com.sylelin.cn.splash.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.sylelin.cn.R
import com.sylelin.cn.databinding.ActivityWelcomeBinding
import com.sylelin.ktxbase.annotation.BarType
import com.sylelin.ktxbase.annotation.Mode
import com.sylelin.ktxbase.base.BaseActivity
import com.sylelin.ktxbase.base.BaseFragmentAdapter
import com.sylelin.ktxbase.extension.ExtraDelegate
import com.sylelin.ktxbase.extension.dpToPx
import com.sylelin.ktxbase.extension.gone
import com.sylelin.ktxbase.extension.visible

@BarType(Mode.WHITE_IMAGE)
class WelComeActivity : BaseActivity<ActivityWelcomeBinding>() {

  /**
   * Read from the launching intent under WELCOME_FLAG, with 0 as the delegate default.
   */
  private val flag: Int by ExtraDelegate(WELCOME_FLAG, 0)


  /**
   * Holds one dot per page in page order, so index i must match pager position i for the selection
   * loop to highlight the right dot.
   */
  val dotViewList = mutableListOf<View>()

  companion object {

    const val WELCOME_FLAG = "welcome_flag"
    fun openActivity(context: Context, flag: Int) {
      val intent = Intent(context, WelComeActivity::class.java)
      intent.putExtra(WELCOME_FLAG, flag)
      context.startActivity(intent)
    }
  }

  override fun afterInit(savedInstanceState: Bundle?) {

    val fragmentList = mutableListOf<Fragment>()
    fragmentList.add(WelcomeFragment.newInstance("垂直领域 解决专家",R.drawable.welcome1))
    fragmentList.add(WelcomeFragment.newInstance("方便快捷 多种监控",R.drawable.welcome2))
    fragmentList.add(WelcomeFragment.newInstance("设备状态 时刻知道",R.drawable.welcome3))
    // The sign-up page must stay last, because onPageSelected treats the final position as the
    // page without dots.
    fragmentList.add(SignUpFragment.newInstance(flag))

    val adapter = BaseFragmentAdapter(supportFragmentManager, fragmentList, null)
    binding.vp.adapter = adapter
    binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {

      }

      override fun onPageSelected(position: Int) {
        // With four pages, position 3 hides the dots and positions 0 to 2 show them.
        if (position == fragmentList.size - 1) {
          binding.dotContainer.gone()
        } else {
          binding.dotContainer.visible()
        }
        (0 until dotViewList.size).forEach { i -> dotViewList[i].isSelected = i == position }
      }

      override fun onPageScrollStateChanged(state: Int) {

      }
    })
    // Creates one dot per page, including the sign-up page, whose dot stays hidden with the row.
    setWithDot(fragmentList.size)
  }

  private fun setWithDot(tabNum: Int) {
    // Clearing both the container and the list keeps them the same length if this runs again.
    binding.dotContainer.removeAllViews()
    dotViewList.clear()
    for (i in 0 until tabNum) {
      val view = View(this)
      // Each dot is 8dp square with 10dp on each side, so neighbouring dots sit 20dp apart.
      val params = LinearLayout.LayoutParams(8.dpToPx(), 8.dpToPx())
      params.marginStart = 10.dpToPx()
      params.marginEnd = 10.dpToPx()
      view.layoutParams = params
      view.background = resources.getDrawable(R.drawable.welcome_dot_bg)
      // Only the first dot starts selected, matching the pager's starting page 0.
      view.isSelected = i == 0
      binding.dotContainer.addView(view)
      dotViewList.add(view)
    }

  }


  override fun createObserver() {
  }
}
