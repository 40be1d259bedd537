/*
 * Renders every page of MainActivity to image files rather than asserting anything. For each
 * ViewPager page it selects the page, waits for pictures, draws the window's decor view into a
 * bitmap and writes it out. NATIVE graphics mode makes the drawing produce real pixels, and the
 * qualifiers fix a 360 by 640 dp screen at xhdpi, density 2, which is 720 by 1280 pixels.
 */
package com.drabedex.master

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.viewpager.widget.ViewPager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here: Robolectric launches MainActivity, shows each page in turn and writes each
 * screen as a PNG under target/screens (README: "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppScreens {

    @Test
    fun showEachPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vp_content)
        val out = File("target/screens").apply { mkdirs() }
        for (page in 0 until pager.adapter!!.count) {
            pager.currentItem = page
            // Glide finishes its loads off the main thread, so each page gets about a second
            // before it is drawn.
            idleWhileImagesLoad()
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Names sort in page order: page 0 becomes 01- followed by its adapter title. PNG
            // ignores the quality value of 100.
            File(out, "%02d-%s.png".format(page + 1, pager.adapter!!.getPageTitle(page))).outputStream()
                .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
