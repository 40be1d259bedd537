/*
 * A fragment that shows one content item at a time and cycles through a list on each tap of the
 * next button. On view creation it asks MainViewModel to load page data for the tab-one title and
 * collects commonData2Flow. Each emission replaces the stored list and, when it is non-empty,
 * shows its first item. Taps advance currentItem and wrap to zero, and initPageView redraws the
 * title, description and image for the chosen item.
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
import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentNextType2Binding
import com.drabedex.master.ktx.collectFlow
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.ResourceUtils
import unnamed.StringTable
import unnamed.CornerTransform

class NextFragmentType2 : Fragment() {

    companion object {
        private val TITLE_KEY = StringTable.decrypt("")

        @JvmStatic
        fun newInstance(title: String) = NextFragmentType2().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
            }
        }
    }

    private val binding by viewBinding(FragmentNextType2Binding::bind)
    private val viewModel: MainViewModel by viewModels()
    /**
     * Index into viewModelPlace of the item on screen; the flow collector and click handler keep
     * it between 0 and size - 1.
     */
    var currentItem = 0
    private lateinit var viewModelPlace: List<ContentDataModel>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_next_type2, container, false)
    }

    private fun initPageView(item: ContentDataModel) {
        // Returns the scroll view to the top so each newly shown item starts at its beginning.
        binding.scroll.smoothScrollTo(0, 0)
        // A null title or description is shown as empty text rather than the string "null".
        binding.tvTitle.text = item.title ?: ""
        binding.tvDesc.text = item.desc ?: ""
        if (item.imageUrl.contains(StringTable.decrypt(""))) {
            // If the regex finds no match, the nullable value becomes the text "null", and that
            // text is what goes into the header.
            val userId =
                (Regex(StringTable.decrypt("")).find(item.imageUrl)?.value)
                    .toString().substringAfterLast(StringTable.decrypt(""))
            // Image URL that carries extra request headers
            val header = GlideUrl(item.imageUrl) {
                // The lambda implements Glide's Headers interface, so this map is rebuilt whenever
                // Glide asks for the request headers.
                HashMap<String, String>().apply {
                    put(
                        StringTable.decrypt(""),
                        StringTable.decrypt("") + userId + "/"
                    )
                    put(StringTable.decrypt(""), StringTable.decrypt(""))
                }
            }
            // This branch sets only an error drawable, with no placeholder and no corner
            // transform.
            val options = RequestOptions().error(R.drawable.bg_card_corner_shape)
            Glide.with(binding.tvImg)
                .load(header)
                .apply(options)
                .into(binding.tvImg)
        } else {
            // Plain URLs get a placeholder and rounded corners through CornerTransform.
            Glide.with(binding.tvImg)
                .load(item.imageUrl)
                .placeholder(R.drawable.bg_card_corner_shape)
                .transform(CornerTransform())
                .into(binding.tvImg)
        }
    }

    private fun onNextClick(textView: TextView, value: Boolean) {
        // Selected gives white text on the select colour; unselected gives the unselect colour on
        // a transparent background.
        textView.setTextColor(ResourceUtils.getColor(if (value) R.color.white else R.color.unselect_color))
        textView.setBackgroundColor(ResourceUtils.getColor(if (value) R.color.select_color else R.color.transparent))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getDataByPage(ResourceUtils.getString(R.string.tab1_title))
        viewModel.commonData2Flow.collectFlow(this) { list ->
            viewModelPlace = list
            // An empty emission still replaces the list, so later taps return early and the last
            // shown item stays on screen.
            if (list.isNotEmpty()) {
                currentItem = 0
                initPageView(list[currentItem])
            }
        }
        binding.next.setOnClickListener {
            // Nothing to show until data has arrived
            if (!::viewModelPlace.isInitialized || viewModelPlace.isEmpty()) return@setOnClickListener
            // With three items the index goes 0, 1, 2, then back to 0.
            currentItem = if (currentItem < viewModelPlace.size - 1) {
                ++currentItem
            } else {
                0
            }
            initPageView(viewModelPlace[currentItem])
        }
    }
}
