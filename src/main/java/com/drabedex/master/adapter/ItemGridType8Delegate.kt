/*
 * Binds a ContentDataModel into a grid card: the title goes into tvTitle, item.imageUrl is loaded
 * by Glide into ivShow with rounded corners, center crop and a shared placeholder and error
 * drawable, and a debounced click opens GardenDetailActivity2 with the item. URLs containing a
 * StringTable marker are wrapped in a GlideUrl that sends two extra headers, one built from a
 * regex match on the URL.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemGridType8Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.CardCornerTransformation
import unnamed.DpUtils
import unnamed.ResourceUtils
import unnamed.StringTable
import unnamed.debounceClick

class ItemGridType8Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemGridType8Delegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = ItemGridType8Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        val binding = holder.binding
        val dimension = ResourceUtils.dimension(R.dimen.card_radius)
        binding.tvTitle.text = item.title //标题

        val screenWidthDp = context.resources.configuration.screenWidthDp
        val sq = DpUtils.dp2px(context, (screenWidthDp - 40) / 3)
            .toInt()
        val params = FrameLayout.LayoutParams(sq, sq)
        //加载图片
        val request: RequestBuilder<Drawable> = if (item.imageUrl.contains(StringTable.get(""))) {
            // When the regex finds nothing, match?.value is null and toString() turns it into the
            // text "null", which is what then reaches substringAfter.
            val match = Regex(StringTable.get("")).find(item.imageUrl)
            // substringAfter keeps what follows the first occurrence of the delimiter, or the
            // whole string if the delimiter is absent.
            val referer = match?.value.toString().substringAfter(StringTable.get(""))
            val headerKey = StringTable.get("")
            val refererValue = StringTable.get("") + referer + "/"
            // Glide calls this lambda for the headers to send with the request, and refererValue
            // is captured once per bind.
            val headerUrl = GlideUrl(item.imageUrl) {
                // 返回一个新创建的、可写的 Map 实例。
                HashMap<String, String>().apply {
                    put(headerKey, refererValue)
                    put(StringTable.get(""), StringTable.get(""))
                }
            }
            val options = RequestOptions()
                .placeholder(R.drawable.bg_card_corner_shape) // 占位图，实际图片加载完成前显示
            Glide.with(context)
                .load(headerUrl)
        } else {
            Glide.with(binding.ivShow)
                .load(item.imageUrl)
        }
        // Glide applies these transformations in the order given, so CardCornerTransformation runs
        // before CenterCrop.
        val options = RequestOptions()
            .transform(CardCornerTransformation(context), CenterCrop())
            .placeholder(R.drawable.bg_card_corner_shape) // 占位图，实际图片加载完成前显示
            .error(R.drawable.bg_card_corner_shape)
        // Calling into on ivShow cancels any earlier request for the same view, so a recycled card
        // does not show its previous item's image.
        request
            .apply(options)
            .into(binding.ivShow)

        binding.root.debounceClick {
            //页面跳转
            GardenDetailActivity2.start(context, item)

        }
    }

    class ViewHolder(val binding: ItemGridType8Binding) : RecyclerView.ViewHolder(binding.root)
}
