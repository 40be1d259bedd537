/*
 * Binds ContentDataModel items into staggered cards that are half the screen wide and show a title
 * and image, opening GardenDetailActivity2 on tap. For URLs containing a StringTable marker, it
 * fetches the image as a Bitmap through a header-carrying GlideUrl. It then resizes the image view
 * to the bitmap's aspect ratio and loads that bitmap into it at the computed size. Each holder
 * remembers the Bitmap target of its last such request, and the next bind clears it before
 * starting a new load. Other URLs load directly into the view with blur and fit-center.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemSingleLineType1Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.ItemViewDelegate
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.random.Random
import unnamed.ResUtils
import unnamed.ScreenUtils
import unnamed.StringTable
import unnamed.clickDebounce

/**
 * @desc : 动态宽高瀑布流布局
 */
class ItemCardType11Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemCardType11Delegate.ViewHolder>() {

    class ViewHolder(val binding: ItemSingleLineType1Binding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Target of the most recent header-branch request for this holder; it stays null until the
         * first such bind and is cleared at the start of each later bind.
         */
        var target: SimpleTarget<Bitmap>? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ItemCardType11Delegate.ViewHolder {
        val binding = ItemSingleLineType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCardType11Delegate.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemCardType11Delegate.ViewHolder, model: ContentDataModel) {
        val binding = holder.binding
        val rd = ResUtils.getDimenPx(R.dimen.card_radius)

        binding.tvTitle.text = model.title

        val random: Int = Random.nextInt(2, 10)
        //半个屏幕宽度，固定不变
        val width = ScreenUtils.dp2px(context, context.resources.configuration.screenWidthDp / 2 - 10).toInt()
        //父布局自适应，单应该符合我们的宽高比例
        binding.root.layoutParams = LinearLayout.LayoutParams(width, binding.root.layoutParams.height)

        // a load still running for the item this holder showed before must not fill it
        Glide.with(context).clear(holder.target)
        // Only this branch measures the bitmap and resizes the image view; the other branch leaves
        // the view's layout params as they were.
        if (model.imageUrl.contains(StringTable.decode(""))) {
            val bgUrl = model.imageUrl
            val matchResult = Regex(StringTable.decode("")).find(bgUrl)
            // When nothing matches, the null value becomes the text "null" before substringAfter,
            // so a header value is still produced.
            val value = matchResult?.value.toString().substringAfter(StringTable.decode(""))
            val headerName = StringTable.decode("")
            val key = StringTable.decode("") + value + "/"
            val url = GlideUrl(model.imageUrl) {
                val headers = HashMap<String, String>()
                headers[headerName] = key
                headers[StringTable.decode("")] = StringTable.decode("")
                headers
            }
            val options = RequestOptions().placeholder(R.drawable.bg_card_corner_shape).clone()

            //获取图片生成Bitmap对象
            holder.target = Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    // Runs once the full bitmap is decoded, so the view can be sized from the real
                    // pixel dimensions before anything is drawn.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        //图片的宽高
                        val bitW = resource.width
                        val bitH = resource.height
                        //为ImageView动态设置高度，实现不同样式的瀑布流
                        val width = ScreenUtils.dp2px(context, context.resources.configuration.screenWidthDp / 2 - 10).toInt()
                        // Integer math keeps the bitmap's aspect ratio at the fixed width. For
                        // example, width 500 and a bitmap of 800 × 1200 gives 500 × 1200 / 800 =
                        // 750.
                        val height = width * bitH / bitW
                        val params = LinearLayout.LayoutParams(width, height)
                        binding.ivShow.layoutParams = params
                        println(StringTable.decode("") + bitW + StringTable.decode("") + bitH)
                        // The decoded bitmap is loaded again through a view-bound request with
                        // override(width, height), so Glide draws it at exactly the size just
                        // given to the view.
                        Glide.with(binding.ivShow)
                            .load(resource)//String,Drawable..Bitmap
                            .override(width, height)
                            .into(binding.ivShow)
                    }
                })
        } else {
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


        // Re-registered on each bind so the handler captures the current model.
        clickDebounce(binding.root) {
            GardenDetailActivity2.start(context, model)
        }
    }
}
