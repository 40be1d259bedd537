/*
 * Runs a timing game: the user types a target in minutes and seconds, starts a clock that counts
 * up from zero, and stops it trying to hit the target. One button cycles through BtnState: START
 * begins the run and a 100 ms Handler loop that calls refreshUI, STOP freezes the display and has
 * showTip compare elapsed time with the target, and RESET zeroes the display. startTime, minVaule
 * and secondVaule are the state shared between the text watchers, the loop and the tip. The
 * Handler queue is cleared on stop, on reset and in onDestroyView, so no refresh runs after those
 * points.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentCountTimeBinding
import com.drabedex.master.ktx.viewBinding

/**
 * Bundle keys read in onCreate; newInstance only fills ARG_PARAM1, so param2 stays null for
 * fragments made through it.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CountTimeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val binding by viewBinding(FragmentCountTimeBinding::bind)

    /**
     * Target time as typed, defaulting to 0; the watchers leave the last valid value in place when
     * the field is cleared or unparsable.
     */
    private var minVaule = 0
    private var secondVaule = 0
    private var countDownTimer: CountDownTimer? = null
    private var isMinSet = false
    private var isSecondSet = false
    /**
     * Wall-clock millis set when a run starts; refreshUI and showTip both measure elapsed time
     * from it.
     */
    private var startTime: Long = 0

    enum class BtnState {
        START,
        STOP,
        RESET,
    }

    /**
     * Click state; each press moves START to STOP, STOP to RESET, and RESET back to START.
     */
    private var btnState = BtnState.START


    /**
     * Bound to the main looper so the runnable posted by startCountDown runs on the UI thread and
     * may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun showTip() {
        // abs makes early and late stops count the same. Example: a target of 1 min 30 s is 90000
        // ms; stopping at 91700 ms gives a gap of 1700, which is over the 500 ms tolerance and
        // shows 1 second after integer division; stopping at 90300 gives 300 and the other
        // message.
        val gapTime = Math.abs(
            System.currentTimeMillis() - startTime - (secondVaule * 1000 + minVaule * 1000 * 60)
        )
        if (gapTime>500) {
            customToast("你还差${gapTime / 1000}秒")
        }else{
            customToast("你真厉害")
        }

    }

    private fun startCountDown() {
        startTime = System.currentTimeMillis()
        // Re-posts itself every 100 ms on the main looper, so refreshUI runs on the UI thread. It
        // keeps going until removeCallbacksAndMessages(null) clears it in a button state change
        // or when the view is destroyed.
        // The display counts up from startTime.
        handler.postDelayed(object : Runnable {
            override fun run() {
                refreshUI()
                handler.postDelayed(this, 100)
            }
        }, 100)

    }

    fun customToast(msg:String) {
        // Create a Toast with a custom view
        val toast = Toast(requireContext())
        // The custom layout is inflated with the fragment's layoutToast view as parent;
        // requireView throws if the fragment has no view at that moment.
        val layoutInflater = requireActivity().layoutInflater
        val layout = layoutInflater.inflate(
            R.layout.custom_toast_layout,
            requireView().findViewById(R.id.layoutToast)
        )
        val imageView = layout.findViewById<ImageView>(R.id.imageView)
        imageView.setImageResource(R.drawable.tab1_normal)
        val textView = layout.findViewById<TextView>(R.id.textView)
        textView.text = msg
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_count_time, container, false)
    }

    /**
     * While a run is active (STOP state) the display is redrawn at once on return; because time is
     * read from the wall clock, the shown time includes the time spent in the background.
     */
    override fun onResume() {
        super.onResume()
        if (btnState== BtnState.STOP){
            refreshUI()
        }
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSetMin.addTextChangedListener(
            (object : TextWatcher {
                // An empty field, or a number too long for an Int, returns early, so it keeps the
                // last value entered.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().isEmpty()) {
                        // 输入框为空,不做处理
                        return
                    }
                    minVaule = editable.toString().toIntOrNull() ?: return
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // 输入文字改变中调用
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Marks the field as set whenever it holds any text, whether or not it parses.
                    isMinSet = charSequence.isNotEmpty()

                }
            })
        )
        binding.tvSetSecond.addTextChangedListener(
            (object : TextWatcher {
                // Same rules as the minute watcher: empty or unparsable text keeps the previous
                // secondVaule.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().isEmpty()) {
                        // 输入框为空,不做处理
                        return
                    }
                    secondVaule = editable.toString().toIntOrNull() ?: return
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // 输入文字改变中调用
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    isSecondSet = charSequence.isNotEmpty()

                }
            })
        )
        binding.btnStart.setOnClickListener {
            if (btnState == BtnState.START) {
                btnState = BtnState.STOP
                binding.btnStart.text = "暂停"
                startCountDown()

            } else if (btnState == BtnState.STOP) {
                btnState = BtnState.RESET
                binding.btnStart.text = "再来一次"
                // showTip reads the current time, so the tip reflects the moment of the press,
                // while the display shows the last refresh, up to 100 ms earlier.
                showTip()
                countDownTimer?.cancel()
                countDownTimer = null
                // Stops the refresh loop, leaving the display frozen at the stopped time.
                handler.removeCallbacksAndMessages(null)


            } else if (btnState == BtnState.RESET) {
                btnState = BtnState.START
                binding.btnStart.text = "开始"
                countDownTimer?.cancel()
                countDownTimer = null
                handler.removeCallbacksAndMessages(null)
                // Only the display is zeroed; startTime is set again on the next start.
                binding.tvMin.text = "0"
                binding.tvSecond.text = "0";
                binding.tvSecond2.text = "0"
            }
        }

    }

    override fun onDestroyView() {
        // Cleared before super so no queued refreshUI reaches binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun refreshUI() {
        // Example: 125340 ms elapsed gives 125 s, so min 2, second 5, and second2 = 12534 % 100 =
        // 34 hundredths; values are shown without zero padding.
        val durationMillis = System.currentTimeMillis() - startTime
        val durationSecond = durationMillis / 1000
        val min = (durationSecond / 60)
        val second = durationSecond % 60
        val second2 = durationMillis / 10 % 100

        binding.tvMin.text = "${min}"
        binding.tvSecond.text = "${second}"
        binding.tvSecond2.text = "${second2}"

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment CountTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            CountTimeFragment().apply {
                // Only param1 is stored; onCreate reads it back under the same key.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
