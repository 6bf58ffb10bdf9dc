package com.drarero.nozokimi.ui.twitter.talk;

import app.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TwitterTalkFragment: injects its members through TwitterTalkFragmentInjector on the
 * first attach. inject() casts this to TwitterTalkFragment without a check, so no other subclass
 * may extend it.
 */
public abstract class Hilt_TwitterTalkFragment extends HiltFragmentBase {
    Hilt_TwitterTalkFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((TwitterTalkFragmentInjector) component).injectTwitterTalkFragment((TwitterTalkFragment) UnsafeCasts.unsafeCast(this));
    }
}
