package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemListType12Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import unnamed.DensityUtils
import unnamed.ResUtils
import unnamed.ir
import unnamed.onThrottledClick
import unnamed.rl
import unnamed.t20
import unnamed.yr

class ItemListType12Delegate(val context: Context) : t20<ContentDataModel, ItemListType12Delegate.ViewHolder>() {
    override fun f(
        holder: ViewHolder,
        model: ContentDataModel
    ) {
        val binding = holder.binding
        val radius = ResUtils.getDimen(R.dimen.card_default_radius)
        binding.tvTitle.text = model.title
        val screenWidth = context.resources.configuration.screenWidthDp - 46
        binding.ivShow.layoutParams.height = DensityUtils.dp2px(context, (screenWidth / 1.618f).toInt()).toInt()
        rl.F(binding.ivShow).load(model.imageUrl).w0(R.drawable.bg_card_corner_shape)
            .O0((ir()), yr(radius)).k1(binding.ivShow)
        binding.root.onThrottledClick {
            GardenDetailActivity2.start(context, model)
        }
    }

    override fun h(
        context: Context,
        group: ViewGroup
    ): ViewHolder {
        val binding = ItemListType12Binding.inflate(LayoutInflater.from(group.context), group, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemListType12Binding) : RecyclerView.ViewHolder(binding.root)
}
