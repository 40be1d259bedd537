/*
 * Shows one titled page: a three-column grid of ContentDataModel items fed by a MultiTypeAdapter,
 * above a horizontally scrolling row of text tabs built at run time from the view model's
 * multiClassFlow. The title comes from the fragment arguments, is shown in tvTitle, and is passed
 * to the view model before the flow is collected. Tapping a tab restyles the tabs, swaps the
 * grid's items for that tab's dataList and scrolls the tab row toward the tapped tab. The first
 * tab starts selected and fills the grid when the tabs are created. A nested LinearLayoutManager
 * subclass catches exceptions thrown during child layout and logs them.
 */
package com.drabedex.master.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemGridType1Delegate
import com.drabedex.master.adapter.ItemGridType2Delegate
import com.drabedex.master.adapter.ItemGridType3Delegate
import com.drabedex.master.adapter.ItemGridType4Delegate
import com.drabedex.master.adapter.ItemGridType5Delegate
import com.drabedex.master.adapter.ItemGridType6Delegate
import com.drabedex.master.adapter.ItemGridType7Delegate
import com.drabedex.master.adapter.ItemGridType8Delegate
import com.drabedex.master.adapter.ItemGridType9Delegate
import com.drabedex.master.databinding.FragmentTabSelectHorizontalBinding
import com.drabedex.master.ktx.collectIn
import com.drabedex.master.ktx.updateItems
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.ColorHelper
import unnamed.DimenUtil
import unnamed.StringTable
import unnamed.onClick

/***
 *      左右滑动
 */
class TabHorizontalGridFragment : Fragment(R.layout.fragment_tab_select_horizontal) {

    companion object {
        /**
         * Argument key written by newInstance and read back in onViewCreated.
         */
        private val TITLE_KEY = StringTable.get("")

        /**
         * Create instances through this factory so the title lands in the arguments under
         * TITLE_KEY; onViewCreated falls back to an empty title when the arguments or the key are
         * missing.
         */
        fun newInstance(title: String) = TabHorizontalGridFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
            }
        }
    }

    private val binding by viewBinding(FragmentTabSelectHorizontalBinding::bind)
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Every delegate receives the hosting activity through requireActivity, so this must run only
     * while the fragment is attached; onViewCreated calls it once per view creation.
     */
    private fun createAdapter() = MultiTypeAdapter().apply {
        // All nine delegates are registered for the single ContentDataModel class; the linker
        // below returns the delegate class that binds the item at a given position, chosen by the
        // value of the when subject.
        register(ContentDataModel::class).to(
            ItemGridType1Delegate(requireActivity()),
            ItemGridType2Delegate(requireActivity()),
            ItemGridType3Delegate(requireActivity()),
            ItemGridType4Delegate(requireActivity()),
            ItemGridType5Delegate(requireActivity()),
            ItemGridType6Delegate(requireActivity()),
            ItemGridType7Delegate(requireActivity()),
            ItemGridType8Delegate(requireActivity()),
            ItemGridType9Delegate(requireActivity())
        ).withKotlinClassLinker { position, data ->
            when ((position % 1) + 4) {
                0 -> ItemGridType1Delegate::class
                1 -> ItemGridType2Delegate::class
                2 -> ItemGridType3Delegate::class
                3 -> ItemGridType4Delegate::class
                4 -> ItemGridType5Delegate::class
                5 -> ItemGridType6Delegate::class
                6 -> ItemGridType7Delegate::class
                7 -> ItemGridType8Delegate::class
                else -> ItemGridType9Delegate::class
            }
        }
    }

    /**
     * tab位置样式切换
     */
    private fun onTabClick(pageTab: TextView, isSelected: Boolean) {
        // A selected tab gets tab_text_select_color on bg_circle_shape; an unselected one gets
        // tab_text_unselect_color on bg_circle_shape_tran.
        pageTab.setTextColor(
            ColorHelper.getColor(
                if (isSelected) {
                    R.color.tab_text_select_color
                } else {
                    R.color.tab_text_unselect_color
                }
            )
        )
        pageTab.setBackgroundResource(
            if (isSelected) {
                R.drawable.bg_circle_shape
            } else {
                R.drawable.bg_circle_shape_tran
            }
        )
    }

    /**
     * tab滚动到中间位置与左排列
     */
    private fun scrollToCenterLeft(
        index: Int,
        horizontalScrollView: HorizontalScrollView,
        linearLayout: LinearLayout
    ) {
        // Each tab is 100dp wide, the same width onViewCreated gives the tabs, so index times
        // itemW is a tab's left edge.
        val scrollWidth = horizontalScrollView.width
        val itemW = DimenUtil.dpForFragment(this, 100).toInt()
        // Subtracting 1.5 item widths leaves one and a half tabs visible to the left of the tapped
        // one. For example, at 3 px per dp itemW is 300, so index 3 gives 450 and index 1 gives
        // -150.
        val scrollX = (index - 1.5) * itemW.toDouble()
        // Negative values clamp to 0. The upper bound is the furthest the content can scroll, and
        // it becomes 0 when the tab row is narrower than the scroll view, so no scrolling happens
        // then.
        val scrollOffset = scrollX.toInt().coerceIn(0, (linearLayout.width - scrollWidth).coerceAtLeast(0))
        horizontalScrollView.smoothScrollTo(scrollOffset, 0)
    }

    /**
     * 页面填充 内部局部刷新 减少重复绘制
     */
    private fun selectPage(adapter: MultiTypeAdapter, dataList: List<ContentDataModel>) {
        // Hands the new list to updateItems, bound to this fragment's lifecycle. The trailing
        // lambda treats an old and a new item as the same item when title, imageUrl and desc all
        // match, and contentsTheSame always answers true.
        adapter.updateItems(
            lifecycleScope = this,
            newItems = dataList,
            contentsTheSame = { _, _ -> true }
        ) { oldData, newData ->
            oldData.title == newData.title && oldData.imageUrl == newData.imageUrl && oldData.desc == newData.desc
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = createAdapter()
        val title = arguments?.getString(TITLE_KEY) ?: ""
        binding.apply {
            tvTitle.text = title
            // The grid and its spacing decoration both use three columns, with a spacing of 10dp
            // converted to pixels.
            rvList.layoutManager = SafeGridLayoutManager(requireActivity(), 3)
            val itemDieW = DimenUtil.dpForFragment(this@TabHorizontalGridFragment, 10).toInt()
            rvList.addItemDecoration(
                GridSpacingItemDecoration(
                    3, itemDieW, true
                )
            )
            // All item animation durations are zeroed and change animations are turned off, so
            // swapping a tab's list redraws at once without fade or move effects.
            rvList.itemAnimator?.apply {
                addDuration = 0
                moveDuration = 0
                removeDuration = 0
                changeDuration = 0
                if (this is SimpleItemAnimator) supportsChangeAnimations = false
            }

            rvList.adapter = adapter
        }

        // Called with the title before multiClassFlow is collected.
        viewModel.getDataByPage(title)
        // Tabs are built only when tabItemLayout is still empty, so later emissions return early
        // and leave the existing tabs and their click handlers unchanged.
        viewModel.multiClassFlow.collectIn(this) { tabData ->
            if (binding.tabItemLayout.childCount > 0) return@collectIn
            // Each entry becomes one bold, 100dp wide TextView; its position is stored in tag so
            // the click handler can tell the tabs apart.
            tabData.forEachIndexed { index, item ->
                binding.tabItemLayout.addView(TextView(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        DimenUtil.dpForView(this, 100).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(
                        0,
                        DimenUtil.dpForView(this, 18).toInt(),
                        0,
                        DimenUtil.dpForView(this, 18).toInt()
                    )
                    text = item.title
                    textSize = 15F
                    setTypeface(null, Typeface.BOLD)
                    tag = index
                    gravity = Gravity.CENTER
                    // The first tab starts in the selected look, using white text here rather than
                    // the tab_text_select_color that onTabClick applies.
                    setTextColor(
                        ColorHelper.getColor(
                            if (index == 0) {
                                R.color.white
                            } else {
                                R.color.tab_text_unselect_color
                            }
                        )
                    )
                    setBackgroundResource(
                        if (index == 0) {
                            R.drawable.bg_circle_shape
                        } else {
                            R.drawable.bg_circle_shape_tran
                        }
                    )
                    // The handler captures this tab's index and dataList; each TextView child is
                    // restyled by comparing its tag with the captured index as strings.
                    onClick {
                        binding.tabItemLayout.forEach { tabItem ->
                            if (tabItem is TextView) {
                                onTabClick(tabItem, tabItem.tag.toString() == index.toString())
                                selectPage(adapter, item.dataList)
                                scrollToCenterLeft(
                                    index, binding.horizontalScrollView, binding.tabItemLayout
                                )
                            }
                        }
                    }
                    // Only the first tab fills the grid at creation; the other tabs' lists are
                    // applied when those tabs are tapped.
                    if (index == 0) {
                        selectPage(adapter, item.dataList)
                    }
                })
            }
        }
    }

    /**
     * Linear layout manager that turns off the smooth scrollbar in every constructor and reports
     * predictive item animations from a mutable flag.
     */
    class SafeLinearLayoutManager : LinearLayoutManager {

        constructor(context: Context) : super(context) {
            isSmoothScrollbarEnabled = false
        }

        constructor(
            context: Context,
            orientation: Int = RecyclerView.VERTICAL,
            reverseLayout: Boolean = false
        ) : super(
            context, orientation, reverseLayout
        ) {
            isSmoothScrollbarEnabled = false
        }

        constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
        ) : super(
            context, attrs, defStyleAttr, defStyleRes
        ) {
            isSmoothScrollbarEnabled = false
        }

        /**
         * Defaults to false, and the override below returns it, so predictive animations stay off
         * unless a caller sets it.
         */
        var supportsPredictiveItemAnimations: Boolean = false

        /**
         * Any Exception thrown while laying out children is caught and logged under TAG instead of
         * propagating to the RecyclerView.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                Log.e(TAG, StringTable.get("") + e.message)
            }
        }

        override fun supportsPredictiveItemAnimations(): Boolean {
            return supportsPredictiveItemAnimations
        }

        companion object {
            private val TAG = StringTable.get("")
        }
    }
}
