package unnamed

/** Account actions handed in by an embedding app; none is registered in this project. */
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
