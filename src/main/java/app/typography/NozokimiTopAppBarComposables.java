/*
 * Holds two composable lambdas, each wrapped once at class load by e1.q_2.c with a fixed key. The
 * up-icon lambda draws an icon described as "Up". The title-bar lambda lays out a row spaced by 16
 * holding two NozokimiTopAppBar calls: an untitled one, and one titled "Title" with altered
 * colors. In both bodies, a false result from composer.r leads only to composer.Q(). Click
 * callbacks are cached in composer slots, so recomposition reuses them. Only the up-icon lambda
 * has a getter.
 */
package app.typography;

import c0.i_2;
import j2.p0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import l2.g_2;
import m1.d_2;
import m1.m_2;
import n0.a_2;
import t0.c5_2;
import t0.e5_2;
import t0.w1_2;
import t1.p1_2;
import w0.b0_2;
import w0.n0_2;
import w0.v5_2;

public final class NozokimiTopAppBarComposables {
    public static final NozokimiTopAppBarComposables INSTANCE = new NozokimiTopAppBarComposables();
    private static Function2 upIconLambda = e1.q_2.c(1479844715, false, (Function2) (composer, changed) -> upIconLambdaBody((w0.q_2) composer, (Integer) changed));
    private static Function2 titleBarLambda = e1.q_2.c(-2002238692, false, (Function2) (composer, changed) -> titleBarLambdaBody((w0.q_2) composer, (Integer) changed));

    public static Unit titleBarLambdaBody(w0.q_2 composer, int changed) {
        return buildTitleBar(composer, changed);
    }

    public static Unit upIconLambdaBody(w0.q_2 composer, int changed) {
        return buildUpIcon(composer, changed);
    }

    private static final Unit buildUpIcon(w0.q_2 composer, int changed) {
        // With changed = 2, the first argument is false; with 0, 1 or 3 it is true, since only the
        // two low bits are compared.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (b0_2.j()) {
                b0_2.n(1479844715, changed, -1, "com.example.nozokimi.ui.compose.ComposableSingletons$NozokimiTopAppBarKt.lambda$1479844715.<anonymous> (NozokimiTopAppBar.kt:45)");
            }
            // Draws the icon obtained through o0.a_2 from a_2.a_3, with "Up" as its content
            // description.
            w1_2.e(o0.a_2.a(a_2.a_3.a.a()), "Up", null, 0L, composer, 48, 12);
            if (b0_2.j()) {
                b0_2.m();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.Q();
        return Unit.INSTANCE;
    }

    private static final Unit buildTitleBar(w0.q_2 composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // The b0_2.n call here and the b0_2.m call before returning are both gated by
            // b0_2.j(), so they stay paired.
            if (b0_2.j()) {
                b0_2.n(-2002238692, changed, -1, "com.example.nozokimi.ui.compose.ComposableSingletons$NozokimiTopAppBarKt.lambda$-2002238692.<anonymous> (NozokimiTopAppBar.kt:60)");
            }
            i_2.e_2 spacing = i_2.a.o(g3.i_2.g(16));
            m_2.a_2 companion = m_2.a_5;
            p0_2 measurePolicy = c0.u_2.a(spacing, d_2.a.j(), composer, 6);
            int hashCode = Long.hashCode(w0.m_2.b(composer, 0));
            n0_2 compositionLocalMap = composer.u();
            m_2 modifier = m1.i_2.e(composer, companion);
            g_2.a_2 composeNode = g_2.T6;
            Function0 factory = composeNode.b();
            // When composer.m() is null, w0.m_2.d() is called before L() opens the row node.
            if (composer.m() == null) {
                w0.m_2.d();
            }
            composer.L();
            // composer.g() chooses between creating the node with E(factory) and continuing with
            // the existing one through v().
            if (composer.g()) {
                composer.E(factory);
            } else {
                composer.v();
            }
            w0.q_2 composerOfNode = v5_2.b(composer);
            // These calls copy the measure policy, composition locals, the w0.m_2.b hash and the
            // modifier onto the node, using composeNode's setters.
            v5_2.f(composerOfNode, measurePolicy, composeNode.f());
            v5_2.f(composerOfNode, compositionLocalMap, composeNode.h());
            v5_2.c(composerOfNode, hashCode, composeNode.c());
            v5_2.d(composerOfNode, composeNode.a());
            v5_2.f(composerOfNode, modifier, composeNode.g());
            c0.y_2 rowScope = c0.y_2.a;
            Object value = composer.F();
            w0.q_2.a_2 composerCompanion = w0.q_2.a;
            // F() returns the sentinel only on the first pass. The no-op callback is stored then
            // with w, so every later pass hands the same instance to the bar.
            if (value == composerCompanion.a()) {
                value = (Function0) () -> emptyUpAction();
                composer.w(value);
            }
            NozokimiTopAppBarKt.NozokimiTopAppBar(null, null, null, (Function0) value, composer, 3078, 6);
            c5_2 colors = e5_2.a.g(composer, e5_2.k);
            p1_2.a_2 companion2 = p1_2.b;
            // The colors are a copy of the e5_2 colors with three entries swapped for p1_2.b
            // values; they are computed before the second callback is read from its slot.
            c5_2 colorsOverridden = c5_2.c(colors, companion2.e(), 0L, companion2.d(), companion2.b(), 0L, 0L, 50, null);
            Object value2 = composer.F();
            if (value2 == composerCompanion.a()) {
                value2 = (Function0) () -> titledUpAction();
                composer.w(value2);
            }
            NozokimiTopAppBarKt.NozokimiTopAppBar("Title", colorsOverridden, null, (Function0) value2, composer, 3078, 4);
            // Ends the row node that was opened by L(); it must match that call.
            composer.y();
            if (b0_2.j()) {
                b0_2.m();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.Q();
        return Unit.INSTANCE;
    }

    private static final Unit emptyUpAction() {
        return Unit.INSTANCE;
    }

    private static final Unit titledUpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes the wrapped up-icon lambda; the title-bar lambda stays private.
     */
    public final Function2 getUpIconLambda() {
        return upIconLambda;
    }
}
