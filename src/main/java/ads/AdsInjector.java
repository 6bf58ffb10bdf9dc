package ads;

/**
 * Implemented by the fragment component, which fills BannerAdFragment's fields.
 */
public interface AdsInjector {
  void injectBannerAdFragment(BannerAdFragment bannerAdFragment);
}
