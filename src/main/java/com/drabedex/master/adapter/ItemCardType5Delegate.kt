/*
 * Binds a ContentDataModel to a card row in a MultiType list and chooses how to load the image
 * from what its URL contains. When the URL holds a marker string from StringTable, Glide loads it
 * through a GlideUrl that carries two extra request headers, one built from the image name found
 * in the URL. That path uses a center crop with rounded corners and an error drawable. Other URLs
 * get a placeholder plus the card-corner and circle-crop transformations. Every row is drawn at
 * 95% size around its center, and a tap opens GardenDetailActivity2 with the item.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.databinding.ItemSingleLineType5Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2

import com.drakeet.multitype.ItemViewDelegate
import unnamed.ClickUtils
import unnamed.CardCornerTransformation
import unnamed.ResourceUtils
import unnamed.StringTable

class ItemCardType5Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemCardType5Delegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, data: ContentDataModel) {
        val binding = holder.binding

        val radius = ResourceUtils.getDimensionPixelSize(com.drabedex.master.R.dimen.card_radius)
        binding.apply {
            tvTitle.text = data.title
            tvDesc.text = data.desc
            if (data.imageUrl.contains(StringTable.decode(""))) {
                // find returns the first regex match. With no match, value is null and toString()
                // turns it into the text null, which the suffix below is then cut from.
                val iamgeName = (Regex(StringTable.decode("")).find(data.imageUrl))?.value.toString()

                // substringAfterLast keeps the part of the matched name after the last separator,
                // and it returns the whole name when the separator is absent.
                val suffix = iamgeName.substringAfterLast(StringTable.decode(""))
                val headerKey = StringTable.decode("")
                // The header value is a fixed prefix, then the suffix, then a trailing slash.
                val headerValue = StringTable.decode("") + suffix + "/"
                // The lambda given to GlideUrl supplies the header map for this request, while the
                // URL string itself is loaded unchanged.
                val imageUrls = GlideUrl(data.imageUrl) {
                    hashMapOf(
                        headerKey to headerValue,
                        StringTable.decode("") to StringTable.decode(""),
                    )
                }

                val options = RequestOptions().error(com.drabedex.master.R.drawable.bg_card_corner_shape).run {
                    transform(CenterCrop(), RoundedCorners(radius))
                }
                Glide.with(context!!).load(imageUrls).apply(options).into(ivShow)
            } else {
                // URLs without the marker load directly by string, and the card-corner and
                // circle-crop transformations are added through a separate RequestOptions.
                Glide.with(ivShow).load(data.imageUrl)
                    .placeholder(com.drabedex.master.R.drawable.bg_card_corner_shape)
                    .transform(CenterInside())
                    .apply(RequestOptions().transform(MultiTransformation(CardCornerTransformation(context)), CircleCrop()))
                    .into(ivShow)
            }

            // doOnLayout waits until the view has a size, because width and height are 0 before
            // layout. For a 300 by 200 view the pivot becomes 150, 100, so the 0.95 scale shrinks
            // the view evenly toward its middle.
            holder.itemView?.apply {
                doOnLayout {
                    pivotX = width / 2f // 设置缩放中心为控件的中心
                    pivotY = height / 2f // 设置缩放中心为控件的中心
                }
                scaleX = 0.95f // 宽度缩放为原来的 0.95 倍
                scaleY = 0.95f // 高度缩放为原来的 0.95 倍
            }

            ClickUtils.onSingleClick(rootView) {
                GardenDetailActivity2.start(context, data)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = ItemSingleLineType5Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemSingleLineType5Binding) : RecyclerView.ViewHolder(binding.root)

}
