/*
 * Reads and writes boolean settings in the private app_config SharedPreferences file. Every
 * instance() call creates a new wrapper, but all of them use that same file, and setBoolean saves
 * asynchronously through apply.
 */
package unnamed

import android.content.Context
import com.drabedex.master.App

/** The app's persistent settings. */
class AppConfig private constructor() {
    private val prefs = App.instance.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        fun instance() = AppConfig()
    }
}
