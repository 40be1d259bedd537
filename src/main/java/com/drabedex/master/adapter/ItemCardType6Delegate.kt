/*
 * Binds a ContentDataModel to a title-and-image row that reuses the ItemSingleLineType4 layout but
 * never sets its description. Image loading follows the same split as the type 5 card. URLs
 * holding a StringTable marker go through a GlideUrl with two extra headers and an error drawable,
 * and they get no transformation. Other URLs load with a placeholder and CenterInside, which fits
 * the whole image without cropping. Only the image view is clickable, and a tap opens
 * GardenDetailActivity2 with the item.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.databinding.ItemSingleLineType4Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2

import com.drakeet.multitype.ItemViewDelegate
import unnamed.ClickUtils
import unnamed.ResourceUtils
import unnamed.StringTable

class ItemCardType6Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemCardType6Delegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, data: ContentDataModel) {
        val binding = holder.binding

        val radius = ResourceUtils.getDimensionPixelSize(com.drabedex.master.R.dimen.card_radius)
        binding.apply {
            tvTitle.text = data.title
            if (data.imageUrl.contains(StringTable.decode(""))) {
                // A missing regex match gives a null value, which toString() turns into the text
                // null before the suffix is cut from it.
                val iamgeName = (Regex(StringTable.decode("")).find(data.imageUrl))?.value.toString()

                val suffix = iamgeName.substringAfterLast(StringTable.decode(""))
                val headerKey = StringTable.decode("")
                // The header value is a fixed prefix, then the text after the last separator of
                // the matched name, then a slash. With no separator, the whole name is used.
                val headerValue = StringTable.decode("") + suffix + "/"
                val imageUrls = GlideUrl(data.imageUrl) {
                    hashMapOf(
                        headerKey to headerValue,
                        StringTable.decode("") to StringTable.decode(""),
                    )
                }

                val options = RequestOptions().error(com.drabedex.master.R.drawable.bg_card_corner_shape)
                // Unlike the other branch, this request is tied to the delegate's context rather
                // than to ivShow.
                Glide.with(context!!).load(imageUrls).apply(options).into(ivShow)
            } else {
                Glide.with(ivShow).load(data.imageUrl)
                    .placeholder(com.drabedex.master.R.drawable.bg_card_corner_shape)
                    .transform(CenterInside())
                    .into(ivShow)
            }

            // The handler is set on ivShow rather than on the root, so taps elsewhere in the row
            // do not reach it.
            ClickUtils.onSingleClick(ivShow) {
                GardenDetailActivity2.start(context, data)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        val binding = ItemSingleLineType4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemSingleLineType4Binding) : RecyclerView.ViewHolder(binding.root)

}
