package app.typography

import `in`.l_2

import t1.p1_2

import v2.s3_2

/**
 * Each field builds a style from a caller-given color, so one role can be drawn in any color.
 * Every field defaults to its shared internal object, so copy() can replace single roles while the
 * rest keep the defaults.
 */
data class NozokimiTypography(
    val displayLarge: l_2<p1_2, s3_2> = TypographyDefaultDisplayLarge,
    val displayMedium: l_2<p1_2, s3_2> = TypographyDefaultDisplayMedium,
    val displaySmall: l_2<p1_2, s3_2> = TypographyDefaultDisplaySmall,
    val headlineLarge: l_2<p1_2, s3_2> = TypographyDefaultHeadlineLarge,
    val headLineMedium: l_2<p1_2, s3_2> = TypographyDefaultHeadLineMedium,
    val headLineSmall: l_2<p1_2, s3_2> = TypographyDefaultHeadLineSmall,
    val titleLarge: l_2<p1_2, s3_2> = TypographyDefaultTitleLarge,
    val titleMedium: l_2<p1_2, s3_2> = TypographyDefaultTitleMedium,
    val titleSmall: l_2<p1_2, s3_2> = TypographyDefaultTitleSmall,
    val labelLarge: l_2<p1_2, s3_2> = TypographyDefaultLabelLarge,
    val labelMedium: l_2<p1_2, s3_2> = TypographyDefaultLabelMedium,
    val labelSmall: l_2<p1_2, s3_2> = TypographyDefaultLabelSmall,
    val labelXSmall: l_2<p1_2, s3_2> = TypographyDefaultLabelXSmall,
    val bodyBoldXLarge: l_2<p1_2, s3_2> = TypographyDefaultBodyBoldXLarge,
    val bodyBoldLarge: l_2<p1_2, s3_2> = TypographyDefaultBodyBoldLarge,
    val bodyBoldMedium: l_2<p1_2, s3_2> = TypographyDefaultBodyBoldMedium,
    val bodyBoldSmall: l_2<p1_2, s3_2> = TypographyDefaultBodyBoldSmall,
    val bodyNormalLarge: l_2<p1_2, s3_2> = TypographyDefaultBodyNormalLarge,
    val bodyNormalMedium: l_2<p1_2, s3_2> = TypographyDefaultBodyNormalMedium,
    val bodyNormalSmall: l_2<p1_2, s3_2> = TypographyDefaultBodyNormalSmall
)
