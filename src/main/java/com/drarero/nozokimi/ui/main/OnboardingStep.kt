/*
 * Lays out the onboarding order as a chain in which each step's parent is the step after it, from
 * InitialSettings to InAppReview, whose null parent ends it.
 */
package com.drarero.nozokimi.ui.main

sealed class OnboardingStep(val parent: OnboardingStep?) {
    data class InitialSettings(val isFirstTime: Boolean) : OnboardingStep(CautionBeforeUse)
    data object CautionBeforeUse : OnboardingStep(NotificationPermission)
    data object NotificationPermission : OnboardingStep(IgnoreBatteryOptimization)
    data object IgnoreBatteryOptimization : OnboardingStep(Updated)
    data object Updated : OnboardingStep(ManualReview)
    data object ManualReview : OnboardingStep(InAppReview)
    data object InAppReview : OnboardingStep(null)
}
