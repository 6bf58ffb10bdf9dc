package app.ads;

import ads.BannerAdFragment;
import ads.listener.BannerAdListener;

/**
 * Field setter the component uses to inject a BannerAdFragment.
 */
public final class BannerAdFragment_MembersInjector {
  public static void injectBannerFrequencyCapHandler(BannerAdFragment instance, BannerAdListener value) {
    instance.nozokimiAdListener = value;
  }
}
