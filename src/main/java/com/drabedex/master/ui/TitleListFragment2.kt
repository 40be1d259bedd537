/*
 * Shows a titled list of couplet items in a RecyclerView and opens a popup with one item's three
 * titles when a card is tapped. The title and a type number travel in the fragment arguments set
 * by newInstance. onViewCreated reads the title, builds the multi-type adapter, sets up the list,
 * asks MainViewModel for data by that title, then feeds each emission of coupletDataFlow into the
 * adapter through a diff. The popup frameLayout is shared by the card click listener, which fills
 * and shows it, and the close button, which hides it.
 */
package com.drabedex.master.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker
import com.drakeet.multitype.MultiTypeAdapter
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemCardType7Delegate
import com.drabedex.master.databinding.FragmentListWithPopupBinding
import com.drabedex.master.ktx.observe
import com.drabedex.master.ktx.setItemsWithDiff
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.CoupletDataModel
import com.drabedex.master.viewmodel.MainViewModel
import unnamed.StringTable
import unnamed.dp
import unnamed.setDebouncedClick

class TitleListFragment2 : Fragment(R.layout.fragment_list_with_popup) {

    private val binding by viewBinding(FragmentListWithPopupBinding::bind)
    private val viewModel by viewModels<MainViewModel>()

    companion object {
        private val TITLE_KEY = StringTable.decode("")
        private val TYPE_KEY = StringTable.decode("")

        // Type defaults to 0, and both values go into the arguments Bundle so they survive
        // fragment recreation and are read back through the same keys.
        fun newInstance(title: String, type: Int = 0) = TitleListFragment2().apply {
            arguments = Bundle().also {
                it.putString(TITLE_KEY, title)
                it.putInt(TYPE_KEY, type)
            }
        }
    }

    /**
     * Registers CoupletDataModel with a single ItemCardType7Delegate whose click listener copies
     * the tapped item's titles into the popup text views before it is shown.
     */
    private fun createAdapter() = MultiTypeAdapter().apply {
        arguments?.getInt(TYPE_KEY)
        val register = register(CoupletDataModel::class)
        register.to(ItemCardType7Delegate(requireActivity(), object : ItemCardType7Delegate.OnItemClickListener {
            override fun onItemClick(item: CoupletDataModel) {
                binding.frameLayout.visibility = View.VISIBLE
                binding.textView1.text = item.midTitle
                binding.textView2.text = item.leftTitle
                binding.textView3.text = item.rightTitle
            }
        })).withJavaClassLinker(CardTypeRouter())
    }

    // Every couplet item is shown with the type-7 card delegate.
    private class CardTypeRouter : JavaClassLinker<CoupletDataModel> {
        override fun index(
            position: Int,
            item: CoupletDataModel
        ): Class<out ItemViewDelegate<CoupletDataModel, *>> = ItemCardType7Delegate::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty title, which is still shown and still passed to
        // getDataByPage.
        val title = arguments?.getString(TITLE_KEY) ?: ""
        val adapter = createAdapter()
        with(binding) {
            buttonClose.setDebouncedClick {
                frameLayout.visibility = View.GONE
            }
            tvTitle.text = title
            rvList.adapter = adapter
            (rvList.itemAnimator)?.apply {
                addDuration = 0
                moveDuration = 0
                removeDuration = 0
                changeDuration = 0
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }

            rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the bottom edge gets space, 25 dp under every card, the last one
                    // included.
                    outRect.set(0, 0, 0, dp(25).toInt())
                }
            })
        }

        // Data is requested by the page title, and the results arrive through coupletDataFlow
        // below.
        viewModel.getDataByPage(title)

        viewModel.coupletDataFlow.observe(this@TitleListFragment2) {
            // A row counts as unchanged only when midTitle, rightTitle and leftTitle all match.
            adapter.setItemsWithDiff(this@TitleListFragment2, it, itemsTheSame = { _, _ -> true }, contentsTheSame = { oldItem, newItem ->
                oldItem.midTitle == newItem.midTitle && oldItem.rightTitle == newItem.rightTitle && oldItem.leftTitle == newItem.leftTitle
            })
        }
    }
}
