/*
 * Drives the two timing games of MainActivity, the stopwatch on page 7 and the countdown on page
 * 8, through their views. It checks their shown state and toasts after moving the paused clock
 * with idle. Another test stops the timers by leaving the page, and the last one calls every
 * throwWrapped method of TimingDemo and TimingDemoTwo by reflection.
 */
package com.drabedex.master

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.ui.CountTimeFragment
import com.drabedex.master.ui.CountTimeFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.TimingDemo
import unnamed.TimingDemoTwo
import java.lang.reflect.InvocationTargetException
import java.time.Duration

// The games read System.currentTimeMillis(). Robolectric only swaps that for its paused clock in instrumented
// classes, so the ui package is instrumented here: idleFor() then moves the games' clock exactly.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.drabedex.master.ui"])
class GamesTest {

    /**
     * Reads the latest toast's own layout, so it expects a toast built with a custom view holding
     * R.id.textView; a plain text toast fails here.
     */
    private fun toastText() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.textView)!!.text.toString()

    private fun <V : View> Fragment.find(id: Int): V = requireView().findViewById<V>(id)!!

    /**
     * Idles after the click so that posted updates land before the caller asserts; it adds no
     * clock time.
     */
    private fun Fragment.click(id: Int) = find<View>(id).performClick().also { idle() }

    private fun Fragment.text(id: Int) = find<TextView>(id).text.toString()

    // Each 100 ms tick lands a little late (Robolectric runs frames between), so the checks keep off exact seconds.
    @Test
    fun stopwatchCountsUpAndToastsTheGap() {
        // Sets a 5 second target, runs 3.5 s and stops: the counter reads 3, the toast reports a 1
        // second gap, and the button moves through 暂停 and 再来一次 back to 开始 as the third click
        // clears the display.
        val f = openPage<CountTimeFragment>(7)
        f.find<EditText>(R.id.tv_set_second).setText("5")
        f.click(R.id.btnStart)
        idle(Duration.ofMillis(3500))
        assertEquals("暂停", f.text(R.id.btnStart))
        assertEquals("3", f.text(R.id.tv_second))
        f.click(R.id.btnStart)
        assertEquals("你还差1秒", toastText())
        assertEquals("再来一次", f.text(R.id.btnStart))
        f.click(R.id.btnStart)
        assertEquals(listOf("0", "0", "0"), listOf(R.id.tv_min, R.id.tv_second, R.id.tv_second_2).map { f.text(it) })
        assertEquals("开始", f.text(R.id.btnStart))

        // A second round stopped at exactly the 5 second target gets the success toast instead of
        // a gap.
        f.click(R.id.btnStart)
        idle(Duration.ofSeconds(5))
        f.click(R.id.btnStart)
        assertEquals("你真厉害", toastText())
    }

    @Test
    fun stopwatchClearedFieldKeepsTheLastValue() {
        val f = openPage<CountTimeFragment>(7)
        val min = f.find<EditText>(R.id.tv_set_min)
        min.setText("1")
        // Clearing the minutes field after typing 1 still leaves 1 minute. Starting and at once
        // stopping, with no clock time between, therefore reports the full 60 second gap.
        min.setText("")
        val start = f.find<TextView>(R.id.btnStart)
        start.performClick()
        start.performClick()
        assertEquals("你还差60秒", toastText())
    }

    @Test
    fun countdownCountsTapsUntilTimeIsUp() {
        val f = openPage<CountTimeFragment2>(8)
        f.click(R.id.tvTimeSelect)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val picker = popup.contentView.findViewById<NumberPicker>(R.id.numberPicker)!!
        // Setting value does not call the picker's listener, so the test invokes it by hand;
        // choice 1 shows as 0:20:0.
        picker.value = 1
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 1)
        assertEquals("0:20:0", f.text(R.id.tvTimeSelect))

        f.click(R.id.btnStart)
        val start = f.find<Button>(R.id.btnStart)
        val tap = f.find<Button>(R.id.btnClick)
        assertFalse(start.isEnabled)
        idle(Duration.ofSeconds(1))
        assertNotEquals("0:20:0", f.text(R.id.tvTimeSelect))
        repeat(3) { f.click(R.id.btnClick) }
        assertEquals("3", tap.text.toString())

        // Twenty more seconds on top of the first pass the 20 second limit: tapping is disabled
        // and Start returns as 再来一次, which resets the display.
        idle(Duration.ofSeconds(20))
        assertFalse(tap.isEnabled)
        assertTrue(start.isEnabled)
        assertEquals("再来一次", start.text.toString())
        f.click(R.id.btnStart)
        assertEquals("0:20:0", f.text(R.id.tvTimeSelect))
    }

    // Leaving for page 0 destroys a game's view; a timer still running would then touch the gone view.
    @Test
    fun runningTimersStopWithTheirView() {
        // No assertion follows the 15 s run: the test passes when the looper runs those seconds
        // without throwing.
        for (page in listOf(7, 8)) {
            val f = openPage<Fragment>(page)
            f.click(R.id.btnStart)
            f.requireActivity().findViewById<ViewPager>(R.id.vp_content).setCurrentItem(0, false)
            idle()
            assertNull(f.view)
            idle(Duration.ofSeconds(15))
        }
    }

    @Test
    fun throwWrappedKeepsTheInnerException() {
        for (target in listOf(TimingDemo(), TimingDemoTwo())) {
            // Collects the public methods, inherited ones included, whose names start with
            // throwWrapped; the size check keeps the test from passing when none are found.
            val methods = target.javaClass.methods.filter { it.name.startsWith("throwWrapped") }
            assertTrue(methods.isNotEmpty())
            for (m in methods) {
                // Each method must take no arguments and must throw. A normal return leaves null
                // and the cast fails, while reflection wraps a thrown exception in
                // InvocationTargetException.
                val thrown = runCatching { m.invoke(target) }.exceptionOrNull() as InvocationTargetException
                val wrapper = thrown.targetException
                // Messages carry the method name. The classes must match exactly: a
                // RuntimeException whose cause is a plain Exception, not subclasses of either.
                assertEquals(m.name, RuntimeException::class.java, wrapper.javaClass)
                assertEquals(m.name, Exception::class.java, wrapper.cause!!.javaClass)
            }
        }
    }
}
