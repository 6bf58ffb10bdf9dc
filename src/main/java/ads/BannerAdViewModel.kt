/*
 * Asks the eligibility checker whether banner ads should show and publishes the answer as
 * AdStatus, once on creation and again on each resume of the lifecycle it observes.
 */
package ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.AppLogger
import eligibility.EligibilityChecker

class BannerAdViewModel(
    private val getAdStatusUseCase: EligibilityChecker
) : ViewModel(), DefaultLifecycleObserver {

    private val _adStatus = MutableLiveData<AdStatus>()
    /**
     * Each read wraps the source in a new distinctUntilChanged, so an observer skips a status
     * equal to its last one.
     */
    val adStatus: LiveData<AdStatus>
        get() = _adStatus.distinctUntilChanged()

    init {
        loadAdStatus()
    }

    private fun loadAdStatus() {
        viewModelScope.launch {
            runCatching {
                getAdStatusUseCase.checkEligibility()
            }.onSuccess {
                _adStatus.value = AdStatus(it.isDefault)
            }.onFailure {
                AppLogger.e(it)
            }
        }
    }

    // Refreshes the ad status whenever the observed lifecycle resumes.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadAdStatus()
    }
}
