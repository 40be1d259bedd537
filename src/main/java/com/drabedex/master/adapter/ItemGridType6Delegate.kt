/*
 * Binds a ContentDataModel into a round grid cell with only a title and an image, sized so that
 * three cells fit across the screen width minus 40dp. The holder inflates the binding once, and
 * each bind resizes the cell, loads the image through Glide and sets the click. A GlideUrl with
 * extra request headers is used when the URL contains a StringTable marker, and a plain URL load
 * is used otherwise. Here only the image, not the whole cell, opens GardenDetailActivity2.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemGridType6Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.CardCornerTransformation
import unnamed.ResourceHelper
import unnamed.StringTable
import unnamed.click
import unnamed.dpToPx

class ItemGridType6Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemGridType6Delegate.ViewHolder>() {

    class ViewHolder(val binding: ItemGridType6Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated without attaching; RecyclerView adds the row to the parent.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup) = ViewHolder(
        ItemGridType6Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ContentDataModel
    ) = holder.binding.run {
        val cardRadius = ResourceHelper.instance.getDimension(R.dimen.card_radius)
        tvTitle.text = item.title
        /**
         * For a 360dp-wide screen this gives (360 - 40) / 3 = 106dp after integer division,
         * converted to pixels.
         */
        var itemSize =
            context.dpToPx((context.resources.configuration.screenWidthDp - 40) / 3).toInt()
        /**
         * New FrameLayout params replace whatever params the inflated root had, so any margins
         * from the layout XML are dropped.
         */
        val params = FrameLayout.LayoutParams((itemSize), (itemSize))
        /**
         * A radius of half the side, e.g. 150px for a 300px cell, rounds the square root into a
         * circle.
         */
        root.radius = (itemSize) / 2f
        root.layoutParams = params
        ivShow.layoutParams.width = itemSize
        ivShow.layoutParams.height = itemSize
        // Some image URLs are loaded with extra request headers
        val loadImage = if (item.imageUrl.contains(StringTable.get(""))) {
            val replace = item.imageUrl
            // The first regex match in the URL, cut after a StringTable delimiter, goes into the
            // first header's value with a trailing "/".
            val referer = Regex(StringTable.get(""))
                .find(replace)?.value.toString().substringAfter(StringTable.get(""))
            val headerKey = StringTable.get("")
            var refererValue = StringTable.get("") + referer + "/"
            // The Headers lambda builds a new map each time Glide asks for the headers of the
            // request.
            val headerUrl = GlideUrl(item.imageUrl) {
                val headers = HashMap<String, String>()
                headers[headerKey] = refererValue
                headers[StringTable.get("")] = StringTable.get("")
                headers
            }
            val cornerOptions = RequestOptions().placeholder(R.drawable.bg_card_corner_shape)
            // Uses the delegate's context rather than ivShow, so this load is not scoped to the
            // view's lifecycle.
            Glide.with(context).load(headerUrl)
        } else {
            Glide.with(ivShow).load(item.imageUrl)
        }
        /**
         * Rounded corners run first, then CenterCrop, in the listed order; one drawable covers
         * both placeholder and error.
         */
        val options = RequestOptions().transform(
            CardCornerTransformation(context),
            CenterCrop()
        ).placeholder(R.drawable.bg_card_corner_shape)
            .error(R.drawable.bg_card_corner_shape)
        loadImage.apply(options)
            .into(ivShow)
        /**
         * The listener is set on ivShow, so taps on the title area outside the image do nothing.
         */
        ivShow.click {
            GardenDetailActivity2.start(context,item)
        }
    }
}
