/*
 * Shows a titled two-column grid of content cards for one page. A factory stores a title and a
 * card type in the fragment arguments. When the view is created, the title fills the header and
 * selects which page data to request from the shared view model, while the type decides, through a
 * linker, which of two card delegates renders every item. Each emission of the view model's flow
 * replaces the adapter's items.
 */
package com.drabedex.master.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemCardImageViewDelegate
import com.drabedex.master.adapter.ItemCardType13Delegate
import com.drabedex.master.databinding.FragmentGridBinding
import com.drabedex.master.ktx.collectFlow
import com.drabedex.master.ktx.updateItems
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.viewmodel.MainViewModel
import com.drakeet.multitype.JavaClassLinker
import unnamed.StringTable
import unnamed.dp

class TitleGridFragment2 : Fragment(R.layout.fragment_list) {

    companion object FragmentFactory{
        private val TITLE_KEY = StringTable.decode("")
        private val TYPE_KEY = StringTable.decode("")

        /**
         * The type defaults to 0, which selects the type-13 card.
         */
        fun newInstance(title : String, type : Int = 0): TitleGridFragment2 {
            return TitleGridFragment2().apply {
                val bundle = Bundle()
                bundle.putString(TITLE_KEY,title)
                bundle.putInt(TYPE_KEY,type)
                arguments = bundle
            }
        }
    }

    private fun createAdapter(): MultiTypeAdapter{
        // Without arguments the type falls back to 0, so the type-13 card is used.
        val type = arguments?.getInt(TYPE_KEY) ?: 0
        return MultiTypeAdapter().apply {
            // Both delegates are registered for the same model class, so a linker is needed to
            // pick one of them for each item.
            register(ContentDataModel::class).to(
                ItemCardType13Delegate(requireActivity()),
                ItemCardImageViewDelegate(requireActivity())
            ).withJavaClassLinker(CardTypeSelector(type))
        }
    }

    // Picks the card delegate from the fragment's type argument: 0 uses the type-13 card, anything else the image card.
    private class CardTypeSelector(private val type: Int):JavaClassLinker<ContentDataModel>{
        /**
         * Position and item are ignored, so every item in one fragment gets the same delegate.
         */
        override fun index(position: Int, item: ContentDataModel): Class<out ItemViewDelegate<ContentDataModel, *>> {
            return if (type == 0)
                ItemCardType13Delegate::class.java
            else
                ItemCardImageViewDelegate::class.java
        }

    }


    private val binding : FragmentGridBinding by viewBinding(FragmentGridBinding::bind)
    private val viewModel : MainViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An absent title yields an empty header and an empty page key for the data request.
        val fragmentTitle = arguments?.getString(TITLE_KEY) ?: ""
        val adapter = createAdapter()

        binding.apply {
            tvTitle.text = fragmentTitle
            rvList.adapter = adapter
            rvList.layoutManager = SafeGridLayoutManager(requireActivity(), 2)
            rvList.addItemDecoration(GridSpacingItemDecoration(2, dp(5).toInt(), true))
            // The animator may be null, hence the safe call; zero durations and disabled change
            // animations make list updates appear at once, without cross-fading changed cards.
            with(rvList.itemAnimator) {
                this?.apply {
                    addDuration = 0
                    moveDuration = 0
                    removeDuration = 0
                    changeDuration = 0
                }
                if (this is SimpleItemAnimator) {
                    this.supportsChangeAnimations = false
                }
            }
            rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds 25dp below every card on top of the grid spacing from the first
                    // decoration, since RecyclerView sums the offsets of all its decorations.
                    outRect.set(0, 0, 0, dp(25).toInt())
                }
            })
        }

        // The request is started before collection begins and is keyed by the title from the
        // arguments.
        viewModel.getDataByPage(fragmentTitle)
        viewModel.commonData2Flow.collectFlow(this) {
            // Items count as the same when title, image URL and description all match; contents
            // are reported equal for every pair.
            adapter.updateItems(
                this@TitleGridFragment2,
                it,
                contentsTheSame = { _, _ -> true },
                itemsTheSame = { old, new -> old.title == new.title && old.imageUrl == new.imageUrl && old.desc == new.desc }
            )
        }
    }

}
