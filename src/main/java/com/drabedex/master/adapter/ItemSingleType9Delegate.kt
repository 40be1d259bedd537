/*
 * Presents a ContentDataModel as an image, title and description row with a tvGoDetails view, via
 * ItemSingleLineType9Binding in a MultiType list. Each holder is inflated once and keeps its
 * binding, and each bind rewrites the views. Of all the row's views, only tvGoDetails is wired to
 * open GardenDetailActivity2 with the delegate's context.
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
import com.drabedex.master.databinding.ItemSingleLineType9Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.ResourceUtils
import unnamed.singleClick

class ItemSingleType9Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemSingleType9Delegate.ViewHolder>() {

    /**
     * The stored binding lets each bind reach ivShow, tvTitle, tvDesc and tvGoDetails without
     * searching the tree.
     */
    class ViewHolder(val binding: ItemSingleLineType9Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // 使用 DataBinding 创建 ViewHolder
        val binding = ItemSingleLineType9Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ContentDataModel
    ) {
        // 使用 ViewBinding 访问视图
        val binding = holder.binding
        // Used as the RoundedCorners pixel radius; CenterCrop runs first so rounding follows the
        // cropped image's edges.
        val radius = ResourceUtils.getDimen(R.dimen.card_default_radius)

        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc

        // 加载网络图片
        Glide.with(binding.ivShow).load(item.imageUrl)
            .placeholder(R.drawable.bg_card_corner_shape)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(binding.ivShow)
        // 设置点击事件
        binding.tvGoDetails.singleClick{
            // Attached to tvGoDetails alone and replaced on every bind, so the rest of the row
            // stays without this action and the click always uses the current item.
            GardenDetailActivity2.launch(context,item)
        }
    }

}
