package ads;

import app.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base of BannerAdFragment: injects its members through AdsInjector on the first attach.
 */
public abstract class BaseFragment extends HiltFragmentBase {
    BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((AdsInjector) component).injectBannerAdFragment((BannerAdFragment) UnsafeCasts.<BannerAdFragment>unsafeCast(this));
    }
}
