package ads

data class AdStatus(val showAd: Boolean)
