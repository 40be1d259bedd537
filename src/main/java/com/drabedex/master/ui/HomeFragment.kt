/*
 * Shows a titled page with a column of tabs and a RecyclerView of ContentDataModel rows.
 * onViewCreated builds the adapter and list, then asks MainViewModel for data under the title
 * passed through newInstance. It builds the tabs once, from the first multiClassFlow emission that
 * has entries. Clicking a tab restyles every tab and swaps that tab's dataList into the shared
 * adapter through a diff. The lifecycle overrides forward to FragmentTrackHelper, and
 * SafeLinearLayoutManager logs layout exceptions instead of throwing them.
 */
package com.drabedex.master.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemSingleType10Delegate
import com.drabedex.master.adapter.ItemSingleType11Delegate
import com.drabedex.master.adapter.ItemSingleType1Delegate
import com.drabedex.master.adapter.ItemSingleType2Delegate
import com.drabedex.master.adapter.ItemSingleType3Delegate
import com.drabedex.master.adapter.ItemSingleType4Delegate
import com.drabedex.master.adapter.ItemSingleType5Delegate
import com.drabedex.master.adapter.ItemSingleType6Delegate
import com.drabedex.master.adapter.ItemSingleType7Delegate
import com.drabedex.master.adapter.ItemSingleType8Delegate
import com.drabedex.master.adapter.ItemSingleType9Delegate
import com.drabedex.master.databinding.FragmentTabSelectBinding
import com.drabedex.master.ktx.observeFlow
import com.drabedex.master.ktx.setItemsWithDiff
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.ResUtils
import unnamed.StringTable
import unnamed.click
import unnamed.dip2px
import unnamed.dp2px

class HomeFragment : Fragment(R.layout.fragment_tab_select) {

    companion object {
        /**
         * Shared key: newInstance writes the title under it, and onViewCreated reads it back both
         * for the header and for the data request.
         */
        private val TITLE_KEY = StringTable.decode("")

        /**
         * 创建默认 fragment 实例
         */
        fun newInstance(title: String): HomeFragment {
            // The title goes into arguments rather than a field, so the framework restores it when
            // it recreates the fragment.
            return HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                }
            }
        }
    }


    private val binding: FragmentTabSelectBinding by viewBinding(FragmentTabSelectBinding::bind)
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Every delegate receives requireActivity(), so this must run only while the fragment is
     * attached, as it does from onViewCreated.
     */
    private fun createAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(
                ContentDataModel::class.java, ItemSingleType7Delegate(requireActivity())
            )
            // The linker picks a delegate class from the adapter position alone and ignores the
            // item. For example, position 13 gives 13 % 11 = 2, which maps to
            // ItemSingleType3Delegate. The styles repeat every 11 rows, and each returned class
            // must be one passed to to().
            register(ContentDataModel::class).to(
                ItemSingleType1Delegate(requireActivity()),
                ItemSingleType2Delegate(requireActivity()),
                ItemSingleType3Delegate(requireActivity()),
                ItemSingleType4Delegate(requireActivity()),
                ItemSingleType5Delegate(requireActivity()),
                ItemSingleType6Delegate(requireActivity()),
                ItemSingleType7Delegate(requireActivity()),
                ItemSingleType8Delegate(requireActivity()),
                ItemSingleType9Delegate(requireActivity()),
                ItemSingleType10Delegate(requireActivity()),
                ItemSingleType11Delegate(requireActivity())
            ).withKotlinClassLinker { position, _ ->
                when (position % 11) {
                    0 -> ItemSingleType1Delegate::class
                    1 -> ItemSingleType2Delegate::class
                    2 -> ItemSingleType3Delegate::class
                    3 -> ItemSingleType4Delegate::class
                    4 -> ItemSingleType5Delegate::class
                    5 -> ItemSingleType6Delegate::class
                    6 -> ItemSingleType7Delegate::class
                    7 -> ItemSingleType8Delegate::class
                    8 -> ItemSingleType9Delegate::class
                    9 -> ItemSingleType10Delegate::class
                    else -> ItemSingleType11Delegate::class
                }
            }
        }
    }

    /**
     * Tab 切换点击
     */
    private fun onTabClick(textView: TextView, select: Boolean) {
        // Sets both the text and background colour, picking the selected or the unselected pair.
        textView.setTextColor(ResUtils.getColor(if (select) R.color.tab_text_select_color else R.color.tab_text_unselect_color))
        textView.setBackgroundColor(ResUtils.getColor(if (select) R.color.select_color else R.color.transparent))
    }

    private fun selectPage(adapter: MultiTypeAdapter, it: List<ContentDataModel>) {
        // itemsTheSame always returns true, so no row is ever identified as a different item. Only
        // contentsTheSame, which compares title, imageUrl and desc, decides whether a row counts
        // as changed.
        adapter.setItemsWithDiff(
            this,
            it,
            false,
            itemsTheSame = { oldItem, newItem ->
                true
            },
            contentsTheSame = { oldItem, newItem ->
                oldItem.title == newItem.title && oldItem.imageUrl == newItem.imageUrl && oldItem.desc == newItem.desc
            }
        )
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createAdapter()
        // Falls back to an empty header when the fragment was created without arguments.
        binding.tvTitle.text = arguments?.getString(TITLE_KEY) ?: ""
        // Every constructor of SafeLinearLayoutManager turns off smooth scrollbars, and it
        // swallows exceptions from onLayoutChildren.
        binding.rvList.layoutManager = SafeLinearLayoutManager(requireActivity())
        //关闭动画
        binding.rvList.itemAnimator?.let {
            // Zero durations, together with turning off change animations below, make tab switches
            // redraw rows at once instead of cross-fading them.
            it.addDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
            it.changeDuration = 0
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row gets 13dp on the left, right and bottom, and only 1dp on top.
                outRect.set(
                    dp2px(13).toInt(),
                    dp2px(1).toInt(),
                    dp2px(13).toInt(),
                    dp2px(13).toInt()
                )
            }
        })
        binding.rvList.adapter = adapter
        // The same argument value is passed as used for the header, but here it stays null when
        // missing instead of becoming "".
        viewModel.getDataByPage(arguments?.getString(TITLE_KEY))
        viewModel.multiClassFlow.observeFlow(this) {
            // Once tabs exist, later emissions are ignored entirely, so the tabs never duplicate
            // but also never refresh. An empty list adds no children, so the next emission can
            // still build the tabs.
            if (binding.tabItemLayout.childCount > 0) {
                return@observeFlow
            }
            it.forEachIndexed { index, contentFirstMultiModel ->
                val tabItem = TextView(activity)
                tabItem.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tabItem.setPadding(0, tabItem.dip2px(18).toInt(), 0, tabItem.dip2px(18).toInt())
                tabItem.text = contentFirstMultiModel.title
                tabItem.textSize = 15f
                tabItem.setTypeface(null, Typeface.BOLD)
                // The click handler compares each child's tag with the clicked index to decide
                // which tab is selected.
                tabItem.tag = index
                tabItem.gravity = Gravity.CENTER
                // The first tab starts selected with white text, while onTabClick uses
                // tab_text_select_color for a selected tab.
                tabItem.setTextColor(ResUtils.getColor(if (index == 0) R.color.white else R.color.tab_text_unselect_color))
                tabItem.setBackgroundColor(ResUtils.getColor(if (index == 0) R.color.select_color else R.color.transparent))
                tabItem.click {
                    val childCount = binding.tabItemLayout.childCount
                    // Walks all tab children. Only the child whose tag matches the captured index
                    // is styled as selected. The dataList captured for this tab is handed to
                    // selectPage.
                    for (i in 0 until childCount) {
                        binding.tabItemLayout.getChildAt(i)?.let {
                            if (it is TextView) {
                                onTabClick(it, it.tag.toString() == index.toString())
                                selectPage(adapter, contentFirstMultiModel.dataList)
                            }
                        }
                    }
                }
                if (index == 0) {
                    // Shows the first tab's rows right away, matching its selected style, before
                    // the user taps anything.
                    selectPage(adapter, contentFirstMultiModel.dataList)
                }
                binding.tabItemLayout.addView(tabItem)
            }
        }
        // Reports view creation to the analytics helper only after the list and observer are set
        // up.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This override and the three below first run the framework behaviour, then pass the same
        // lifecycle signal to FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 捕获 onLayoutChildren 中的异常并记录日志，避免崩溃。
     */
    class SafeLinearLayoutManager : LinearLayoutManager {

        companion object {
            private val TAG = StringTable.decode("")
        }

        /**
         * Defaults to false, so predictive item animations stay off unless a caller sets this
         * after construction.
         */
        var supportsPredictiveItemAnimations = false

        override fun supportsPredictiveItemAnimations(): Boolean {
            return supportsPredictiveItemAnimations
        }

        constructor(context: Context) : super(context) {
            // All three constructors set this same flag, so smooth scrollbars are off whichever
            // one is used.
            isSmoothScrollbarEnabled = false
        }

        constructor(
            context: Context,
            orientation: Int = VERTICAL,
            reverseLayout: Boolean = false
        ) : super(context, orientation, reverseLayout) {
            isSmoothScrollbarEnabled = false
        }

        constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
        ) : super(context, attrs, defStyleAttr, defStyleRes) {
            isSmoothScrollbarEnabled = false
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                // Any Exception from the base layout pass is logged with its message and not
                // rethrown, so that pass can leave the children partly laid out. Errors are not
                // caught and still propagate.
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                Log.e(TAG, StringTable.decode("") + e.message)
            }
        }

    }
}
