/*
 * Declares the one method Hilt_OssLicensesActivity.inject calls on its cast component.
 */
package com.drarero.nozokimi.ui.oss;

public interface OssLicensesActivityInjector {
     void inject(OssLicensesActivity ossLicensesActivity);
}
