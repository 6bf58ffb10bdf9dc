package com.drarero.nozokimi.ui.settings;

import app.HiltActivityBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingsActivity: injects its members through SettingsActivityInjector once a context is available.
 * inject() casts this to SettingsActivity without a check, so no other subclass may extend it.
 */
public abstract class Hilt_SettingsActivity extends HiltActivityBase {
    Hilt_SettingsActivity() {
    }

    @Override
    protected void inject(Object component) {
        ((SettingsActivityInjector) component).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
}
