/*
 * Holds the image path and decides whether an interstitial ad is shown for this screen. On
 * creation it asks the eligibility checker. On success, isDefault goes into adStatusState, and
 * when the remote-config sample also passes it loads an interstitial that the fragment shows on
 * back. adReadyLiveData starts true and turns false once the status is known: after 800 ms when it
 * is true, or at once when it is false or the check failed.
 */
package com.drarero.nozokimi.ui.line.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.InterstitialAdLoader
import app.remoteconfig.RemoteConfigClient
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import eligibility.EligibilityChecker
import javax.inject.Inject
import kotlin.random.Random

@HiltViewModel
class ZoomedThumbnailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getAdStatusUseCase: EligibilityChecker,
    private val interstitialAdClient: InterstitialAdLoader,
    remoteConfigClient: RemoteConfigClient,
) : ViewModel() {

    /**
     * Construction throws when the argument is missing, so a screen opened without a path fails at
     * once.
     */
    private val filePath: String =
        requireNotNull(savedStateHandle.get<String>("filePath")) { "FilePath must not be null." }

    /**
     * Lazy, so the random draw is made at most once per view model. Since && stops early, it is
     * made only when isDefault is true.
     */
    private val isAdEnabled by lazy {
        isInAdSample(remoteConfigClient)
    }

    private val adStatusState = MutableLiveData<Boolean>()

    private val interstitialAdState = MutableLiveData<InterstitialAd?>()
    val interstitialAdLiveData: LiveData<InterstitialAd?> = interstitialAdState

    private val mutableAdReadyLiveData = MediatorLiveData<Boolean>().apply {
        value = true
    }
    val adReadyLiveData: LiveData<Boolean> get() = mutableAdReadyLiveData

    /**
     * Each read of this getter builds a new LiveData that already holds the fixed path.
     */
    val filePathLiveData: LiveData<String> get() = MutableLiveData(filePath)

    init {
        // Clears the initial flag once the ad status is known, after a short delay when it is true.
        mutableAdReadyLiveData.addSource(adStatusState) {
            // A coroutine is started for each status value, and each one sets the flag to false
            // when it ends.
            viewModelScope.launch {
                if (it) delay(800)
                mutableAdReadyLiveData.value = false
            }
        }
        viewModelScope.launch {
            runCatching {
                getAdStatusUseCase.checkEligibility()
            }.onSuccess { viewState ->
                adStatusState.value = viewState.isDefault

                if (viewState.isDefault && isAdEnabled) {
                    loadInterstitialAd()
                }
            }.onFailure {
                Timber.e(it)
                // A failed check counts as not default, so the ready flag clears without delay and
                // no ad is loaded.
                adStatusState.value = false
            }
        }
    }

    // Picks a share of sessions, given in percent by remote config, that get the interstitial.
    private fun isInAdSample(remoteConfigClient: RemoteConfigClient): Boolean {
        // nextInt(100) is 0 to 99, so a ratio of 30 matches 30 of 100 draws and 0 none.
        return Random.nextInt(100) < remoteConfigClient.showMediaInterstitialRatio.toInt()
    }

    private fun loadInterstitialAd() {
        viewModelScope.launch {
            runCatching {
                // On failure the state stays null, so a back press just finishes the activity
                // without an ad.
                interstitialAdClient.getInterstitialAd()
            }.onSuccess { result ->
                interstitialAdState.value = result
            }.onFailure { error ->
                Timber.e(error)
            }
        }
    }
}
