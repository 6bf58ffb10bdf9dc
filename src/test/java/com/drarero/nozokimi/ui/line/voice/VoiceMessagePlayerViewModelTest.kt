package com.drarero.nozokimi.ui.line.voice

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceMessagePlayerViewModelTest {
    @Test fun playerHoldsTheGivenFile() {
        val vm = VoiceMessagePlayerViewModel(RuntimeEnvironment.getApplication(),
            SavedStateHandle(mapOf("filePath" to "/sdcard/line/43.m4a")))
        assertEquals("/sdcard/line/43.m4a", vm.player.currentMediaItem?.localConfiguration?.uri.toString())
        vm.player.release()
    }
}
