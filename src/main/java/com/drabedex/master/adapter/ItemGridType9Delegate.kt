package com.drabedex.master.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemGridType9Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import unnamed.CenterCropTransform
import unnamed.DpUtils
import unnamed.HeaderUrl
import unnamed.ImageRequest
import unnamed.ItemDelegate
import unnamed.Images
import unnamed.RequestOptions
import unnamed.ResourceUtils
import unnamed.RoundCorners
import unnamed.StringTable
import unnamed.debounceClick

class ItemGridType9Delegate(val context: Context) : ItemDelegate<ContentDataModel, ItemGridType9Delegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = ItemGridType9Binding.inflate(LayoutInflater.from(parent.context), parent, false)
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
        binding.root.radius = sq / 2f
        binding.root.setLayoutParams(params)
        //加载图片
        val request: ImageRequest<Drawable> = if (item.imageUrl.contains(StringTable.get(""))) {
            val match = Regex(StringTable.get("")).find(item.imageUrl)
            val koriginal = match?.value.toString().substringAfter(StringTable.get(""))
            val HeaderKey = StringTable.get("")
            val RefererValue = StringTable.get("") + koriginal + "/"
            val headerUrl = HeaderUrl(item.imageUrl) {
                // 返回一个新创建的、可写的 Map 实例。
                HashMap<String, String>().apply {
                    put(HeaderKey, RefererValue)
                    put(StringTable.get(""), StringTable.get(""))
                }
            }
            val options = RequestOptions()
                .placeholder(R.drawable.bg_card_corner_shape) // изображение-заполнитель пока не загрузится фактическое изображение
            Images.with(context)
                .load(headerUrl)
        } else {
            Images.with(binding.ivShow)
                .load(item.imageUrl)
        }
        val options = RequestOptions()
            .transform(RoundCorners(context), CenterCropTransform())
            .placeholder(R.drawable.bg_card_corner_shape) // изображение-заполнитель пока не загрузится фактическое изображение
            .error(R.drawable.bg_card_corner_shape)
        request
            .apply(options)
            .into(binding.ivShow)

        binding.root.debounceClick {
            //页面跳转
            GardenDetailActivity2.start(context, item)

        }

    }

    class ViewHolder(val binding: ItemGridType9Binding) : RecyclerView.ViewHolder(binding.root)
}
