/*
 * Binds ContentDataModel items into cards that show the title and the image, with a placeholder
 * while loading, and open GardenDetailActivity2 when the card is tapped. The holder keeps only the
 * binding, so each bind sets the text, image request and click handler again. Unlike the other
 * grid delegates, it does not set any card size and uses the card_default_radius dimension for
 * corners.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemSingleLineType1Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.ResUtils
import unnamed.clickDebounce

class ItemCardType13Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemCardType13Delegate.ViewHolder>() {

    class ViewHolder(val binding: ItemSingleLineType1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ItemCardType13Delegate.ViewHolder {
        val binding = ItemSingleLineType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCardType13Delegate.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemCardType13Delegate.ViewHolder, model: ContentDataModel) {
        val binding = holder.binding
        // Pixel radius from card_default_radius, passed to RoundedCorners in the first transform
        // below.
        val rd = ResUtils.getDimenPx(R.dimen.card_default_radius)

        binding.tvTitle.text = model.title
        // The builder first sets center crop then rounded corners of rd. It then applies
        // RequestOptions that carry a second transform, blur followed by fit-center. The request
        // is bound to the image view, so it follows that view's lifecycle.
        Glide.with(binding.ivShow)
            .load(model.imageUrl)
            .placeholder(R.drawable.bg_card_corner_shape)
            .transform(CenterCrop(), RoundedCorners(rd))
            .apply(
                RequestOptions()
                    .transform(
                        MultiTransformation(BlurTransformation()),
                        FitCenter()
                    )
            )
            .into(binding.ivShow)
        // Set on the whole root and re-registered per bind so the tap uses the model just bound.
        clickDebounce(binding.root) {
            GardenDetailActivity2.start(context, model)
        }
    }
}
