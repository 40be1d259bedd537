package com.drabedex.master

import android.app.Application

/**
 * 应用入口，保存全局 Context 供资源、尺寸等工具使用
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
