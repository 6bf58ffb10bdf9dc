package com.drarero.nozokimi.ui.twitter.talk;

import app.HiltActivityBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TwitterTalkActivity: injects its members through TwitterTalkActivityInjector once a context is available.
 * inject() casts this to TwitterTalkActivity without a check, so no other subclass may extend it.
 */
public abstract class Hilt_TwitterTalkActivity extends HiltActivityBase {
    Hilt_TwitterTalkActivity() {
    }

    @Override
    protected void inject(Object component) {
        ((TwitterTalkActivityInjector) component).injectTwitterTalkActivity((TwitterTalkActivity) UnsafeCasts.unsafeCast(this));
    }
}
