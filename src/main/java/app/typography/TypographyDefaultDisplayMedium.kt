package app.typography

import g3.x_2

import `in`.l_2

import t1.p1_2

import v2.s3_2

import y2.t_2

internal object TypographyDefaultDisplayMedium : l_2<p1_2, s3_2> {
    override operator fun invoke(arg: p1_2): s3_2 {
        return s3_2(
            color = arg,
            fontSize = x_2.h(45),
            fontWeight = t_2(400),
            lineHeight = x_2.h(52)
        )
    }
}
