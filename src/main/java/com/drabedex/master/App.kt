/*
 * Runs once per process start: it stores the Application in the companion so other code can reach
 * it, then registers a navigator. That navigator sends the four page actions to WebViewActivity
 * and the account actions to an AccountService it creates once.
 */
package com.drabedex.master

import android.app.Application
import com.drabedex.master.ui.WebViewActivity
import stubs.AccountService
import unnamed.MineNavigator
import unnamed.StringTable

/**
 * 应用入口，保存全局 Context 供资源、尺寸等工具使用，并注册"我的"页的账号操作
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before the navigator is registered; reading instance before onCreate has run
        // throws UninitializedPropertyAccessException.
        instance = this
        MineNavigator.register(AppMineNavigator(this))
    }

    /** 协议、政策、反馈、更多设置用 WebViewActivity 打开；登录状态来自账号服务 */
    private class AppMineNavigator(private val app: App) : MineNavigator {
        private val account = AccountService()
        private fun open() = WebViewActivity.start(app, StringTable.get(""), StringTable.get(""))
        override fun openProtocol() = open()
        override fun openPolicy() = open()
        override fun openFeedback() = open()
        override fun openMore() = open()
        override fun logout() = account.logout()
        override fun isLoggedIn() = account.isLoggedIn
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
