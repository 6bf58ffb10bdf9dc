/*
 * False when the value is false or null.
 */
package app.util

import androidx.lifecycle.LiveData

fun LiveData<Boolean>.isTrue(): Boolean = (value == true)
