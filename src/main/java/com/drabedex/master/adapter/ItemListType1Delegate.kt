/*
 * Binds a content item to a row that shows only a title, and opens GardenDetailActivity2 for that
 * item on tap. onCreateViewHolder inflates the row once per holder, and onBindViewHolder refills
 * it on each reuse.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemListType1Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.ResUtils
import unnamed.onThrottledClick

class ItemListType1Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemListType1Delegate.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        model: ContentDataModel
    ) {
        val binding = holder.binding
        ResUtils.getDimen(R.dimen.card_default_radius)
        binding.tvTitle.text = model.title
        // Registered on every bind so a recycled row opens the item it now shows, not one bound
        // earlier.
        binding.root.onThrottledClick {
            GardenDetailActivity2.start(context, model)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the
        // parent's context is used instead of the passed one.
        val binding =
            ItemListType1Binding.inflate(LayoutInflater.from(group.context), group, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemListType1Binding) : RecyclerView.ViewHolder(binding.root)
}
