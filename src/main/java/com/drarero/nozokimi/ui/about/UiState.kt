/*
 * Immutable About screen state, replaced by copies in AboutViewModel, starting with the trademark
 * dialog hidden.
 */
package com.drarero.nozokimi.ui.about

/**
 * Aboutの画面状態を保持する
 *
 * @param shouldShowTrademark 商標一覧を表示するかどうか
 */
data class UiState(
    val shouldShowTrademark: Boolean,
) {

    companion object {
        /**
         * 初期状態を取得する
         */
        fun initial(): UiState = UiState(shouldShowTrademark = false)
    }
}
