package eligibility

import app.state.ViewState

/** Decides whether ads are shown: ViewState.isDefault (Loading) means show. */
interface EligibilityChecker {
    suspend fun checkEligibility(): ViewState
}
