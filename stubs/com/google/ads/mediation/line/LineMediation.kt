// Stand-in for the LINE (FiveAd) mediation adapter of Google Mobile Ads: no adapter runs here; the
// extras are a plain bundle the stand-in AdRequest carries.
package com.google.ads.mediation.line

import android.os.Bundle

class LineMediationAdapter

class LineExtras(private val enableAdSound: Boolean) {
    fun build(): Bundle = Bundle().apply { putBoolean("enableAdSound", enableAdSound) }
}
