/*
 * Binds a grid card with title, description and a rounded cover, and opens GardenDetailActivity2
 * for the item on tap. Unlike the square cards, it only sets the cover's width and leaves the
 * card's own size to the inflated layout.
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
import com.drabedex.master.databinding.ItemGridType2Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.DensityUtils
import unnamed.DimenUtils
import unnamed.clickWithDebounce

class ItemGridType2Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemGridType2Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemGridType2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemGridType2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        val itemWidthDP =
            (context.resources.configuration.screenWidthDp - 40) / 3
        val itemWidth = DensityUtils.dp2px(context, itemWidthDP).toInt()
        //圆角
        val radius = DimenUtils.getDimensionPx(R.dimen.card_default_radius)
        //标题
        holder.binding.tvTitle.text = item.title
        //描述
        holder.binding.tvDesc.text = item.desc
        // The cover is 10 dp narrower than a third of the usable width, so on a 400 dp screen it
        // is 120 - 10 = 110 dp before dp2px.
        holder.binding.ivShow.layoutParams.width = DensityUtils.dp2px(context, itemWidthDP - 10).toInt()
        // The load is tied to the ImageView, and the chain crops to fill first, then rounds the
        // corners by card_default_radius pixels.
        Glide.with(holder.binding.ivShow).load(item.imageUrl)
            .placeholder(R.drawable.bg_card_corner_shape).transform(
                CenterCrop(),
                RoundedCorners(radius)
            )
            .into(holder.binding.ivShow)
        //跳转详情
        holder.binding.root.clickWithDebounce {
            // A tap hands the bound item to the detail screen through the delegate's context.
            GardenDetailActivity2.start(
                context,
                item
            )
        }

    }
}
