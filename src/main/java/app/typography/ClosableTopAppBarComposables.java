/*
 * Holds two composable lambdas, each wrapped once at class load by e1.q_2.c with a fixed key. The
 * close-icon lambda draws an icon described as "Close". The title-bar lambda lays out a row spaced
 * by 16 that holds two ClosableTopAppBar calls: one with no title, and one titled "Title" with
 * altered colors. In both bodies, a false result from composer.r leads only to composer.Q() and
 * nothing is emitted. Click callbacks are stored in composer slots, so recomposition reuses the
 * same lambda objects. Only the close-icon lambda has a getter.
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
import q0.b_2;
import t0.c5_2;
import t0.e5_2;
import t0.w1_2;
import t1.p1_2;
import w0.b0_2;
import w0.n0_2;
import w0.v5_2;

public final class ClosableTopAppBarComposables {
    public static final ClosableTopAppBarComposables INSTANCE = new ClosableTopAppBarComposables();
    private static Function2 closeIconLambda = e1.q_2.c(-1287228071, false, (Function2) (composer, changed) -> closeIconLambdaBody((w0.q_2) composer, (Integer) changed));
    private static Function2 titleBarLambda = e1.q_2.c(1942599251, false, (Function2) (composer, changed) -> titleBarLambdaBody((w0.q_2) composer, (Integer) changed));

    public static Unit titleBarLambdaBody(w0.q_2 composer, int changed) {
        return buildTitleBar(composer, changed);
    }

    public static Unit closeIconLambdaBody(w0.q_2 composer, int changed) {
        return buildCloseIcon(composer, changed);
    }

    private static final Unit buildTitleBar(w0.q_2 composer, int changed) {
        // The first argument to composer.r is false only when the two low bits of changed equal 2;
        // for example, changed = 2 gives false, while changed = 0 or 3 gives true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // The b0_2.n call here and the b0_2.m call at the end are both gated by b0_2.j(), so
            // they stay paired.
            if (b0_2.j()) {
                b0_2.n(1942599251, changed, -1, "com.example.nozokimi.ui.compose.ComposableSingletons$ClosableTopAppBarKt.lambda$1942599251.<anonymous> (ClosableTopAppBar.kt:77)");
            }
            i_2.e_2 spacing = i_2.a.o(g3.i_2.g(16));
            m_2.a_2 companion = m_2.a_5;
            p0_2 measurePolicy = c0.u_2.a(spacing, d_2.a.j(), composer, 6);
            int hashCode = Long.hashCode(w0.m_2.b(composer, 0));
            n0_2 compositionLocalMap = composer.u();
            m_2 modifier = m1.i_2.e(composer, companion);
            g_2.a_2 composeNode = g_2.T6;
            Function0 factory = composeNode.b();
            // When composer.m() is null, w0.m_2.d() runs before the node is opened with L().
            if (composer.m() == null) {
                w0.m_2.d();
            }
            composer.L();
            // composer.g() decides whether E(factory) builds a new node or v() continues with the
            // existing one.
            if (composer.g()) {
                composer.E(factory);
            } else {
                composer.v();
            }
            w0.q_2 composerOfNode = v5_2.b(composer);
            // These calls push the measure policy, composition locals, the hash from w0.m_2.b, and
            // the modifier onto the node through the setters that composeNode supplies.
            v5_2.f(composerOfNode, measurePolicy, composeNode.f());
            v5_2.f(composerOfNode, compositionLocalMap, composeNode.h());
            v5_2.c(composerOfNode, hashCode, composeNode.c());
            v5_2.d(composerOfNode, composeNode.a());
            v5_2.f(composerOfNode, modifier, composeNode.g());
            c0.y_2 rowScope = c0.y_2.a;
            Object value = composer.F();
            w0.q_2.a_2 composerCompanion = w0.q_2.a;
            // The slot holds the sentinel composerCompanion.a() only on the first pass. The lambda
            // is created and stored with w then, and later passes get the stored instance back
            // from F().
            if (value == composerCompanion.a()) {
                value = (Function0) () -> emptyCloseAction();
                composer.w(value);
            }
            ClosableTopAppBarKt.ClosableTopAppBar(null, (Function0) value, null, null, composer, 54, 12);
            Object value2 = composer.F();
            if (value2 == composerCompanion.a()) {
                value2 = (Function0) () -> titledCloseAction();
                composer.w(value2);
            }
            Function0 closeAction = (Function0) value2;
            c5_2 colors = e5_2.a.g(composer, e5_2.k);
            p1_2.a_2 companion2 = p1_2.b;
            // The titled bar gets a copy of the e5_2 colors in which three entries are replaced
            // with p1_2.b values.
            ClosableTopAppBarKt.ClosableTopAppBar("Title", closeAction, c5_2.c(colors, companion2.e(), 0L, companion2.d(), companion2.b(), 0L, 0L, 50, null), null, composer, 54, 8);
            // Closes the node that was opened by L() above; without this the slots would stay
            // unbalanced.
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

    private static final Unit emptyCloseAction() {
        return Unit.INSTANCE;
    }

    private static final Unit titledCloseAction() {
        return Unit.INSTANCE;
    }

    private static final Unit buildCloseIcon(w0.q_2 composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (b0_2.j()) {
                b0_2.n(-1287228071, changed, -1, "com.example.nozokimi.ui.compose.ComposableSingletons$ClosableTopAppBarKt.lambda$-1287228071.<anonymous> (ClosableTopAppBar.kt:62)");
            }
            // Draws the q0.b_2 icon built from n0.a_2, with "Close" as its content description.
            w1_2.e(b_2.a(n0.a_2.a.a()), "Close", null, 0L, composer, 48, 12);
            if (b0_2.j()) {
                b0_2.m();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.Q();
        return Unit.INSTANCE;
    }

    /**
     * Returns the wrapped close-icon lambda; the title-bar lambda has no getter.
     */
    public final Function2 getCloseIconLambda() {
        return closeIconLambda;
    }
}
