package com.drarero.nozokimi.ui.premium

import app.ui.UiText

/** One-shot things the premium screen does for its view model. */
sealed interface PremiumEvent {
    data object Finish : PremiumEvent

    data class ShowToast(val message: UiText) : PremiumEvent

    data object OpenCancelSubscription : PremiumEvent

    /** [url] is the signed-in user's uid, the argument of the offer wall's address. */
    data class OpenSkyfallOfferWall(val url: String) : PremiumEvent

    data object OpenPhotoNote : PremiumEvent
}
