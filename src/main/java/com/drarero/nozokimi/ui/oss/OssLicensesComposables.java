/*
 * Holds the Compose content lambdas for the licenses screen as static singletons.
 * contentComposable, exposed through getContentComposable, applies NozokimiTheme with
 * firstComposable as its content, and firstComposable draws LibrariesScreen. secondComposable
 * draws LibrariesScreen with no theme around it. Each lambda is created once through
 * composableLambdaInstance and forwards to a builder that either runs its body or tells the
 * composer to skip its group.
 */
package com.drarero.nozokimi.ui.oss;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.typography.NozokimiThemeKt;

public final class OssLicensesComposables {
    /**
     * Sole instance, needed to call getContentComposable, which is an instance method over static
     * state.
     */
    public static final OssLicensesComposables INSTANCE = new OssLicensesComposables();
    /**
     * The integer key here matches the one passed to traceEventStart in buildFirstComposable, so
     * the two must change together.
     */
    private static Function2 firstComposable = ComposableLambdaKt.composableLambdaInstance(-936482479, false,
            (Function2) (composer, changed) -> firstComposableLambda((Composer) composer, (Integer) changed));
    private static Function2 contentComposable = ComposableLambdaKt.composableLambdaInstance(1006056484, false,
            (Function2) (composer, changed) -> contentComposableLambda((Composer) composer, (Integer) changed));
    private static Function2 secondComposable = ComposableLambdaKt.composableLambdaInstance(713468270, false,
            (Function2) (composer, changed) -> secondComposableLambda((Composer) composer, (Integer) changed));

    public static Unit contentComposableLambda(Composer $composer, int $changed) {
        return buildContentComposable($composer, $changed);
    }

    public static Unit secondComposableLambda(Composer $composer, int $changed) {
        return buildSecondComposable($composer, $changed);
    }

    public static Unit firstComposableLambda(Composer $composer, int $changed) {
        return buildFirstComposable($composer, $changed);
    }

    private static final Unit buildContentComposable(Composer $composer, int $changed) {
        // The first argument is true unless the low two bits of $changed equal 2. For example,
        // $changed 0 gives 0 != 2, which is true and forces the body to run. $changed 2 gives
        // false, which leaves running or skipping to the composer.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // traceEventStart and traceEventEnd are gated on the same check so they stay
                // paired.
                ComposerKt.traceEventStart(1006056484, $changed, -1, "com.drarero.nozokimi.ui.oss.ComposableSingletons$OssLicensesActivityKt.lambda$1006056484.<anonymous> (OssLicensesActivity.kt:50)");
            }
            // The theme receives firstComposable as its content, so the licenses list is drawn
            // inside it.
            NozokimiThemeKt.NozokimiTheme(false, firstComposable, $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps this group's previous output instead of rebuilding it.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit buildSecondComposable(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(713468270, $changed, -1, "com.drarero.nozokimi.ui.oss.ComposableSingletons$OssLicensesActivityKt.lambda$713468270.<anonymous> (OssLicensesActivity.kt:84)");
            }
            LibrariesScreenKt.LibrariesScreen($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit buildFirstComposable(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-936482479, $changed, -1, "com.drarero.nozokimi.ui.oss.ComposableSingletons$OssLicensesActivityKt.lambda$-936482479.<anonymous> (OssLicensesActivity.kt:51)");
            }
            LibrariesScreenKt.LibrariesScreen($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the themed lambda, not firstComposable or secondComposable.
     */
    public final Function2 getContentComposable() {
        return contentComposable;
    }
}
