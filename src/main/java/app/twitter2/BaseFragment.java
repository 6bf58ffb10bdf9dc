package app.twitter2;

import app.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base of TwitterUserListFragment: injects its members through TwitterInjector on the first attach.
 */
public abstract class BaseFragment extends HiltFragmentBase {
    BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((TwitterInjector) component).injectTwitterUserListFragment((TwitterUserListFragment) UnsafeCasts.<TwitterUserListFragment>unsafeCast(this));
    }
}
