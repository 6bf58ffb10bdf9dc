/*
 * Holds a string resource id with format arguments, so text can be chosen without a Context and
 * turned into a String later through resolve.
 */
package app.ui

import android.content.Context
import androidx.annotation.StringRes

/**
 * UI表示文字列を表現する型。
 */
sealed interface UiText {

    /**
     * Context を用いて [UiText] を解決する。
     * 引数に [UiText] が含まれる場合は先に解決してから埋め込む。
     */
    fun resolve(context: Context): String = when (this) {
        is Resource -> if (args.isEmpty()) {
            context.getString(resId)
        } else {
            // Resource arguments are resolved first, recursively, and any other argument reaches
            // getString unchanged.
            context.getString(
                resId,
                *args.map { if (it is Resource) it.resolve(context) else it }.toTypedArray()
            )
        }
    }

    class Resource(@StringRes val resId: Int, vararg val args: Any) : UiText
}
