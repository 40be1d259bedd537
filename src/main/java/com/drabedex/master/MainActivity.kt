/*
 * Builds a ten-page swipeable screen from one list of pairs, each a string resource and a fragment
 * factory. The ViewPager adapter reads that list for the page count, the fragments and the titles,
 * and the TabLayout turns those titles into tabs. Adding, removing or reordering an entry
 * therefore moves the tab and its fragment together.
 */
package com.drabedex.master

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.drabedex.master.ui.CountTimeFragment
import com.drabedex.master.ui.CountTimeFragment2
import com.drabedex.master.ui.HomeFragment
import com.drabedex.master.ui.MineFragment
import com.drabedex.master.ui.NextFragmentType1
import com.drabedex.master.ui.NextFragmentType2
import com.drabedex.master.ui.TabHorizontalGridFragment
import com.drabedex.master.ui.TabHorizontalWaterFallFragment
import com.drabedex.master.ui.TitleGridFragment2
import com.drabedex.master.ui.TitleListFragment2

/**
 * 启动页：顶部标签切换各个页面
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Each string resource is both the tab label and the argument given to its factory; the
        // MineFragment factory ignores the argument, so position 9 is labelled tab4_title but its
        // fragment gets no title.
        val pages: List<Pair<Int, (String) -> Fragment>> = listOf(
            R.string.title to { t -> HomeFragment.newInstance(t) },
            R.string.title2 to { t -> TabHorizontalGridFragment.newInstance(t) },
            R.string.title3 to { t -> TabHorizontalWaterFallFragment.newInstance(t) },
            R.string.title4 to { t -> TitleGridFragment2.newInstance(t) },
            R.string.title5 to { t -> TitleListFragment2.newInstance(t) },
            R.string.tab1_title to { t -> NextFragmentType1.newInstance(t) },
            R.string.tab2_title to { t -> NextFragmentType2.newInstance(t) },
            R.string.count_time to { t -> CountTimeFragment.newInstance(t) },
            R.string.tab3_title to { t -> CountTimeFragment2.newInstance(t) },
            R.string.tab4_title to { _ -> MineFragment.newInstance() }
        )
        val viewPager = findViewById<ViewPager>(R.id.vp_content)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches RESUMED, while
        // neighbouring pages kept by the pager stop at STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position, so a factory normally runs once per position and the title is resolved
            // afresh each time.
            override fun getItem(position: Int) = pages[position].second(getString(pages[position].first))
            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].first)
        }
        // Called after the adapter is assigned, so the tabs are built from getPageTitle in list
        // order.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }
}
