package network

/** Whether any network has internet access, and a listener told each time that changes. */
internal interface ConnectivityChecker {
    fun hasInternetAccess(): Boolean

    fun shutdown()

    fun interface ConnectivityResultListener {
        fun onResult(isOnline: Boolean)
    }
}
