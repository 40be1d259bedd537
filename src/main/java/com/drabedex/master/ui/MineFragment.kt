/*
 * Shows the Mine tab's settings menu, where each row hands its action to MineNavigator, and the
 * protocol and policy rows fall back to WebViewActivity when no navigator result is available. The
 * push switch mirrors a boolean kept in AppConfig: onResume loads it with true as the default, and
 * the switch listener writes every change back, so AppConfig stays the source of truth. The more
 * and logout rows appear only when the navigator reports a logged-in user. Each lifecycle override
 * calls super first and then reports to FragmentTrackHelper.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentMineBinding
import com.drabedex.master.ktx.viewBinding
import unnamed.AppConfig
import unnamed.MineNavigator
import unnamed.StringTable
import unnamed.debounceClick

/**
 * Des: 我的tab菜单
 */
class MineFragment : Fragment(R.layout.fragment_mine) {
    private val binding by viewBinding(FragmentMineBinding::bind)
    val TAG = StringTable.get("")
    /**
     * Nullable because it is only looked up in onViewCreated; onResume follows view creation, so
     * it is normally set by then, and the safe call skips the update if it is not.
     */
    private var switchView: SwitchMaterial? = null

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // If the stored value differs from the switch's current state, this assignment fires the
        // listener set in onViewCreated, which writes the same value back and records a click
        // event.
        switchView?.isChecked = AppConfig.instance().getBoolean(StringTable.get(""), true)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            settingProtocol.debounceClick {
                Log.d(TAG, StringTable.get(""));
                // The elvis branch runs whenever the left side is null, which includes instance()
                // returning null, so the web page is the fallback when no navigator exists.
                MineNavigator.instance()?.openProtocol()
                    ?: WebViewActivity.start(requireActivity(),StringTable.get(""),StringTable.get(""))
            }
            settingPolicy.debounceClick {
                Log.d(TAG, StringTable.get(""));
                MineNavigator.instance()?.openPolicy()
                    ?: WebViewActivity.start(requireActivity(),StringTable.get(""),StringTable.get(""))
            }
            settingFeedback.debounceClick {
                Log.d(TAG, StringTable.get(""));
                // Feedback, more and logout have no fallback, so a tap does nothing while
                // instance() is null.
                MineNavigator.instance()?.openFeedback()
            }
            settingMore.debounceClick {
                Log.d(TAG, StringTable.get(""));
                MineNavigator.instance()?.openMore()
            }
            settingLogout.debounceClick {
                Log.d(TAG, StringTable.get(""));
                MineNavigator.instance()?.logout()
            }
            // The switch sits inside the settingPush row and is found by id rather than through
            // the binding.
            switchView = settingPush.findViewById(R.id.switch_view)
            switchView?.setOnCheckedChangeListener { buttonView, isChecked ->
                AppConfig.instance().setBoolean(StringTable.get(""), isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            // Three outcomes: true shows both rows, false hides them, and a null navigator hides
            // them through the run block. Visibility is set only here, so a login change is
            // reflected only when the view is recreated.
            MineNavigator.instance()?.isLoggedIn()?.let {
                if (it){
                    settingMore.visibility = View.VISIBLE
                    settingLogout.visibility = View.VISIBLE
                }else{
                    settingMore.visibility = View.GONE
                    settingLogout.visibility = View.GONE
                }
            }?: kotlin.run {
                settingMore.visibility = View.GONE
                settingLogout.visibility = View.GONE
            }

        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
