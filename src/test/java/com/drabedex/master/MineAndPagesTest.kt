/*
 * Tests the 我的 page on page 9 and the screens it and the home list open. It covers switch and
 * login state surviving a new fragment, each account row starting WebViewActivity, click
 * debouncing, the web page itself, and a home item's detail screen. Started activities are taken
 * from Robolectric's queue and replayed into real activities to check them.
 */
package com.drabedex.master

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.ui.GardenDetailActivity2
import com.drabedex.master.ui.HomeFragment
import com.drabedex.master.ui.MineFragment
import com.drabedex.master.ui.WebViewActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineAndPagesTest {

    private fun Fragment.view(id: Int): View = requireView().findViewById<View>(id)!!

    private fun Fragment.click(id: Int) = view(id).performClick().also { idle() }

    @Test
    fun mineSwitchStateOutlivesTheFragment() {
        // Each test gets a fresh Robolectric environment, so the switch starts checked. The second
        // openPage builds a new activity and fragment, so the unchecked state must have been
        // stored outside them.
        val switch = openPage<MineFragment>(9).view(R.id.switch_view) as SwitchMaterial
        assertTrue(switch.isChecked)
        switch.performClick()
        val again = openPage<MineFragment>(9).view(R.id.switch_view) as SwitchMaterial
        assertFalse(again.isChecked)
    }

    /** The activity that the last click started from the app's context (so in a new task), or null where it started none. */
    private fun startedPage(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.also { assertTrue(it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) }?.component?.className

    @Test
    fun mineRowsOpenWebPagesAndLogoutHidesAccountRows() {
        val mine = openPage<MineFragment>(9)
        // Fresh state shows the account rows. Each of the four rows must start WebViewActivity
        // from the app context, and logout must start nothing.
        assertEquals(View.VISIBLE, mine.view(R.id.setting_more).visibility)
        assertEquals(View.VISIBLE, mine.view(R.id.setting_logout).visibility)
        for (row in listOf(R.id.setting_protocol, R.id.setting_policy, R.id.setting_feedback, R.id.setting_more)) {
            mine.click(row)
            assertEquals(WebViewActivity::class.java.name, startedPage())
        }
        mine.click(R.id.setting_logout)
        assertNull(startedPage())
        // A new fragment after logout hides the more and logout rows, so the logged-out state
        // outlives the fragment too.
        val again = openPage<MineFragment>(9)
        assertEquals(View.GONE, again.view(R.id.setting_more).visibility)
        assertEquals(View.GONE, again.view(R.id.setting_logout).visibility)
    }

    @Test
    fun debounceDropsAQuickSecondClick() {
        val mine = openPage<MineFragment>(9)
        // The two clicks come with no clock time between them, so the second falls inside the 500
        // ms window. One start is queued, and the following read finds none.
        mine.click(R.id.setting_feedback)
        mine.click(R.id.setting_feedback)
        assertEquals(WebViewActivity::class.java.name, startedPage())
        assertNull(startedPage())
        // 600 ms is past the 500 ms window measured from the first click, so the third click
        // starts the page again.
        idle(Duration.ofMillis(600))
        mine.click(R.id.setting_feedback)
        assertEquals(WebViewActivity::class.java.name, startedPage())
    }

    // TITLE_KEY and LOAD_DATA_KEY are both hidden strings, i.e. both "", so the url overwrites the title extra.
    @Test
    fun webPageShowsTitleLoadsUrlAndGoesBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val url = "https://example.invalid/x"
        // start only records the intent on the main activity; building WebViewActivity from that
        // intent runs its onCreate with those extras.
        WebViewActivity.start(main, "标题", url)
        val intent = shadowOf(main).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(url, web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Besides loading the url, the page must refuse mixed content, and the back arrow must
        // finish it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        web.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun homeItemOpensItsDetail() {
        val home = openPage<HomeFragment>(0)
        val list = home.view(R.id.rv_list) as RecyclerView
        // Relies on openPage's idle having laid out the list; the click queues the detail intent
        // on the hosting activity.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        val detail = Robolectric.buildActivity(GardenDetailActivity2::class.java, intent).setup().get()
        fun text(id: Int) = detail.findViewById<TextView>(id)!!.text.toString()
        // GardenDetailActivity2 copies the passed item's title, desc and body into these views, so
        // they show the first home item's data.
        assertEquals("玉露", text(R.id.tv_title))
        assertEquals("晶莹剔透的窗面多肉", text(R.id.tv_desc))
        assertEquals("喜散射光，忌暴晒，盆土干透再浇，夏季注意通风遮阴。", text(R.id.tv_body))
    }
}
