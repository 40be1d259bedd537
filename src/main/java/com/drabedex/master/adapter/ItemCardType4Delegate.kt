/*
 * Binds a ContentDataModel to a single-line card row in a MultiType list. Each row shows the title
 * and description text and a Glide image that is center-cropped with rounded corners. A tap on the
 * row opens AarArticleDetailsActivity for that item. onCreateViewHolder inflates the layout once
 * per holder, and onBindViewHolder refills it whenever a holder is reused for another item.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drabedex.master.databinding.ItemSingleLineType4Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.AarArticleDetailsActivity

import com.drakeet.multitype.ItemViewDelegate
import unnamed.ClickUtils
import unnamed.ResourceUtils

class ItemCardType4Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemCardType4Delegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, data: ContentDataModel) {
        val binding = holder.binding

        // The radius is read from resources in pixels on every bind and passed to RoundedCorners
        // after CenterCrop has filled the view.
        val radius = ResourceUtils.getDimensionPixelSize(com.drabedex.master.R.dimen.card_radius)
        binding.apply {
            tvTitle.text = data.title
            tvDesc.text = data.desc
            // Glide.with(ivShow) ties the request to the image view, so loading into a recycled
            // holder replaces that view's earlier request. The placeholder shows until the image
            // arrives.
            Glide.with(ivShow).load(data.imageUrl)
                .placeholder(com.drabedex.master.R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(ivShow)
            ClickUtils.onSingleClick(rootView) {
                AarArticleDetailsActivity.start(context!!, data)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // The layout is inflated with the parent's context and attachToParent set to false,
        // because RecyclerView attaches item views itself.
        val binding = ItemSingleLineType4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemSingleLineType4Binding) : RecyclerView.ViewHolder(binding.root)

}
