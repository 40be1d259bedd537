/*
 * Shows one content item at a time on the first home tab and steps through the list with the next
 * button. onViewCreated asks MainViewModel for the page named by the tab1_title string and
 * observes commonData2Flow; each emission replaces viewModelPlace and, when the list is non-empty,
 * resets currentItem to 0 and renders that item. The next click advances currentItem with
 * wrap-around and renders again through initPageView, which scrolls to the top, fills the title
 * and description and loads the image with Glide. The observer and the click handler share
 * viewModelPlace and currentItem.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentNextType1Binding
import com.drabedex.master.ktx.observe
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import kotlin.jvm.JvmStatic
import unnamed.CornerTransform
import unnamed.Res
import unnamed.StringTable

/**
 * 项目条目，首页-tab1
 */
class NextFragmentType1 : Fragment() {

    private val viewModel: MainViewModel by viewModels()

    private val binding by viewBinding(FragmentNextType1Binding::bind)
    /**
     * Assigned only by the flow observer, so the click handler checks isInitialized before reading
     * it.
     */
    private lateinit var viewModelPlace: List<ContentDataModel>
    /**
     * Index into viewModelPlace, kept within 0 to size-1 and reset to 0 on every non-empty
     * emission.
     */
    var currentItem = 0
    private fun initPageView(item: ContentDataModel) {
        binding.apply {
            // Returns to the top so a newly shown item is not displayed at the previous item's
            // scroll position.
            scroll.smoothScrollTo(0, 0)
            // A null title or description becomes empty text, so the previous item's text never
            // lingers.
            tvTitle.text = item.title ?: ""
            tvDesc.text = item.desc ?: ""
            // Two loading paths: a matching URL is wrapped in a GlideUrl that adds request
            // headers, and any other URL loads directly with a placeholder and rounded corners.
            if (item.imageUrl.contains(StringTable.get(""))) {
                val match = Regex(StringTable.get("")).find(item.imageUrl)
                // With no regex match, match?.value.toString() yields the text "null" instead of
                // throwing.
                val pickId = match?.value.toString().substringAfter(StringTable.get(""))
                val domain = StringTable.get("")
                val url = StringTable.get("") + pickId + ""
                // Glide calls this headers lambda for the request; the header map is rebuilt on
                // each call.
                val lazyUrl = GlideUrl(item.imageUrl) {
                    val headers = HashMap<String, String>()
                    headers[domain] = url
                    headers[StringTable.get("")] = StringTable.get("")
                    return@GlideUrl headers
                }
                // This path sets only an error drawable, with no placeholder and no
                // CornerTransform.
                val options = RequestOptions()
                    .error(R.drawable.bg_card_corner_shape)
                Glide.with(tvImg)
                    .load(lazyUrl)
                    .apply(options)
                    .into(tvImg)

            } else {
                Glide.with(tvImg).load(item.imageUrl)
                    .placeholder(R.drawable.bg_card_corner_shape)
                    .transform(CornerTransform())
                    .into(tvImg)
            }

        }
    }

    /**
     * Selected: white text on select_color. Unselected: unselect_color text on a transparent
     * background.
     */
    private fun onNextClick(child: TextView, isSelect: Boolean) {
        child.setTextColor(if (isSelect) Res.color(R.color.white) else Res.color(R.color.unselect_color))
        child.setBackgroundColor(
            if (isSelect) Res.color(R.color.select_color) else Res.color(
                R.color.transparent
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here, and the viewBinding delegate binds to the resulting view.
        return inflater.inflate(R.layout.fragment_next_type1, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getDataByPage(Res.string(R.string.tab1_title))
        // An empty emission still replaces viewModelPlace, so the previous item stays on screen
        // but later next taps do nothing.
        viewModel.commonData2Flow.observe(this) {
            viewModelPlace = it
            if (it.isNotEmpty()) {
                currentItem = 0
                initPageView(it[currentItem])
            }
        }

        binding.apply {
            next.setOnClickListener {
                // Nothing to page through until a non-empty list has arrived
                if (this@NextFragmentType1::viewModelPlace.isInitialized && viewModelPlace.isNotEmpty()) {
                    // Wraps to the start: with three items, successive taps go 0, 1, 2, 0.
                    currentItem =
                        if (currentItem < (viewModelPlace.size - 1)) currentItem + 1 else 0
                    initPageView(viewModelPlace[currentItem])
                }
                // The click is tracked even when there is nothing to page through.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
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

    companion object {
        /**
         * Bundle key for the title argument.
         */
        private val TITLE_KEY = StringTable.get("")

        @JvmStatic
        fun newInstance(title: String): NextFragmentType1 {
            val fragment = NextFragmentType1()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
