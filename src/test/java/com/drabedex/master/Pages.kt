/*
 * Shared test helpers that drive MainActivity under Robolectric's paused looper, where nothing
 * runs and no clock time passes until idle is called.
 */
package com.drabedex.master

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, and its clock forward by [d]. */
fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

/** Runs the main looper for about a second of real time, so that Glide's background loads arrive. */
fun idleWhileImagesLoad() = repeat(20) {
    // Twenty rounds of 50 ms make about one second; idling between the sleeps runs the main-thread
    // callbacks that background loads post.
    idle()
    Thread.sleep(50)
}

/** Launches MainActivity, shows [page] in its ViewPager and returns that page's fragment. */
inline fun <reified F : Fragment> openPage(page: Int): F {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // false jumps to the page without a scroll animation. The idle then runs the pending fragment
    // work, and single throws unless exactly one F is resumed.
    activity.findViewById<ViewPager>(R.id.vp_content)!!.setCurrentItem(page, false)
    idle()
    return activity.supportFragmentManager.fragments.filterIsInstance<F>().single { it.isResumed }
}
