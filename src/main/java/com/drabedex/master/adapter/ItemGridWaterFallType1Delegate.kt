/*
 * Binds a ContentDataModel into a waterfall cell whose root is half the screen width minus 10dp
 * wide. For URLs containing a StringTable marker, the image is first decoded as a Bitmap into a
 * SimpleTarget, and once it arrives ivShow is resized to keep the bitmap's aspect ratio before the
 * bitmap is loaded into it. Other URLs are loaded straight into ivShow with rounded corners and
 * center crop. The target is kept on the ViewHolder so the next bind can clear it first, and a
 * debounced click opens GardenDetailActivity2.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemGridWaterFallType1Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import kotlin.random.Random
import unnamed.CardCornerTransformation
import unnamed.DpUtils
import unnamed.ResourceUtils
import unnamed.StringTable
import unnamed.debounceClick

class ItemGridWaterFallType1Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemGridWaterFallType1Delegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            ItemGridWaterFallType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        val binding = holder.binding
        val dimension = ResourceUtils.dimension(R.dimen.card_radius)
        binding.tvTitle.text = item.title //标题
        val random = Random
        val nextInt = random.nextInt(2, 10)

        val screenWidthDp = context.resources.configuration.screenWidthDp
        // Integer division again: a 360dp screen gives 360 / 2 - 10 = 170dp, which is converted to
        // pixels for the cell width.
        val dp2px = DpUtils.dp2px(context, screenWidthDp / 2 - 10).toInt()
        // Only the width changes here; the height stays what the inflated layout params declared.
        val params = LinearLayout.LayoutParams(dp2px, binding.root.layoutParams.height)
        binding.root.setLayoutParams(params)

        //加载图片
        // a load still running for the item this holder showed before must not fill it
        Glide.with(context).clear(holder.target)
        if (item.imageUrl.contains(StringTable.get(""))) {
            val match = Regex(StringTable.get("")).find(item.imageUrl)
            val referer = match?.value.toString().substringAfter(StringTable.get(""))
            val headerKey = StringTable.get("")
            val refererValue = StringTable.get("") + referer + "/"
            val headerUrl = GlideUrl(item.imageUrl) {
                // 返回一个新创建的、可写的 Map 实例。
                HashMap<String, String>().apply {
                    put(headerKey, refererValue)
                    put(StringTable.get(""), StringTable.get(""))
                }
            }
            val options = RequestOptions()
                .placeholder(R.drawable.bg_card_corner_shape) // 占位图，实际图片加载完成前显示
                .transform()
            // Storing the target lets the clear call at the top of the next bind cancel this load
            // if it has not finished.
            holder.target = Glide.with(context).asBitmap().load(item.imageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val width = resource.width
                    val height = resource.height
                    // 计算缩放后的宽度和高度
                    val targetWidth = DpUtils.dp2px(context,context.resources.configuration.screenWidthDp / 2 - 10).toInt()
                    // Height follows the bitmap's aspect ratio in integer pixels: with targetWidth
                    // 510 and an 800 x 1200 bitmap, 510 * 1200 / 800 = 765.
                    val targetHeight = (targetWidth * height) / width

                    val params1 = LinearLayout.LayoutParams(targetWidth, targetHeight)
                    binding.ivShow.layoutParams = params1
                    println(StringTable.get("") + width + StringTable.get("") + height)
                    // The already decoded bitmap goes through Glide again, sized with override to
                    // the computed box, so ivShow shows it at that size.
                    Glide.with(binding.ivShow).load(resource).override(targetWidth, targetHeight)
                        .into(binding.ivShow)
                }
            })

        } else {
            // This branch applies the corner and center crop transformations and sets the error
            // drawable.
            val options = RequestOptions()
                .transform(MultiTransformation(CardCornerTransformation(context)), CenterCrop())

            Glide.with(binding.ivShow)
                .load(item.imageUrl)
                .error(R.drawable.bg_card_corner_shape)
                .apply(options)
                .into(binding.ivShow)
        }
        binding.root.debounceClick {
            //页面跳转
            GardenDetailActivity2.start(context, item)
        }
    }

    class ViewHolder(val binding: ItemGridWaterFallType1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until a marker URL is bound; Glide's clear ignores a null target.
         */
        var target: SimpleTarget<Bitmap>? = null
    }
}
