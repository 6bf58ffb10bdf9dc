package ads.listener

import com.google.android.gms.ads.AdListener

/** The banner's ad listener; subclasses count the opens. */
open class BannerAdListener : AdListener()
