/*
 * Closed set of messaging apps, with each object holding the Android package name that identifies
 * it.
 */
package app.notification

sealed class MessagingApp(val packageName: String) {

    data object Instagram : MessagingApp("com.instagram.android")
    data object Line : MessagingApp("jp.naver.line.android")
    data object Messenger : MessagingApp("com.facebook.orca")
    data object Twitter : MessagingApp("com.twitter.android")
}
