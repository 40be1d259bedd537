/*
 * Binds each ContentDataModel into a square grid card, one third of the screen wide, that shows
 * its title and image and opens GardenDetailActivity2 when tapped. The image request depends on
 * the URL. If it contains a StringTable marker, the image loads through a GlideUrl carrying extra
 * request headers, one built from a regex match on that URL, and is drawn with center crop and
 * rounded corners. Any other URL loads plainly with blur and fit-center. The holder keeps only the
 * binding, so every bind sets the size, image and click handler again.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.model.GlideUrl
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
import unnamed.ScreenUtils
import unnamed.StringTable
import unnamed.clickDebounce

/**
 * @desc : 展示三列宫格
 */
class ItemCardType10Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemCardType10Delegate.ViewHolder>() {

    class ViewHolder(val binding: ItemSingleLineType1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ItemCardType10Delegate.ViewHolder {
        val binding = ItemSingleLineType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCardType10Delegate.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemCardType10Delegate.ViewHolder, model: ContentDataModel) {
        val binding = holder.binding
        // Corner radius in pixels, read from the card_radius dimension; only the header branch
        // below uses it.
        val rd = ResUtils.getDimenPx(R.dimen.card_radius)

        binding.tvTitle.text = model.title

        // Integer division runs in dp before conversion. For example, 360dp gives 360 / 3 - 10 =
        // 110dp and 400dp gives 133 - 10 = 123dp, then the result is converted to pixels.
        val width = ScreenUtils.dp2px(context, context.resources.configuration.screenWidthDp / 3 - 10).toInt()
        // Width and height are both set to this value so each cell is square, replacing whatever
        // layout params the inflated root had.
        binding.root.layoutParams = FrameLayout.LayoutParams(width, width)

        if (model.imageUrl.contains(StringTable.decode(""))) {
            val bgUrl = model.imageUrl
            val matchResult = Regex(StringTable.decode("")).find(bgUrl)
            // With no regex match, the null value turns into the text "null" before substringAfter
            // runs, so the header below is still built.
            val value = matchResult?.value.toString().substringAfter(StringTable.decode(""))
            val headerName = StringTable.decode("")
            val key = StringTable.decode("") + value + "/"
            // The Headers lambda builds a fresh map whenever Glide asks for headers, using the
            // captured name and key plus one more fixed pair.
            val url = GlideUrl(model.imageUrl) {
                val headers = HashMap<String, String>()
                headers[headerName] = key
                headers[StringTable.decode("")] = StringTable.decode("")
                headers
            }
            // This request is tied to the context's lifecycle, not the image view's. It
            // center-crops first and then rounds corners by rd, so the rounding applies to the
            // cropped square.
            Glide.with(context).
            load(url)
                .apply(RequestOptions()
                    .placeholder(R.drawable.bg_card_corner_shape)   //加载占位图
                    .transform(CenterCrop(), RoundedCorners(rd)))
                .into(binding.ivShow)
        } else {
            // Plain URLs load without headers or rounded corners; the image is blurred and then
            // fit-centered inside the view.
            Glide.with(binding.ivShow)
                .load(model.imageUrl)
                .placeholder(R.drawable.bg_card_corner_shape).apply(
                    RequestOptions()
                        .transform(
                            MultiTransformation(BlurTransformation()),
                            FitCenter()
                        )
                )
                .into(binding.ivShow)
        }


        // Re-registered on every bind so the tap opens the model currently shown, not the one this
        // recycled holder showed earlier.
        clickDebounce(binding.root) {
            GardenDetailActivity2.start(context, model)
        }
    }
}
