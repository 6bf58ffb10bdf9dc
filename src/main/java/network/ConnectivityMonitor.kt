/*
 * Reports to a listener whether any network with internet capability exists, each time the system
 * reports a network becoming available or lost. The callback is registered in the constructor, so
 * shutdown must be called to unregister it.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityChecker.ConnectivityResultListener,
) : ConnectivityChecker {

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyNetworkChanged(network, true)

            override fun onLost(network: Network) = notifyNetworkChanged(network, false)
        }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
    }

    private fun hasInternetCapability(network: Network): Boolean =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * The network from the callback is judged by the passed flag instead of its capabilities, and
     * every other network is checked for internet capability, so losing one network while another
     * with internet remains still reports true.
     */
    private fun notifyNetworkChanged(
        lostNetwork: Network,
        networkAvailable: Boolean,
    ) {
        listener.onResult(
            connectivityManager.allNetworks.any { network ->
                if (network == lostNetwork) networkAvailable else hasInternetCapability(network)
            },
        )
    }

    /**
     * A synchronous check over all current networks; unlike the callback path, no network's state
     * is overridden.
     */
    override fun hasInternetAccess(): Boolean =
        connectivityManager.allNetworks.any { network -> hasInternetCapability(network) }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
