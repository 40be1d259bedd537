/*
 * Runs a timed tapping round: the user picks a duration from a popup picker, starts a countdown,
 * and taps a counter button until it ends. Tapping the time label opens the popup, and choosing a
 * value sets secondValue, re-enables both buttons and puts btnState back to START. In START, the
 * start button records startTime and calls startCountDown, which replaces any running
 * CountDownTimer, disables the start button and time label, and clears the tap count. onTick
 * writes the remaining time as minutes:seconds:hundredths into the time label, and onFinish
 * re-enables the controls. onDestroyView cancels the timer so no tick or finish callback reaches
 * the binding after the view is gone.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentCountdownBinding
import com.drabedex.master.ktx.viewBinding

import kotlin.math.abs

class CountTimeFragment2 : Fragment() {
    private val binding: FragmentCountdownBinding by viewBinding(FragmentCountdownBinding::bind)

    private var param1: String? = null
    // 计时器实例
    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock milliseconds at which the current round started; showTip and refreshUI subtract
     * it from the current time to get the elapsed time.
     */
    private var startTime = 0L
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Number of taps on btnClick in the current round; startCountDown and onFinish both set it
     * back to 0.
     */
    private var countValue = 0
    /**
     * Round length in seconds, 10 by default and set only from the picker; the timer runs for
     * secondValue * 1000 ms.
     */
    private var secondValue = 10 //秒
    /**
     * Inside the npNum apply block the name minValue resolves to the NumberPicker property, so the
     * picker never writes this field and it stays 0 in this code.
     */
    private var minValue = 0    //分钟

    /**
     * Reassigned each time showPopup runs, so the field holds only the most recently created
     * popup.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * Selects the branch taken by the btnStart listener, and onResume calls refreshUI only when it
     * is STOP.
     */
    private var btnState = BtnState.START

    enum class BtnState {
        START,
        STOP,
        RESET
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads back the string that newInstance stored under ARG_PARAM1; it stays null when
            // no arguments were set.
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_countdown, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (btnState == BtnState.STOP) {
            refreshUI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTimeSelect.setOnClickListener {
            showPopup(it)
        }
        // 设置按钮点击监听器
        binding.btnClick.setOnClickListener {
            countValue++
            binding.btnClick.text = "$countValue"

            // Scales the button to 90% about its own centre (pivot 0.5, 0.5 relative to itself) as
            // feedback for the tap.
            val animation = ScaleAnimation(
                1.0f, 0.9f,          // 从 100% 变成 90%
                1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            // A 10 ms run repeated once in REVERSE shrinks the button and then restores it, about
            // 20 ms in all.
            animation.duration = 10L
            animation.repeatCount = 1
            animation.repeatMode = Animation.REVERSE
            binding.btnClick.startAnimation(animation)
        }

        // 设置按钮点击监听器
        binding.btnStart.setOnClickListener {
            // Two-state cycle: START begins a countdown and moves to RESET; the next click in
            // RESET restores START and shows the chosen duration again, so a finished round needs
            // two clicks to start over (one after picking a new duration).
            if (btnState == BtnState.START) {
                //重新计时
                btnState = BtnState.RESET
                // Taken before startCountDown so that the elapsed time covers the whole countdown.
                startTime = System.currentTimeMillis()
                startCountDown()
            } else if (btnState == BtnState.RESET) {
                //开始
                btnState = BtnState.START
                binding.btnStart.text = "开始"
                // Splits the chosen seconds for display, e.g. 60 gives "1:0:0" and 30 gives
                // "0:30:0"; the hundredths part is fixed at 0.
                val m = secondValue / 60
                val s = secondValue % 60
                val hs = 0
                binding.btnClick.text = ""
                binding.tvTimeSelect.text = "$m:$s:$hs"
            }
        }
    }

    private fun showPopup(anchorView: View) {
        // 加载自定义布局
        val layoutInflater =
            this.layoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_layout, null)

        // 创建 PopupWindow 实例，focusable 为 true 时点击外部可以关闭
        popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,  // 宽度
            LinearLayout.LayoutParams.WRAP_CONTENT,  // 高度
            true
        )

        // 显示 PopupWindow
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)

        // 设置 PopupWindow 弹窗内部的关闭按钮
        val btnClose = popupView.findViewById<Button>(R.id.btnClosePopup)
        btnClose.setOnClickListener {
            popupWindow.dismiss()
        }

        val npNum = popupView.findViewById<IntervalNumberPicker>(R.id.numberPicker)
        val numArr = arrayOf("10", "20", "30", "40", "50", "60")
        // The safe call skips setup when findViewById returns null, and the displayed values map
        // indices 0 to 5 onto the six strings.
        npNum?.apply {
            minValue = 0
            maxValue = numArr.size - 1
            displayedValues = numArr
            // The new index i2 selects from numArr, so index 5 sets 60 seconds; picking a value
            // also enables both buttons and readies START for the next round.
            setOnValueChangedListener { picker, i, i2 ->
                secondValue = numArr[i2].toInt()
                val m = secondValue / 60
                val s = secondValue % 60
                val showStr = "$m:$s:0"
                binding.tvTimeSelect.text = showStr

                binding.btnClick.isEnabled = true
                binding.btnStart.isEnabled = true
                binding.btnStart.setTextColor(this@CountTimeFragment2.resources.getColor(android.R.color.white))
                binding.btnStart.text = "开始"
                btnState = BtnState.START
            }
        }

    }

    private fun showTip() {
        // Elapsed time minus the target length in ms, e.g. 10 s chosen and 10,700 ms elapsed gives
        // 700 ms. That is over 500, and the integer division 700/1000 gives 0, so the message says
        // 0 seconds remain.
        val targetTime = System.currentTimeMillis() - startTime - (secondValue * 1000 + minValue * 1000 * 60)
        val delTime = abs(targetTime)
        if (delTime > 500) {
            val showDelTime = delTime / 1000
            customToast("你还差${showDelTime}秒")
        } else {
            customToast("你真厉害")
        }
    }


    private fun startCountDown() {
        // With start and the time label disabled during a run, a second timer cannot begin and the
        // duration cannot change, while btnClick stays enabled for taps.
        binding.btnStart.isEnabled = false
        binding.btnClick.isEnabled = true
        binding.btnClick.text = ""
        binding.tvTimeSelect.isEnabled = false
        countValue = 0
        // 如果之前有计时器在运行，取消它
        countDownTimer?.apply {
            cancel()
            countDownTimer = null
        }

        // 创建新的 CountDownTimer 实例并开始计时
        countDownTimer = object : CountDownTimer(secondValue * 1000L, 100) {

            // 每次倒计时变化时更新 UI 或执行操作
            override fun onTick(millisUntilFinished: Long) {
                // 计算剩余时间
                val sec = millisUntilFinished / 1000
                val m = sec / 60
                val s = sec % 60
                // For example, 9,870 ms left gives sec 9, m 0, s 9 and hs 987 % 100 = 87, shown as
                // "0:9:87".
                val hs = millisUntilFinished / 10 % 100
                // 格式化显示时间
                val timerString = "$m:$s:$hs"
                binding.tvTimeSelect.text = timerString
            }

            // 倒计时完成后的操作
            override fun onFinish() {
                // btnState stays RESET here, so the next start click takes the RESET branch and
                // shows the chosen duration again.
                binding.btnStart.isEnabled = true
                binding.btnStart.setTextColor(requireContext().resources.getColor(android.R.color.white))
                binding.btnStart.text = "再来一次"
                countValue = 0
                binding.btnClick.isEnabled = false
                binding.tvTimeSelect.text = "0:0:0"
                binding.tvTimeSelect.isEnabled = true
            }
        }
        countDownTimer?.start()
    }

    @SuppressLint("CustomSplashScreen", "ResourceType")
    fun customToast(msg: String) {
        val layoutInflater =
            requireActivity().layoutInflater
        // Builds the toast body from the custom layout and fills in its icon and the message text
        // before the toast shows it centred for a short time.
        val view = layoutInflater.inflate(R.layout.custom_toast_layout, requireView().findViewById(R.id.layoutToast))
        val iconTs = view.findViewById<ImageView>(R.id.imageView)
        iconTs.setImageResource(R.drawable.tab1_normal)
        val textTs = view.findViewById<TextView>(R.id.textView)
        textTs.text = msg

        val toast = Toast(requireContext())
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    override fun onDestroyView() {
        // Cancelled before super so no pending tick or finish touches the view binding after the
        // view is torn down.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    fun refreshUI() {
        // 计算已经过的时间
        val targetTime: Long = System.currentTimeMillis() - startTime
        val sec: Long = targetTime / 1000
        val m: Long = sec / 60
        val s: Long = sec % 60
        val hs = targetTime / 10 % 100
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment CountTimeFragment2.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            CountTimeFragment2().apply {
                // Stores param1 in the fragment's arguments, which onCreate reads back after the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }

        private const val ARG_PARAM1 = "param1"
    }
}
