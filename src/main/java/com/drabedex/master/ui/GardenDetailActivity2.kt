/*
 * Shows one ContentDataModel passed in the launch intent: start packs the item under a fixed extra
 * key, and onCreate unpacks it to fill the title, description and body texts and to load the
 * picture with Glide, showing a placeholder until it arrives. The item travels as a Parcelable
 * extra, and launch is only another name for start.
 */
package com.drabedex.master.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.drabedex.master.R
import com.drabedex.master.model.ContentDataModel

/**
 * 详情：标题、图片、简介、正文
 */
class GardenDetailActivity2 : AppCompatActivity() {

    companion object {
        private const val ITEM_KEY = "item"

        fun start(context: Context, item: ContentDataModel) {
            context.startActivity(Intent(context, GardenDetailActivity2::class.java).putExtra(ITEM_KEY, item))
        }

        fun launch(context: Context, item: ContentDataModel) = start(context, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garden_detail2)
        // The extra is required: an intent without it makes this line throw, so open the screen
        // through start or launch.
        val item = intent.getParcelableExtra<ContentDataModel>(ITEM_KEY)!!
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = item.title
        findViewById<TextView>(R.id.tv_desc).text = item.desc
        findViewById<TextView>(R.id.tv_body).text = item.body
        Glide.with(this)
            .load(item.imageUrl)
            .placeholder(R.drawable.bg_card_corner_shape)
            .into(findViewById(R.id.iv_show))
    }
}
