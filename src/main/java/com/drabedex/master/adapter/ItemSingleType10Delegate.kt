/*
 * Binds ContentDataModel items into the type-10 single-line row for a MultiType list.
 * onCreateViewHolder inflates the generated binding once per holder, and onBindViewHolder fills in
 * the title and description, loads the image as a circle and wires the row click to
 * GardenDetailActivity2. The image takes one of two paths, chosen by whether imageUrl contains a
 * string from o6c.a; the first path wraps the URL in a GlideUrl whose headers come from
 * createHeaders. Glide is started from the delegate's constructor context, not from the holder's
 * view.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemSingleLineType10Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import java.util.HashMap
import unnamed.ResourceUtils
import unnamed.o6c
import unnamed.singleClick

class ItemSingleType10Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemSingleType10Delegate.ViewHolder>() {

    /**
     * Holds the generated binding so each bind reaches tvTitle, tvDesc, ivShow and rootView
     * directly, and recycled holders reuse it.
     */
    class ViewHolder(val binding: ItemSingleLineType10Binding) : RecyclerView.ViewHolder(binding.root)


    /**
     * attachToParent is false because RecyclerView adds the returned view itself; passing the
     * parent still lets the root's layout params resolve.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // 使用 DataBinding 创建 ViewHolder
        val binding = ItemSingleLineType10Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ContentDataModel
    ) {
        // 使用 ViewBinding 访问视图
        val binding = holder.binding
        val radius = ResourceUtils.getDimen(R.dimen.card_radius)

        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc



        // 加载网络图片
        if (item.imageUrl.contains(o6c.a(""))) {
            // The pattern takes one segment out of imageUrl and keeps the part before a second
            // marker string; headerValue then places that segment between a prefix and a trailing
            // "/".
            val pattern = Regex(o6c.a(""))
            val matchResult = pattern.find(item.imageUrl)
            val urlSegment = matchResult?.value.toString().substringBefore(o6c.a(""))

            val headerKey = o6c.a("")
            val headerValue = o6c.a("") + urlSegment + "/"
            // The lambda implements Glide's Headers, so createHeaders builds a new map each time
            // Glide reads this GlideUrl's headers.
            val glideUrl: GlideUrl = GlideUrl(item.imageUrl) { createHeaders(headerKey, headerValue) }
            // Both branches share the placeholder and CircleCrop, so only the request source
            // differs.
            Glide.with(context).load(glideUrl)
                .apply(RequestOptions()
                    .placeholder(R.drawable.bg_card_corner_shape)
                    .transform(CircleCrop()))
                .into(binding.ivShow)
        } else {
            Glide.with(context).load(item.imageUrl)
                .apply(RequestOptions()
                    .placeholder(R.drawable.bg_card_corner_shape)
                    .transform(CircleCrop()))
                .into(binding.ivShow)
        }



        // 设置点击事件
        binding.rootView.singleClick {
            // The handler is set again on every bind, so a recycled row opens the item it
            // currently shows.
            GardenDetailActivity2.launch(context,item)
        }
    }

    /**
     * Returns the caller's pair plus one fixed pair from o6c.a; if key equals the fixed key, the
     * fixed value wins because it is written second.
     */
    private fun createHeaders(key: String, value: String): Map<String, String> {
        val headers = HashMap<String, String>()
        headers[key] = value
        headers[o6c.a("")] = o6c.a("")
        return headers
    }

}
