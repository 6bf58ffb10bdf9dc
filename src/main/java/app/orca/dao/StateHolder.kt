package app.orca.dao

import kotlinx.coroutines.flow.Flow
import tagmodel.TagInfo

/**
 * State is exposed only through observeState, and this interface offers no setter.
 */
interface StateHolder {
    fun observeState(): Flow<List<TagInfo>>
}
