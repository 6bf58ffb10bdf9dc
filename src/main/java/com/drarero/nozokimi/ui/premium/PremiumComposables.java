/*
 * Holds the Compose content for the premium screen as two static lambdas. premiumComposable,
 * returned by getPremiumComposable, applies NozokimiTheme with upsellComposable as its content.
 * upsellComposable draws PremiumScreen with null for its two leading arguments. Each builder runs
 * its body only when the composer says so, and otherwise skips its group.
 */
package com.drarero.nozokimi.ui.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.typography.NozokimiThemeKt;

import unnamed.PremiumScreenKt;

public final class PremiumComposables {
    public static final PremiumComposables INSTANCE = new PremiumComposables();
    /**
     * The key matches the one passed to traceEventStart in buildUpsellComposable.
     */
    private static Function2 upsellComposable = ComposableLambdaKt.composableLambdaInstance(1511640685, false,
            (Function2) (composer, changed) -> upsellComposableLambda((Composer) composer, (Integer) changed));
    private static Function2 premiumComposable = ComposableLambdaKt.composableLambdaInstance(-70845760, false,
            (Function2) (composer, changed) -> premiumComposableLambda((Composer) composer, (Integer) changed));

    public static Unit premiumComposableLambda(Composer $composer, int $changed) {
        return buildPremiumComposable($composer, $changed);
    }

    public static Unit upsellComposableLambda(Composer $composer, int $changed) {
        return buildUpsellComposable($composer, $changed);
    }

    private static final Unit buildUpsellComposable(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1511640685, $changed, -1, "com.drarero.nozokimi.ui.premium.ComposableSingletons$PremiumActivityKt.lambda$1511640685.<anonymous> (PremiumActivity.kt:98)");
            }
            // Both leading arguments are null; the two trailing integers are passed as they stand.
            PremiumScreenKt.PremiumScreen(null, null, $composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit buildPremiumComposable(Composer $composer, int $changed) {
        // $changed 0 makes the first argument true and forces a run. $changed 2 makes it false and
        // lets the composer skip.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-70845760, $changed, -1, "com.drarero.nozokimi.ui.premium.ComposableSingletons$PremiumActivityKt.lambda$-70845760.<anonymous> (PremiumActivity.kt:97)");
            }
            // The theme's content is upsellComposable, so PremiumScreen is drawn inside
            // NozokimiTheme.
            NozokimiThemeKt.NozokimiTheme(false, upsellComposable, $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the themed outer lambda, not upsellComposable.
     */
    public final Function2 getPremiumComposable() {
        return premiumComposable;
    }
}
