/*
 * Holds one process-wide MineNavigator that the account rows call into. register replaces it, and
 * passing null clears it. instance() returns null until something is registered, so callers must
 * handle null.
 */
package unnamed

/** Account actions of the 我的 screen; the app registers its own at start (App.onCreate). */
interface MineNavigator {
    fun openProtocol()

    fun openPolicy()

    fun openFeedback()

    fun openMore()

    fun logout()

    fun isLoggedIn(): Boolean

    companion object {
        private var navigator: MineNavigator? = null

        fun instance(): MineNavigator? = navigator

        fun register(navigator: MineNavigator?) {
            this.navigator = navigator
        }
    }
}
