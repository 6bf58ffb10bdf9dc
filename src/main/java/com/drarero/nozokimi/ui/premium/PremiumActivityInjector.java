/*
 * Declares the one method Hilt_PremiumActivity.inject calls on its cast component.
 */
package com.drarero.nozokimi.ui.premium;

public interface PremiumActivityInjector {
     void inject(PremiumActivity premiumActivity);
}
