/*
 * Binds ContentDataModel items to an image card with a title in a MultiType list.
 * onCreateViewHolder inflates the card and caches its two views, and onBindViewHolder refills them
 * on every bind and points the click at GardenDetailActivity2 using the delegate's own context.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drabedex.master.R
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import unnamed.ResUtils
import unnamed.clickDebounce

class ItemCardImageViewDelegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemCardImageViewDelegate.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per created holder, so rebinding a recycled card does not search the view
         * tree again.
         */
        val ivShow: ImageView = itemView.findViewById(R.id.iv_show)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ItemCardImageViewDelegate.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_image_view, parent, false)
        return ItemCardImageViewDelegate.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemCardImageViewDelegate.ViewHolder, model: ContentDataModel) {
        val rd = ResUtils.getDimenPx(R.dimen.card_default_radius)

        holder.tvTitle.text = model.title
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap
        // and line up with the view edges; rd is used as the radius in pixels.
        Glide.with(holder.ivShow)
            .load(model.imageUrl)
            .placeholder(R.drawable.bg_card_corner_shape)
            .transform(CenterCrop(), RoundedCorners(rd))
            .into(holder.ivShow)
        // Set again on every bind so that a recycled card opens the model it now shows, not an
        // earlier one.
        clickDebounce(holder.itemView) {
            GardenDetailActivity2.start(context, model)
        }
    }
}
