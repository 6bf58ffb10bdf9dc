/*
 * Builds two composable lambdas once, in static fields. aboutScreenLambda calls AboutScreen, and
 * themedAboutLambda passes aboutScreenLambda into u_2.e, so getThemedAboutLambda exposes the
 * screen nested inside that call. Each content method does its work only when composer.r returns
 * true; otherwise it calls composer.Q. It brackets the work with b0_2 calls that use the same
 * number given to its field.
 */
package com.drarero.nozokimi.ui.about;

import app.typography.u_2;

import tm.i0_2;

import w0.b0_2;

public final class AboutComposableSingletons {
   public static final AboutComposableSingletons INSTANCE = new AboutComposableSingletons();
   private static in.p_2 aboutScreenLambda = e1.q_2.c(1077885943, false,
         (in.p_2) (composer, changed) -> aboutScreenContent((w0.q_2) composer, (Integer) changed));
   private static in.p_2 themedAboutLambda = e1.q_2.c(-989011318, false,
         (in.p_2) (composer, changed) -> themedAboutContent((w0.q_2) composer, (Integer) changed));

   private static final i0_2 aboutScreenContent(w0.q_2 composer, int changed) {
      // The first argument is false only when the low two bits of changed equal 2. For example,
      // changed = 6 gives 6 & 3 = 2, so it is false, while changed = 3 makes it true.
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (b0_2.j()) {
            b0_2.n(1077885943, changed, -1, "com.drarero.nozokimi.ui.about.ComposableSingletons$AboutActivityKt.lambda$1077885943.<anonymous> (AboutActivity.kt:33)");
         }

         AboutScreenKt.AboutScreen(null, composer, 0, 1);
         if (b0_2.j()) {
            b0_2.m();
         }
      } else {
         composer.Q();
      }

      return i0_2.a;
   }

   // Wraps the about screen content in the app theme
   private static final i0_2 themedAboutContent(w0.q_2 composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (b0_2.j()) {
            b0_2.n(-989011318, changed, -1, "com.drarero.nozokimi.ui.about.ComposableSingletons$AboutActivityKt.lambda$-989011318.<anonymous> (AboutActivity.kt:32)");
         }

         u_2.e(false, aboutScreenLambda, composer, 48, 1);
         if (b0_2.j()) {
            b0_2.m();
         }
      } else {
         composer.Q();
      }

      return i0_2.a;
   }

   public final in.p_2 getThemedAboutLambda() {
      return themedAboutLambda;
   }
}
