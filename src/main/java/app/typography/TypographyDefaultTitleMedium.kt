package app.typography

import g3.x_2

import `in`.l_2

import t1.p1_2

import v2.s3_2

import y2.t_2

import f3.e_2

internal object TypographyDefaultTitleMedium : l_2<p1_2, s3_2> {
    override operator fun invoke(arg: p1_2): s3_2 {
        // Keeps the 24 line of TitleLarge at size 16, so 8 of leading.
        return s3_2(
            color = arg,
            fontSize = x_2.h(16),
            fontWeight = t_2(700),
            lineHeight = x_2.h(24),
            lineBreak = e_2.b.a()
        )
    }
}
