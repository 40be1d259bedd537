/*
 * Binds a portrait grid card that is 1.6 times as tall as it is wide, with a square cover, and
 * opens GardenDetailActivity2 for the item on tap. Each bind derives the width from a third of the
 * usable screen width and sets the card and cover sizes. It then builds a Glide request, either a
 * GlideUrl with extra headers when the image URL contains a marker or the plain URL otherwise. One
 * options block then crops, rounds and loads the request into ivShow.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemGridType4Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.DensityUtils
import unnamed.DimenUtils
import unnamed.StringTable
import unnamed.clickWithDebounce

class ItemGridType4Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemGridType4Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemGridType4Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemGridType4Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        //圆角
        val radius = DimenUtils.getDimensionPx(R.dimen.card_radius)
        //标题
        holder.binding.tvTitle.text = item.title

        val itemWidthDP =
            (context.resources.configuration.screenWidthDp - 40) / 3
        // On a 400 dp screen, (400 - 40) / 3 = 120 dp, converted to pixels by dp2px.
        val itemWidth = DensityUtils.dp2px(context, itemWidthDP).toInt()
        // The height is 1.6 times the pixel width, truncated toward zero, so a 360 px width gives
        // 576 px and a 301 px width gives 481 px.
        val itemHeight = (1.6 * itemWidth).toInt()

        holder.binding.root.layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)

        // The cover stays square at itemWidth, leaving the other 0.6 × width of the card's height
        // outside the image.
        holder.binding.ivShow.layoutParams.width = itemWidth
        holder.binding.ivShow.layoutParams.height = itemWidth

        //封面
        val glideUrl: RequestBuilder<Drawable> = if (item.imageUrl.contains(StringTable.decode(""))) {
            // The first match of this pattern in the URL supplies the text used in the header
            // value.
            val paramsList = StringTable.decode("")
            val regex = Regex(paramsList)
            // With no match, value is null and toString() yields "null", and substringAfter
            // returns its input whole if the delimiter is missing.
            val matchResult = regex.find(item.imageUrl)
            val extractedStr =
                matchResult?.value.toString().substringAfter(StringTable.decode(""))

            val headerKey = StringTable.decode("")
            // The header value joins a fixed prefix, the extracted text and a trailing slash.
            val headerValue = StringTable.decode("") + extractedStr + "/"
            // Glide reads headers through this lambda, and each read builds a new map holding both
            // entries.
            val glideHeaders = GlideUrl(item.imageUrl) {
                val headers = HashMap<String, String>()
                headers[headerKey] = headerValue
                headers[StringTable.decode("")] = StringTable.decode("")
                headers
            }
            RequestOptions().error(R.drawable.bg_card_corner_shape)
            // The header path binds the load to the delegate's context, while the plain path binds
            // it to the ImageView.
            Glide.with(context).load(glideHeaders)
        } else {
            Glide.with(holder.binding.ivShow).load(
                item.imageUrl
            )
        }

        // CenterCrop runs before RoundedCorners with card_radius pixels, and the same drawable is
        // shown while loading and if loading fails.
        glideUrl.apply(
            RequestOptions().transform(CenterCrop(), RoundedCorners(radius)).error(R.drawable.bg_card_corner_shape).placeholder(R.drawable.bg_card_corner_shape)
        ).into(holder.binding.ivShow)


        //跳转详情
        holder.binding.root.clickWithDebounce {
            // A tap opens the detail screen for the bound item.
            GardenDetailActivity2.start(
                context,
                item
            )
        }

    }
}
