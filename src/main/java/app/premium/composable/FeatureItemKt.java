/*
 * Renders one row holding an icon from iconResId with the value 40 applied, followed by a column.
 * The column shows the titleResId string in TitleSmall black_100 and the descriptionResId string
 * in BodyNormalSmall black_54. FeatureItem first folds per-argument change bits into dirty, then
 * either builds the row and nested column nodes or calls Q(). Both paths end by registering a
 * lambda that re-enters through featureItemWithFlags with the same three ids.
 */
package app.premium.composable;

import c0.f2_2;
import c0.v2_2;
import c0.y2_2;
import c0.y_2;

import com.drarero.nozokimi.R;

import g3.i_2;

import j2.p0_2;

import l2.g_2;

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

import x.m1_2;

import x1.c_2;

public abstract class FeatureItemKt {
    /**
     * Called from the registered lambda with the captured ids and the original changed value,
     * which is passed on with bit 0 forced on.
     */
    private static final i0_2 featureItemWithFlags(int iconResId, int titleResId, int descriptionResId, int changed, q_2 composer, int nextChanged) {
        FeatureItem(iconResId, titleResId, descriptionResId, composer, n3_2.a(changed | 1));
        return i0_2.a;
    }

    public static final void FeatureItem(final int iconResId, final int titleResId, final int descriptionResId, q_2 composer, final int changed) {
        // dirty starts as changed and gains a code per argument: bits 1-2 for iconResId, bits 4-5
        // for titleResId and bits 7-8 for descriptionResId.
        int dirty = changed;
        q_2 groupComposer = composer.i(-1083657318);
        // A slot is filled only when the caller left it zero in changed, and the result of e()
        // picks the high or low code, so a true result for titleResId adds 32.
        if ((changed & 6) == 0) {
            dirty = (groupComposer.e(iconResId) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.e(titleResId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.e(descriptionResId) ? 256 : 128;
        }
        // 147 keeps bit 0 plus the low code bit of each slot (1|2|16|128), and 146 is that mask
        // without bit 0. The first argument is therefore false only when bit 0 is clear and the
        // slots hold 2, 16 and 128. For example, dirty 146 gives false, while dirty 148 (icon slot
        // 4) masks to 144 and gives true.
        if (groupComposer.r((dirty & 147) != 146, dirty & 1)) {
            if (b0_2.j()) {
                b0_2.n(-1083657318, dirty, -1, "com.example.nozokimi.ui.premium.composable.FeatureItem (FeatureItem.kt:28)");
            }
            Typography typography = (Typography) groupComposer.I(NozokimiThemeKt.getLocalTypography());
            m1.m_2 fillWidth = y2_2.f(m1.m_2.a_5, 0.0F, 1, null);
            float horizontalPadding = i_2.g(16);
            // f = 12 is shared by the second argument of padded and by arrangement.o, so one edit
            // changes both.
            float f = (float) 12;
            m1.m_2.a_2 companion = m1.m_2.a_5;
            m1.m_2 padded = f2_2.o(fillWidth, horizontalPadding, i_2.g(f));
            d_2.a_2 alignment = d_2.a;
            c0.i_2 arrangement = c0.i_2.a;
            p0_2 rowPolicy = c0.r2_2.b(arrangement.o(i_2.g(f)), alignment.h(), groupComposer, 54);
            int keyHash = Long.hashCode(w0.m_2.b(groupComposer, 0));
            n0_2 localMap = groupComposer.u();
            m1.m_2 materialized = m1.i_2.e(groupComposer, padded);
            g_2.a_2 nodeFactory = g_2.T6;
            in.a_2 nodeConstructor = nodeFactory.b();
            if (!(groupComposer.m() != null)) {
                w0.m_2.d();
            }
            groupComposer.L();
            if (groupComposer.g()) {
                groupComposer.E(nodeConstructor);
            } else {
                groupComposer.v();
            }

            q_2 updater = v5_2.b(groupComposer);
            v5_2.f(updater, rowPolicy, nodeFactory.f());
            v5_2.f(updater, localMap, nodeFactory.h());
            v5_2.c(updater, keyHash, nodeFactory.c());
            v5_2.d(updater, nodeFactory.a());
            v5_2.f(updater, materialized, nodeFactory.g());
            v2_2 rowScope = v2_2.a;
            // dirty & 14 passes bits 1-3, the icon slot where it already sits in dirty.
            m1_2.c(q2.d_2.c(iconResId, groupComposer, dirty & 14), null, y2_2.l(companion, i_2.g(40)), null, null, 0.0F, null, groupComposer, c_2.g | 432, 120);
            m1.m_2 columnModifier = y2_2.f(companion, 0.0F, 1, null);
            p0_2 columnPolicy = c0.u_2.a(arrangement.h(), alignment.j(), groupComposer, 0);
            int columnKeyHash = Long.hashCode(w0.m_2.b(groupComposer, 0));
            n0_2 columnLocalMap = groupComposer.u();
            m1.m_2 columnMaterialized = m1.i_2.e(groupComposer, columnModifier);
            // The column reuses the row's nodeFactory and repeats the row's L(), g() branch and
            // five updater writes in the same order.
            in.a_2 columnConstructor = nodeFactory.b();
            if (!(groupComposer.m() != null)) {
                w0.m_2.d();
            }
            groupComposer.L();
            if (groupComposer.g()) {
                groupComposer.E(columnConstructor);
            } else {
                groupComposer.v();
            }

            q_2 columnUpdater = v5_2.b(groupComposer);
            v5_2.f(columnUpdater, columnPolicy, nodeFactory.f());
            v5_2.f(columnUpdater, columnLocalMap, nodeFactory.h());
            v5_2.c(columnUpdater, columnKeyHash, nodeFactory.c());
            v5_2.d(columnUpdater, nodeFactory.a());
            v5_2.f(columnUpdater, columnMaterialized, nodeFactory.g());
            y_2 columnScope = y_2.a;
            // Shifting by 3 and by 6 moves the title and description slots into bits 1-3 before
            // masking with 14, so a title code of 32 becomes (32 >> 3) & 14 = 4.
            y4_2.o(f_2.a(titleResId, groupComposer, (dirty >> 3) & 14), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (s3_2) typography.getTitleSmall().invoke(p1_2.j(q2.a_2.a(R.color.black_100, groupComposer, 6))), groupComposer, 0, 0, 131070);
            y4_2.o(f_2.a(descriptionResId, groupComposer, (dirty >> 6) & 14), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, s3_2.c((s3_2) typography.getBodyNormalSmall().invoke(p1_2.j(q2.a_2.a(R.color.black_54, groupComposer, 6))), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, f3.e_2.i(f3.e_2.b.b(), 0, 0, f3.e_2.d_2.a.b(), 3, null), 0, null, 14680063, null), groupComposer, 0, 0, 131070);
            // The two y() calls pair with the column's L() and then the row's L(), in reverse
            // order of opening.
            groupComposer.y();
            groupComposer.y();
            if (b0_2.j()) {
                b0_2.m();
            }
        } else {
            groupComposer.Q();
        }
        j4_2 scopeUpdateScope = groupComposer.n();
        if (scopeUpdateScope != null) {
            // Registered after both the building path and the Q() path, whenever n() returns
            // non-null.
            scopeUpdateScope.a((nextComposer, nextChanged) -> featureItemWithFlags(iconResId, titleResId, descriptionResId, changed, (q_2) nextComposer, (Integer) nextChanged));
        }
    }
}
