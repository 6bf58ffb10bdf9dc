package app.orca.talk;

import app.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base of OrcaUserListFragment: injects its members through OrcaTalkInjector on the first attach.
 */
public abstract class BaseFragment extends HiltFragmentBase {
    BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((OrcaTalkInjector) component).injectOrcaUserListFragment((OrcaUserListFragment) UnsafeCasts.<OrcaUserListFragment>unsafeCast(this));
    }
}
