/*
 * Binds ContentDataModel items into cards built from ItemSingleLineType3Binding, showing a title,
 * a description and a rounded, center-cropped image. Only the go-details view opens
 * GardenDetailActivity2 for the bound model; the rest of the card has no click handler here. Every
 * bind resets the text, image and handler, since the holder keeps nothing but the binding.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemSingleLineType3Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.ResUtils
import unnamed.clickDebounce

/**
 * @desc : 跳转详情
 */
class ItemCardType3Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemCardType3Delegate.ViewHolder>() {

    class ViewHolder(val binding: ItemSingleLineType3Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ItemCardType3Delegate.ViewHolder {
        val binding = ItemSingleLineType3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCardType3Delegate.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemCardType3Delegate.ViewHolder, model: ContentDataModel) {
        val binding = holder.binding
        // Radius in pixels from card_default_radius, used by RoundedCorners after CenterCrop so
        // corners are cut from the already-cropped image.
        val rd = ResUtils.getDimenPx(R.dimen.card_default_radius)
        binding.tvTitle.text = model.title
        // The description is set on every bind, so a recycled holder never keeps the previous
        // item's text.
        binding.tvDesc.text = model.desc
        // The image request is bound to the image view, so it follows that view's lifecycle rather
        // than the delegate's context.
        Glide.with(binding.ivShow)
            .load(model.imageUrl)
            .placeholder(R.drawable.bg_card_corner_shape)   //加载占位图
            .transform(CenterCrop(), RoundedCorners(rd))      //设置圆角弧度
            .into(binding.ivShow)

        // Only tvGoDetails gets the debounced handler, registered again on each bind so it
        // captures the current model.
        clickDebounce(binding.tvGoDetails) {
            GardenDetailActivity2.start(context, model)
        }
    }
}
