/*
 * Binds a content item to a card whose image height is fixed from the screen width before Glide
 * loads a rounded, center-cropped picture, and opens GardenDetailActivity2 for the item on tap.
 * The height is worked out in onBindViewHolder, so each bind recomputes it from the current
 * configuration.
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
import com.drabedex.master.databinding.ItemListType12Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.DensityUtils
import unnamed.ResUtils
import unnamed.onThrottledClick

class ItemListType12Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemListType12Delegate.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        model: ContentDataModel
    ) {
        val binding = holder.binding
        val radius = ResUtils.getDimen(R.dimen.card_default_radius)
        binding.tvTitle.text = model.title
        // Takes the screen width in dp minus a fixed 46 dp margin, so a 360 dp screen gives 314.
        val screenWidth = context.resources.configuration.screenWidthDp - 46
        // Height is width / 1.618, truncated to whole dp and then converted to pixels. For
        // example, 314 / 1.618 = 194.07 gives 194 dp. It is set before the load so the placeholder
        // already has this size.
        binding.ivShow.layoutParams.height = DensityUtils.dp2px(context, (screenWidth / 1.618f).toInt()).toInt()
        // CenterCrop fills the fixed height first, and RoundedCorners then trims the corners of
        // the cropped result.
        Glide.with(binding.ivShow).load(model.imageUrl).placeholder(R.drawable.bg_card_corner_shape)
            .transform((CenterCrop()), RoundedCorners(radius)).into(binding.ivShow)
        // Registered again on every bind because holders are reused.
        binding.root.onThrottledClick {
            GardenDetailActivity2.start(context, model)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemListType12Binding.inflate(LayoutInflater.from(group.context), group, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemListType12Binding) : RecyclerView.ViewHolder(binding.root)
}
