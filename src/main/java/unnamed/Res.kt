/*
 * Looks up colours, strings and dimensions through the application context, so results follow the
 * application's configuration rather than any activity's. Every other object and companion
 * forwards to ResUtils, Res.string or ResourceUtils.dimension.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.drabedex.master.App

/** App resources through the application context; the other names below delegate here. */
object ResUtils {
    fun getColor(id: Int): Int = ContextCompat.getColor(App.instance, id)

    /**
     * Returns the pixel size rounded to an Int, unlike dimension below, which returns the
     * unrounded Float.
     */
    fun getDimenPx(id: Int): Int = App.instance.resources.getDimensionPixelSize(id)
}

object Res {
    fun color(id: Int): Int = ResUtils.getColor(id)

    fun string(id: Int): String = App.instance.getString(id)
}

class ResourceUtils {
    companion object {
        fun getColor(id: Int): Int = ResUtils.getColor(id)

        fun getString(id: Int): String = Res.string(id)

        fun getDimen(id: Int): Int = ResUtils.getDimenPx(id)

        fun getDimensionPixelSize(id: Int): Int = ResUtils.getDimenPx(id)

        fun dimension(id: Int): Float = App.instance.resources.getDimension(id)
    }
}

class ResourceHelper {
    fun getDimension(id: Int): Float = ResourceUtils.dimension(id)

    companion object {
        // One shared ResourceHelper, created with the class.
        val instance = ResourceHelper()
    }
}

object ColorHelper {
    fun getColor(id: Int): Int = ResUtils.getColor(id)
}

object DimenUtils {
    fun getDimensionPx(id: Int): Int = ResUtils.getDimenPx(id)
}
