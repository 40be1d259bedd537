package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.drabedex.master.App
import com.drabedex.master.R
import jp.wasabeef.glide.transformations.BlurTransformation as WasabeefBlurTransformation

/** Glide's RequestManager for a view or a context, with the short load names the callers use. */
class ImageLoader private constructor(private val manager: RequestManager) {
    fun load(model: Any?): ImageRequestBuilder<Drawable> = ImageRequestBuilder(Drawable::class.java, manager.load(model))

    fun load(bitmap: Bitmap?): ImageRequestBuilder<Drawable> = ImageRequestBuilder(Drawable::class.java, manager.load(bitmap))

    fun n(url: GlideUrl) = load(url)

    fun loadWithHeaders(url: GlideUrl) = load(url)

    fun asBitmap(): RequestBuilder<Bitmap> = manager.asBitmap()

    fun clear(target: Target<*>?) = manager.clear(target)

    companion object {
        fun with(view: View): ImageLoader = ImageLoader(Glide.with(view))

        fun with(context: Context): ImageLoader = ImageLoader(Glide.with(context))

        fun withView(view: View): ImageLoader = with(view)

        fun withContext(context: Context): ImageLoader = with(context)
    }
}

object rl {
    fun F(view: View): ImageLoader = ImageLoader.with(view)

    fun E(context: Context): ImageLoader = ImageLoader.with(context)
}

object Images {
    fun with(view: View): ImageLoader = ImageLoader.with(view)

    fun with(context: Context): ImageLoader = ImageLoader.with(context)
}

/** Glide's RequestBuilder with the short names as members (Glide hands back this same object). */
@Suppress("UNCHECKED_CAST")
class ImageRequestBuilder<T>(transcodeClass: Class<T>, other: RequestBuilder<T>) :
    RequestBuilder<T>(transcodeClass, other) {
    fun w0(resId: Int) = placeholder(resId) as ImageRequestBuilder<T>

    fun J0(transformation: Transformation<Bitmap>) = transform(transformation) as ImageRequestBuilder<T>

    fun O0(vararg transformations: Transformation<Bitmap>) = transform(*transformations) as ImageRequestBuilder<T>

    fun a(options: BaseRequestOptions<*>) = apply(options) as ImageRequestBuilder<T>

    fun applyOptions(options: BaseRequestOptions<*>) = a(options)

    fun k1(view: ImageView) = into(view)
}

typealias ImageRequest<T> = ImageRequestBuilder<T>

/** Glide request options with the short names as members. */
class ImageOptions : BaseRequestOptions<ImageOptions>() {
    fun O0(vararg transformations: Transformation<Bitmap>): ImageOptions = transform(*transformations)

    fun J0(transformation: Transformation<Bitmap>): ImageOptions = transform(transformation)

    fun w0(resId: Int): ImageOptions = placeholder(resId)

    fun x(resId: Int): ImageOptions = error(resId)
}

typealias pu = ImageOptions

typealias RequestOptions = ImageOptions

/** A GlideUrl whose request headers come from [headers]. */
class LazyUrl(url: String, headers: () -> Map<String, String>) : GlideUrl(url, lazyHeaders(headers()))

private fun lazyHeaders(map: Map<String, String>): LazyHeaders {
    val builder = LazyHeaders.Builder()
    map.forEach { (key, value) -> builder.addHeader(key, value) }
    return builder.build()
}

typealias HeaderUrl = LazyUrl

typealias HeaderImageUrl = LazyUrl

typealias vp = LazyUrl

abstract class BitmapTarget : CustomTarget<Bitmap?>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
}

typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>

typealias ir = CenterCrop

typealias CropTransformation = CenterCrop

typealias CenterCropTransform = CenterCrop

typealias BasicTransformation = CenterCrop

typealias ScaleTransformation = CenterCrop

typealias yr = RoundedCorners

typealias RadiusTransformation = RoundedCorners

typealias kr = CircleCrop

typealias MultiTransform<T> = MultiTransformation<T>

/** Rounded corners by the card radius dimen. */
fun RoundCorners(context: Context) = RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.card_radius))

fun CardCornerTransformation(context: Context) = RoundCorners(context)

fun ContextTransformation(context: Context) = RoundCorners(context)

fun y8c(context: Context) = RoundCorners(context)

fun CornerTransform() = RoundCorners(App.instance)

fun jr() = RoundCorners(App.instance)

@Suppress("UNUSED_PARAMETER")
fun BlurTransformation(context: Context) = WasabeefBlurTransformation()
