/*
 * Binds a CoupletDataModel to a card row that shows only its midTitle and is drawn at 95% size
 * around its center. Taps go to the OnItemClickListener passed in at construction, so the delegate
 * never starts a screen itself. When a holder's view leaves the window, any running animation on
 * it is cleared.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView

import com.drabedex.master.databinding.ItemCardType7Binding
import com.drabedex.master.model.CoupletDataModel

import com.drakeet.multitype.ItemViewDelegate
import unnamed.ClickUtils
import unnamed.ResourceUtils

class ItemCardType7Delegate(
    val context: Context,
    val listener: OnItemClickListener
) : ItemViewDelegate<CoupletDataModel, ItemCardType7Delegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, data: CoupletDataModel) {
        val binding = holder.binding

        val radius = ResourceUtils.getDimensionPixelSize(com.drabedex.master.R.dimen.card_radius)
        binding.apply {
            tvTitle.text = data.midTitle

            // The scale is set at once, and the pivot follows once layout has given the view a
            // real size; before layout, width and height are 0.
            holder.itemView?.apply {
                doOnLayout {
                    pivotX = width / 2f // 设置缩放中心为控件的中心
                    pivotY = height / 2f // 设置缩放中心为控件的中心
                }
                scaleX = 0.95f // 宽度缩放为原来的 0.95 倍
                scaleY = 0.95f // 高度缩放为原来的 0.95 倍

            }
            ClickUtils.onSingleClick(rootView) {
                listener.onItemClick(data)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = ItemCardType7Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // clearAnimation stops a View animation but leaves scaleX and scaleY at 0.95.
        holder.itemView.clearAnimation()
    }

    class ViewHolder(val binding: ItemCardType7Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This callback lets the owner of the list decide what a tap on a couplet row does, and it
     * receives the item bound to that row.
     */
    interface OnItemClickListener {

        fun onItemClick(data: CoupletDataModel)
    }

}
