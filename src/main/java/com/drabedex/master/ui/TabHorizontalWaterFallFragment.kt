/*
 * Shows a row of category tabs above a two-column staggered list. The title passed to newInstance
 * becomes the header text and the key sent to MainViewModel.getDataByPage. When multiClassFlow
 * emits, the tab row is built once, one TextView per entry, and the first entry's dataList fills
 * the list. Clicking a tab restyles every tab by comparing tags, swaps the list contents through a
 * diff update and scrolls the tab row toward the clicked tab. The adapter created in onViewCreated
 * is captured by those click lambdas, so each tab switch updates that same adapter.
 */
package com.drabedex.master.ui

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.drabedex.master.R
import com.drabedex.master.adapter.FullyStaggeredGridLayoutManager
import com.drabedex.master.adapter.ItemGridType1Delegate
import com.drabedex.master.adapter.ItemGridWaterFallType1Delegate
import com.drabedex.master.databinding.FragmentTabSelectHorizontalBinding
import com.drabedex.master.ktx.collectIn
import com.drabedex.master.ktx.updateWithDiff
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.ResUtils
import unnamed.StringTable
import unnamed.clicks
import unnamed.dp
import unnamed.pxLocal

/**
 * 描述：水平分类标签，下方瀑布流列表
 */
class TabHorizontalWaterFallFragment : Fragment(R.layout.fragment_tab_select_horizontal) {


    companion object {

        private val TITLE_KEY = StringTable.decode("")

        /**
         * Puts the title into the arguments bundle, so it is still there when the fragment is
         * recreated; onViewCreated reads it back under TITLE_KEY.
         */
        fun newInstance(title: String): TabHorizontalWaterFallFragment {
            val fragment = TabHorizontalWaterFallFragment()
            val args = Bundle()
            args.putString(StringTable.decode(""), title)
            fragment.arguments = args
            return fragment
        }

    }

    private val binding: FragmentTabSelectHorizontalBinding by viewBinding(FragmentTabSelectHorizontalBinding::bind)

    private var slm: FullyStaggeredGridLayoutManager? = null

    private val viewModel: MainViewModel by viewModels()

    /**
     * Binds ContentDataModel to two delegates, so the linker must return one of the two registered
     * delegate classes for each position.
     */
    private fun createAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(ContentDataModel::class)
                .to(
                    ItemGridType1Delegate(requireActivity()),
                    ItemGridWaterFallType1Delegate(requireActivity())
                )
                .withKotlinClassLinker { position, _ ->
                    if (position % 1 == 0) {
                        ItemGridWaterFallType1Delegate::class
                    } else {
                        ItemGridType1Delegate::class
                    }
                }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createAdapter()
        val layoutManager = FullyStaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        slm = layoutManager
        // A missing arguments bundle or title gives an empty header rather than null.
        binding.tvTitle.text = arguments?.getString(TITLE_KEY).orEmpty()
        binding.rvList.layoutManager = layoutManager
        (binding.rvList.itemAnimator)?.let {
            // With every duration at zero, replacing the list on a tab switch shows the new items
            // at once instead of animating them.
            it.addDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
            it.changeDuration = 0
            (it as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        binding.rvList.itemAnimator?.changeDuration = 0
        // Tells RecyclerView that adapter changes do not alter its own size, so it need not
        // request a new layout of its parent.
        binding.rvList.setHasFixedSize(true)
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 检测是否到底部 / 顶部，结果未使用
                recyclerView.canScrollVertically(1)
                recyclerView.canScrollVertically(-1)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Clears the staggered manager's cached span choices on every scroll, so items can
                // be reassigned to columns and uneven gaps between the two columns get closed up.
                layoutManager.invalidateSpanAssignments()
            }
        })
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets 10dp on its left and 10dp below it, and nothing on the top or
                // right.
                outRect.set(
                    10.dp.toInt(), 0.dp.toInt(),
                    0.dp.toInt(), 10.dp.toInt()
                )
            }

        })
        binding.rvList.adapter = adapter

        // The data request is made before collection starts; the tabs are only built when
        // multiClassFlow emits.
        viewModel.getDataByPage(arguments?.getString(TITLE_KEY).orEmpty())
        viewModel.multiClassFlow.collectIn(this) {
            // 已有标签时不再重复添加
            val childCount = binding.tabItemLayout.childCount
            // A later emission, for example after a reload, leaves the existing tabs and the
            // current page as they are instead of adding a second set of tabs.
            if (childCount > 0) return@collectIn
            it.forEachIndexed { index, item ->
                binding.tabItemLayout.addView(TextView(activity).apply {
                    // Every tab has the same fixed width, which scrollToCenterLeft relies on to
                    // work out a tab's position.
                    layoutParams =
                        ViewGroup.LayoutParams(100.pxLocal.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(0, 18.pxLocal.toInt(), 0, 18.pxLocal.toInt())
                    text = item.title
                    textSize = 15f
                    setTypeface(null, Typeface.BOLD)
                    // The click handler compares each child's tag with the clicked index to decide
                    // which tab is drawn as selected.
                    tag = index
                    gravity = Gravity.CENTER
                    setTextColor(
                        ResUtils.getColor(
                            if (index == 0) {
                                R.color.white
                            } else {
                                R.color.tab_text_unselect_color
                            }
                        )
                    )
                    setBackgroundResource(if (index == 0) R.drawable.bg_circle_shape else R.drawable.bg_circle_shape_tran)

                    clicks {
                        // 重置
                        for (i in 0 until binding.tabItemLayout.childCount) {
                            val view = binding.tabItemLayout.getChildAt(i)
                            if (view is TextView) {
                                // Only the child whose tag text equals the clicked index is drawn
                                // as selected; every other child is reset to the unselected style.
                                onTabClick(view, view.tag.toString() == index.toString())
                                adapter.selectPage(item.dataList)
                                scrollToCenterLeft(
                                    index,
                                    binding.horizontalScrollView,
                                    binding.tabItemLayout
                                )
                            }
                        }
                    }

                    // The first tab's data is shown right away, without waiting for a click.
                    if (index == 0) {
                        adapter.selectPage(item.dataList)
                    }
                })
            }
        }

    }

    /**
     * Swaps both the text colour and the background, so a tab's selected look is set in one place.
     */
    private fun onTabClick(child: TextView, selected: Boolean) {
        child.setTextColor(
            ResUtils.getColor(
                if (selected) {
                    R.color.tab_text_select_color
                } else {
                    R.color.tab_text_unselect_color
                }
            )
        )
        child.setBackgroundResource(if (selected) R.drawable.bg_circle_shape else R.drawable.bg_circle_shape_tran)
    }

    /**
     * Scrolls so the chosen tab sits about one and a half tab widths from the left edge, assuming
     * tabs of equal width laid out next to each other.
     */
    private fun scrollToCenterLeft(
        itemIndex: Int,
        horizontalScrollView: HorizontalScrollView,
        linearLayout: LinearLayout
    ) {
        val itemWidth = 100.dp.toInt()
        val scrollViewWidth = horizontalScrollView.width
        // Example: for index 3 the target is 1.5 tab widths; for index 0 it is minus 1.5 widths,
        // which the clamp below turns into 0.
        val targetScrollX = (itemIndex - 1.5) * itemWidth

        // 确保滚动位置在有效范围内
        val maxScrollX = (linearLayout.width - scrollViewWidth).coerceAtLeast(0)
        horizontalScrollView.smoothScrollTo(targetScrollX.toInt().coerceIn(0, maxScrollX), 0)
    }

    /**
     * Replaces the list with a diff update: two items count as the same only if their title,
     * imageUrl and desc all match, and matched items are then treated as having unchanged
     * contents.
     */
    private fun MultiTypeAdapter.selectPage(dataList: List<ContentDataModel>) {
        this.updateWithDiff(
            dataList,
            areContentsTheSame = { oldItem, newItem ->
                true
            },
            areItemsTheSame = { oldItem, newItem ->
                // 标题、图片和描述都相同才视为同一项
                oldItem.title == newItem.title
                        && oldItem.imageUrl == newItem.imageUrl
                        && oldItem.desc == newItem.desc
            }
        )
    }

}
