/*
 * Renders the common__current_plan string inside one box node. The box's modifier chain is built
 * from R.color.white, a value of 1 paired with R.color.light__surface_dim, and a value of 16, and
 * the text takes the theme's LabelXSmall style in light__surface_dim. CurrentTag opens a group
 * keyed -741727461, creates or reuses the box node, writes its policy, locals, key hash and
 * modifier, emits the text and closes the node. It then registers a lambda that re-enters through
 * currentTagWithFlags.
 */
package app.premium.composable;

import c0.f2_2;
import c0.n_2;
import c0.t_2;
import c0.y2_2;

import com.drarero.nozokimi.R;

import g3.i_2;

import i0.g_2;

import j2.p0_2;

import m1.d_2;

import q2.f_2;

import t0.y4_2;

import t1.p1_2;

import app.typography.NozokimiThemeKt;
import app.typography.Typography;

import tm.i0_2;

import v2.s3_2;

import w0.b0_2;
import w0.j4_2;
import w0.n0_2;
import w0.n3_2;
import w0.q_2;
import w0.v5_2;

import x.j_2;

public abstract class CurrentTagKt {
    /**
     * Re-entry point for the registered lambda: it calls CurrentTag with the originally captured
     * changed value, with bit 0 forced on, so 0 becomes 1 and 6 becomes 7.
     */
    private static final i0_2 currentTagWithFlags(int changed, q_2 composer, int nextChanged) {
        CurrentTag(composer, n3_2.a(changed | 1));
        return i0_2.a;
    }

    public static final void CurrentTag(q_2 composer, final int changed) {
        q_2 groupComposer = composer.i(-741727461);
        // The first argument is true for any nonzero changed, and the second is its lowest bit,
        // which is 1 on every call arriving through currentTagWithFlags.
        if (groupComposer.r(changed != 0, changed & 1)) {
            if (b0_2.j()) {
                b0_2.n(-741727461, changed, -1, "com.example.nozokimi.ui.premium.composable.CurrentTag (CurrentTag.kt:21)");
            }
            Typography typography = (Typography) groupComposer.I(NozokimiThemeKt.getLocalTypography());
            m1.m_2 background = j_2.d(m1.m_2.a_5, q2.a_2.a(R.color.white, groupComposer, 6), null, 2, null);
            // f = 1 is used only as the first argument of the x.p_2.h call below.
            float f = (float) 1;
            m1.m_2 bordered = x.p_2.h(background, i_2.g(f), q2.a_2.a(R.color.light__surface_dim, groupComposer, 6), g_2.a(50));
            float height = i_2.g(16);
            m1.m_2.a_2 companion = m1.m_2.a_5;
            m1.m_2 sized = y2_2.g(bordered, height);
            p0_2 boxPolicy = n_2.i(d_2.a.d(), false);
            // Long.hashCode folds the 64-bit value into an int by XOR of its two halves before it
            // is written to the node.
            int keyHash = Long.hashCode(w0.m_2.b(groupComposer, 0));
            n0_2 localMap = groupComposer.u();
            m1.m_2 materialized = m1.i_2.e(groupComposer, sized);
            l2.g_2.a_2 nodeFactory = l2.g_2.T6;
            in.a_2 nodeConstructor = nodeFactory.b();
            if (!(groupComposer.m() != null)) {
                w0.m_2.d();
            }
            // The L() here is paired with the y() after the text, so the text is emitted between
            // them.
            groupComposer.L();
            if (groupComposer.g()) {
                groupComposer.E(nodeConstructor);
            } else {
                groupComposer.v();
            }

            q_2 updater = v5_2.b(groupComposer);
            v5_2.f(updater, boxPolicy, nodeFactory.f());
            v5_2.f(updater, localMap, nodeFactory.h());
            v5_2.c(updater, keyHash, nodeFactory.c());
            v5_2.d(updater, nodeFactory.a());
            v5_2.f(updater, materialized, nodeFactory.g());
            t_2 boxScope = t_2.a;
            y4_2.o(f_2.a(R.string.common__current_plan, groupComposer, 6), f2_2.o(companion, i_2.g(8), i_2.g(2)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, s3_2.c((s3_2) typography.getLabelXSmall().invoke(p1_2.j(q2.a_2.a(R.color.light__surface_dim, groupComposer, 6))), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, g3.x_2.h(12), null, null, null, 0, 0, null, 16646143, null), groupComposer, 48, 0, 131068);
            groupComposer.y();
            if (b0_2.j()) {
                b0_2.m();
            }
        } else {
            groupComposer.Q();
        }
        // The lambda captures the original changed rather than an updated value, and it is
        // registered only when n() returns a non-null scope.
        j4_2 scopeUpdateScope = groupComposer.n();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, nextChanged) -> currentTagWithFlags(changed, (q_2) nextComposer, (Integer) nextChanged));
        }
    }
}
