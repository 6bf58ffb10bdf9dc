package chat.linetalk;

import app.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base of LineUserListFragment: injects its members through LineTalkInjector on the first attach.
 */
public abstract class Hilt_LineUserListFragment extends HiltFragmentBase {
    Hilt_LineUserListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((LineTalkInjector) component).injectLineUserListFragment((LineUserListFragment) UnsafeCasts.<LineUserListFragment>unsafeCast(this));
    }
}
