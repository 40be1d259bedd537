/*
 * Binds a content item to a card with a title and three equally sized rounded images, and opens
 * GardenDetailActivity2 on tap. The first image is the item's own address and the other two are
 * addresses derived from it by randomizeUrl. onBindViewHolder sizes the three views, builds a list
 * of three distinct addresses where it can, and hands each address to Glide with shared options.
 * Because randomizeUrl draws new random values on each call, the two extra images can change from
 * one bind to the next.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemListType13Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import java.util.regex.Pattern
import unnamed.DensityUtils
import unnamed.ResUtils
import unnamed.StringTable
import unnamed.onThrottledClick

class ItemListType13Delegate(val context: Context) :
    ItemViewDelegate<ContentDataModel, ItemListType13Delegate.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        model: ContentDataModel
    ) {
        val binding = holder.binding
        val radius = ResUtils.getDimen(R.dimen.card_default_radius)
        binding.tvTitle.text = model.title
        // Takes the screen width in dp minus 52 dp of margins; the three images share this width
        // side by side.
        val screenWidth = context.resources.configuration.screenWidthDp - 52
        val screenHeight = context.resources.configuration.screenHeightDp
        // Each image is one third of width / 1.618. On a 360 dp screen that is 308 / 1.618 / 3 =
        // 63.45, truncated to 63 dp before conversion to pixels.
        binding.ivShow1.layoutParams.height = DensityUtils.dp2px(context, (screenWidth / 1.618f / 3).toInt()).toInt()
        binding.ivShow.layoutParams.height = DensityUtils.dp2px(context, (screenWidth / 1.618f / 3).toInt()).toInt()
        binding.ivShow2.layoutParams.height = DensityUtils.dp2px(context, (screenWidth / 1.618f / 3).toInt()).toInt()

        // One options object is reused for all three loads: the placeholder, then CenterCrop
        // before RoundedCorners.
        val requestOptions = RequestOptions().placeholder(R.drawable.bg_card_corner_shape).transform(
            (CenterCrop()), RoundedCorners(
                radius
            )
        )
        var rndImgStr = arrayOf<String>()
        // Index 0 holds the item's own address, so generated addresses must differ from it.
        // Indexes 1 and 2 feed ivShow1 and ivShow2.
        rndImgStr = rndImgStr + model.imageUrl
        var tries = 0
        while (rndImgStr.size < 3) {
            // Each call draws fresh random values, so repeated calls can produce different
            // addresses.
            val newImage = randomizeUrl(model.imageUrl)
            // after 10 tries a repeated address is taken, so an address that can't vary still ends the loop
            if (newImage !in rndImgStr || ++tries > 10) {
                rndImgStr = rndImgStr + newImage
            }
        }
        // ivShow loads model.imageUrl directly, which is the same value as rndImgStr[0].
        Glide.with(binding.ivShow).load(model.imageUrl).apply(requestOptions)
            .into(binding.ivShow)
        Glide.with(binding.ivShow1).load(rndImgStr[1]).apply(requestOptions)
            .into(binding.ivShow1)
        Glide.with(binding.ivShow2).load(rndImgStr[2]).apply(requestOptions)
            .into(binding.ivShow2)


        // Registered again on each bind so a recycled card opens the item it now shows.
        binding.root.onThrottledClick {
            GardenDetailActivity2.start(context, model)
        }
    }

    /**
     * An extension usable only inside this delegate. It loads the address with the same rounded
     * options and attaches AspectRatioListener, so after a successful load the given params get a
     * height of the view's width / 1.618.
     */
    fun ImageView.loadRoundedImage(imageUrl: String, params: ViewGroup.LayoutParams) {//自适应宽高同比1.618
        val radius = ResUtils.getDimen(R.dimen.card_default_radius)
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.bg_card_corner_shape)
            .transform(
                (CenterCrop()), RoundedCorners(
                    radius
                )
            )

        Glide.with(this)
            .load(imageUrl)
            .apply(requestOptions)
            .listener(
                AspectRatioListener(
                    params,
                    this@loadRoundedImage
                )
            )
            .into(this@loadRoundedImage)
    }

    /**
     * Uses the parent's context and does not attach the view, because RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup
    ): ViewHolder {
        val binding =
            ItemListType13Binding.inflate(LayoutInflater.from(group.context), group, false)
        return ViewHolder(binding)
    }

    /**
     * Builds a variant of baseUrl in three steps. First it swaps one parameter, then it rewrites
     * two regex captures using random numbers, printing each captured value with println.
     */
    fun randomizeUrl(
        baseUrl: String
    ): String {
        // Three candidate parameters. The one found is replaced by a random pick from the other
        // entries.
        val originalParameters =
            arrayOf(StringTable.decode(""), StringTable.decode(""), StringTable.decode(""))
        val regex = Regex(StringTable.decode(""))
        var randomUrl = ""
        // parameters are searched in a fixed string and swapped in baseUrl
        for (matchResult in regex.findAll(StringTable.decode(""))) {
            val parameter = matchResult.value
            // Removes the matched parameter so the replacement always differs from it. The list is
            // empty only when all three entries equal the match.
            val currentParams =
                originalParameters.filter { it != parameter }.toTypedArray()
            if (currentParams.isNotEmpty()) {
                val replacement = currentParams[(currentParams.indices).random()]
                // replace swaps every occurrence in baseUrl, and the loop stops at the first match
                // that has alternatives. If no such match exists, randomUrl stays the empty
                // literal set above.
                randomUrl = baseUrl.replace(parameter, replacement)
                break
            }
        }
        // randomNumber is 1 or 2 and randomOtherNumber is 1 to 9, because until excludes the upper
        // bound.
        val randomNumber = (1 until 3).random()
        val randomOtherNumber = (1 until 10).random()
        val regexConnection = StringTable.decode("")
        val patternRandomHorizontalAlignment =
            java.util.regex.Pattern.compile(regexConnection)

        val patternRandomTheme = Pattern.compile(StringTable.decode(""))
        val patternRandomStashTheme = Pattern.compile(StringTable.decode(""))
        // All three matchers are bound to randomUrl as it stands here. The replacement in the
        // theme step therefore does not change what the later find() call searches.
        val matcherRandomTheme =
            patternRandomTheme.matcher(randomUrl)
        val matcherRandomHorizontalAlignment =
            patternRandomStashTheme.matcher(randomUrl)
        val matcherRandomVerticalAlignment =
            patternRandomHorizontalAlignment.matcher(randomUrl)
        var lastRandom = ""
        // Group 1 of this match is kept as lastRandom and becomes the prefix of the final
        // replacement. With no match it stays empty.
        if (matcherRandomHorizontalAlignment.find()) {
            val lastTheme: String? = matcherRandomHorizontalAlignment.group(1)
            println(StringTable.decode("") + lastTheme)
            lastRandom = lastTheme.toString()
        }
        // Replaces a decoded string followed by the captured value with a decoded string followed
        // by randomNumber.
        if (matcherRandomTheme.find()) {
            val theme = matcherRandomTheme.group(1)
            println(StringTable.decode("") + theme)
            randomUrl = randomUrl.replace(
                StringTable.decode("") + theme,
                StringTable.decode("") + randomNumber
            )
        }
        if (matcherRandomVerticalAlignment.find()) {
            val mW = matcherRandomVerticalAlignment.group(1)
            println(StringTable.decode("") + mW)
            // Every occurrence of the capture is replaced by lastRandom, randomNumber, a decoded
            // string and randomOtherNumber. For example, lastRandom "a" with the numbers 2 and 7
            // gives "a2", then the decoded string, then "7".
            randomUrl = randomUrl.replace(
                mW,
                "$lastRandom$randomNumber${StringTable.decode("")}$randomOtherNumber"
            )
        }
        return randomUrl
    }

    class ViewHolder(val binding: ItemListType13Binding) : RecyclerView.ViewHolder(binding.root)
}
