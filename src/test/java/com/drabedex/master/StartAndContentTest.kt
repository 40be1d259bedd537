/*
 * Drives MainActivity's tab screens under Robolectric and checks what each list or panel shows
 * against the bundled data.json. It covers the tab labels and the screen class behind each tab,
 * category tabs with their lists and colours, the detail intent, grid and staggered layouts, the
 * couplet popup and the Next buttons. Screens built by newInstance are hosted directly with host,
 * and the last group covers unknown page titles. Every helper reads the fragment's current view,
 * so call them only after open or host.
 */
package com.drabedex.master

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.adapter.ItemCardImageViewDelegate
import com.drabedex.master.adapter.ItemCardType13Delegate
import com.drabedex.master.adapter.ItemCardType7Delegate
import com.drabedex.master.adapter.ItemGridWaterFallType1Delegate
import com.drabedex.master.adapter.ItemSingleType1Delegate
import com.drabedex.master.adapter.ItemSingleType2Delegate
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.CountTimeFragment
import com.drabedex.master.ui.CountTimeFragment2
import com.drabedex.master.ui.GardenDetailActivity2
import com.drabedex.master.ui.HomeFragment
import com.drabedex.master.ui.MineFragment
import com.drabedex.master.ui.NextFragmentType1
import com.drabedex.master.ui.NextFragmentType2
import com.drabedex.master.ui.TabHorizontalGridFragment
import com.drabedex.master.ui.TabHorizontalWaterFallFragment
import com.drabedex.master.ui.TitleGridFragment2
import com.drabedex.master.ui.TitleListFragment2
import com.drabedex.master.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start screen's tabs and the content screens (pages 0-6) driven through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartAndContentTest {

    /**
     * Set by open or host; color reads it, so colours must be looked up after one of those calls.
     */
    private lateinit var activity: MainActivity

    /** Opens [page] through MainActivity and keeps that activity for the checks. */
    private inline fun <reified F : Fragment> open(page: Int): F =
        openPage<F>(page).also { activity = it.requireActivity() as MainActivity }

    /** Hosts [fragment] over MainActivity's content, the way a caller of newInstance would. */
    private fun <F : Fragment> host(fragment: F): F {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow adds the fragment at once, over MainActivity's own content, and the idle lets
        // its data and lists settle before the checks.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.rv_list)
    private fun Fragment.tabs() = requireView().findViewById<LinearLayout>(R.id.tab_item_layout)
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * Only holders already laid out exist, so the position must be on screen or this throws.
     */
    private fun RecyclerView.holder(i: Int) = findViewHolderForAdapterPosition(i)!!
    private fun RecyclerView.titleAt(i: Int) = holder(i).itemView.findViewById<TextView>(R.id.tv_title).text.toString()
    /**
     * Every child of the tab row must be a TextView, or the cast throws.
     */
    private fun LinearLayout.titles() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    private fun tapTab(f: Fragment, i: Int) {
        f.tabs().getChildAt(i).performClick()
        idle()
    }

    @Test
    fun startShowsATabPerScreenAndSelectingOneShowsIt() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabLayout = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The label order and the class list below fix which page index is which screen, as
        // openPage calls elsewhere assume: 7 is the stopwatch and 9 is 我的.
        assertEquals(
            listOf("首页", "分类", "瀑布流", "图集", "对联", "推荐", "精选", "秒表", "倒计时", "我的"),
            (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
        )
        val screens = listOf(
            HomeFragment::class, TabHorizontalGridFragment::class, TabHorizontalWaterFallFragment::class,
            TitleGridFragment2::class, TitleListFragment2::class, NextFragmentType1::class,
            NextFragmentType2::class, CountTimeFragment::class, CountTimeFragment2::class, MineFragment::class
        )
        // Selecting each tab must move the ViewPager to the same index and leave exactly one
        // resumed fragment, of the expected class.
        screens.forEachIndexed { page, screen ->
            tabLayout.getTabAt(page)!!.select()
            idle()
            val pager = activity.findViewById<ViewPager>(R.id.vp_content)
            assertEquals(page, pager.currentItem)
            val shown = activity.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(screen, shown::class)
        }
    }

    @Test
    fun homeListsTheFirstCategoryAndATabTapSwitchesAndRecolours() {
        val home = open<HomeFragment>(0)
        // The first category shows 4 items, and its first two rows use different view holder
        // types, so the adapter mixes item layouts.
        assertEquals(listOf("多肉植物", "观叶植物", "开花植物"), home.tabs().titles())
        val list = home.list()
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("玉露", list.titleAt(0))
        assertTrue(list.holder(0) is ItemSingleType1Delegate.ViewHolder)
        assertTrue(list.holder(1) is ItemSingleType2Delegate.ViewHolder)

        // 绿萝 shares only its picture with the first row
        tapTab(home, 1)
        // The same RecyclerView now lists the second category; only the tapped tab takes the
        // selected colour, and the others keep the unselected one.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("绿萝", list.titleAt(0))
        val colours = (0 until 3).map { (home.tabs().getChildAt(it) as TextView).currentTextColor }
        val off = color(R.color.tab_text_unselect_color)
        assertEquals(listOf(off, color(R.color.tab_text_select_color), off), colours)
    }

    @Test
    fun homeItemTapOpensTheDetailWithThatItem() {
        val list = open<HomeFragment>(0).list()
        list.holder(0).itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The extra key item matches GardenDetailActivity2's ITEM_KEY, and the parcelled item
        // carries the tapped row's title.
        assertEquals(GardenDetailActivity2::class.java.name, intent.component!!.className)
        assertEquals("玉露", intent.getParcelableExtra<ContentDataModel>("item")!!.title)
    }

    @Test
    fun horizontalGridShowsThreeColumnsOfTheSelectedTab() {
        val grid = open<TabHorizontalGridFragment>(1)
        assertEquals(listOf("香草蔬果", "水培植物", "养护技巧"), grid.tabs().titles())
        val list = grid.list()
        // Three columns, holding the first tab's 4 items with 薄荷 first.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("薄荷", list.titleAt(0))

        // the three tabs are narrower than the screen, and 富贵竹 shares only its picture with the first row
        tapTab(grid, 1)
        assertEquals("富贵竹", list.titleAt(0))
        assertEquals(color(R.color.tab_text_select_color), (grid.tabs().getChildAt(1) as TextView).currentTextColor)
    }

    @Test
    fun waterfallShowsTwoStaggeredColumnsOfTheSelectedTab() {
        val fall = open<TabHorizontalWaterFallFragment>(2)
        assertEquals(listOf("阳台花园", "室内净化", "多肉植物"), fall.tabs().titles())
        val list = fall.list()
        // Two staggered columns, holding the first tab's 4 items with 牵牛花 first.
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("牵牛花", list.titleAt(0))

        // the three tabs are narrower than the screen, and 常春藤 shares only its picture with the first row
        tapTab(fall, 1)
        assertEquals("常春藤", list.titleAt(0))
    }

    // A cell rebound while its earlier picture is still loading shows only the picture of its new item.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun waterfallCellDropsTheLoadOfItsEarlierItem() {
        val fall = open<TabHorizontalWaterFallFragment>(2)
        idleWhileImagesLoad()
        // ViewModelProvider on the same fragment returns that fragment's own ViewModel, so these
        // are the tabs it loaded.
        val tabs = ViewModelProvider(fall).get(MainViewModel::class.java).multiClassFlow.value
        // The delegate and holder are made by hand, outside any list, so the holder is rebound
        // only by the two calls below.
        val delegate = ItemGridWaterFallType1Delegate(activity)
        val holder = delegate.onCreateViewHolder(activity, FrameLayout(activity))
        // The first bind requests the picture of the third tab's fourth item, so that tab needs at
        // least four items.
        delegate.onBindViewHolder(holder, tabs[2].dataList[3])
        delegate.onBindViewHolder(holder, tabs[0].dataList[1]) // already loaded, so shown at once
        idleWhileImagesLoad()
        // Samples one pixel from each bitmap, the shown one at its own centre whatever its size,
        // to check that the expected picture, images/p2.png, won over the earlier load.
        val shown = (holder.binding.ivShow.drawable as BitmapDrawable).bitmap
        val own = BitmapFactory.decodeStream(activity.assets.open("images/p2.png"))
        assertEquals(own.getPixel(32, 32), shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun titleGridShowsTwoColumnsOfType13Cards() {
        // type 0 overwrites the title under the shared key "", so the page reads data.json's "" entry
        val grid = open<TitleGridFragment2>(3)
        assertEquals("", grid.text(R.id.tv_title))
        val list = grid.list()
        // Two columns with 12 items, the first row using the type 13 card holder.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals("月季", list.titleAt(0))
        assertTrue(list.holder(0) is ItemCardType13Delegate.ViewHolder)
        // new page data whose first item shares only its picture with the one shown
        ViewModelProvider(grid).get(MainViewModel::class.java).getDataByPage("首页")
        idle()
        assertEquals("玉露", list.titleAt(0))
    }

    @Test
    fun titleGridOfType1ShowsImageCards() {
        // newInstance with type 1 renders the same 12 items with image card holders instead of
        // type 13 cards.
        val grid = host(TitleGridFragment2.newInstance("图集", 1))
        val list = grid.list()
        assertEquals("", grid.text(R.id.tv_title))
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(list.holder(0) is ItemCardImageViewDelegate.ViewHolder)
        assertEquals("月季", list.titleAt(0))
    }

    @Test
    fun coupletTapShowsThePopupAndCloseHidesIt() {
        val couplets = open<TitleListFragment2>(4)
        val list = couplets.list()
        // Four couplets. Clicking the first card's root view, taken from the type 7 holder's
        // binding, opens the in-page popup with that couplet's three lines.
        assertEquals(4, list.adapter!!.itemCount)
        (list.holder(0) as ItemCardType7Delegate.ViewHolder).binding.rootView.performClick()
        idle()
        val popup = couplets.requireView().findViewById<View>(R.id.frameLayout)
        assertEquals(View.VISIBLE, popup.visibility)
        assertEquals(
            listOf("吉星高照", "岁岁平安福寿多", "年年顺景财源广"),
            listOf(R.id.textView1, R.id.textView2, R.id.textView3).map { couplets.text(it) }
        )
        // The close button hides the popup again as GONE, not INVISIBLE.
        couplets.requireView().findViewById<Button>(R.id.buttonClose).performClick()
        idle()
        assertEquals(View.GONE, popup.visibility)
    }

    @Test
    fun nextWalksThroughTheItemsAndWrapsToTheFirst() {
        for (page in listOf(5, 6)) {
            val screen = open<Fragment>(page)
            assertEquals("绿萝", screen.text(R.id.tv_title))
            // Five Next presses walk 月季, 玉露, 薄荷 and 发财树 back to 绿萝, so the cycle has five items
            // and wraps to its start; the message names the failing page.
            val seen = (1..5).map {
                screen.requireView().findViewById<Button>(R.id.next).performClick()
                idle()
                screen.text(R.id.tv_title)
            }
            assertEquals("page $page", listOf("月季", "玉露", "薄荷", "发财树", "绿萝"), seen)
        }
    }

    // ---- branches ----

    @Test
    fun unknownPageTitleGivesEmptyScreens() {
        for (screen in listOf(
            HomeFragment.newInstance("不存在"),
            TabHorizontalGridFragment.newInstance("不存在"),
            TabHorizontalWaterFallFragment.newInstance("不存在")
        )) {
            // MainViewModel finds no page for the title and publishes empty lists, so each screen
            // must show no tabs and an empty adapter.
            host(screen)
            assertEquals(0, screen.tabs().childCount)
            assertEquals(0, screen.list().adapter!!.itemCount)
        }
    }

    @Test
    fun nextWithNoDataDoesNothing() {
        for (page in listOf(5, 6)) {
            val screen = open<Fragment>(page)
            // Reloading with an unknown title empties the ViewModel's lists; Next must then leave
            // the title unchanged and must not throw.
            ViewModelProvider(screen).get(MainViewModel::class.java).getDataByPage("不存在")
            idle()
            screen.requireView().findViewById<Button>(R.id.next).performClick()
            idle()
            assertEquals("绿萝", screen.text(R.id.tv_title))
        }
    }
}
