/*
 * Shows a player screen for a single audio file path inside a host activity. newInstance stores
 * the path in the fragment arguments under "filePath". The viewModels() delegate passes those
 * arguments into the ViewModel's SavedStateHandle, where the ViewModel reads the same key. The
 * fragment registers the ViewModel as a lifecycle observer, so starting and stopping playback
 * follows the fragment's lifecycle. It also pads the toolbar and root for window insets, embeds a
 * banner ad, and finishes the activity when Home is tapped.
 */
package com.drarero.nozokimi.ui.line.voice

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import ads.BannerAdFragment
import com.drarero.nozokimi.R
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentVoiceMessagePlayerBinding
import app.util.setupMenuProvider

@AndroidEntryPoint
class VoiceMessageFragment : Hilt_VoiceMessagePlayerFragment(R.layout.fragment_voice_message_player), MenuProvider {
    private val viewModel: VoiceMessagePlayerViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binding
        val binding = FragmentVoiceMessagePlayerBinding.bind(view)
        // Data-binding expressions observe the ViewModel only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // ViewModel
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel

        // WindowInsets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyInsets(binding, v, insets) }

        // バナー広告
        childFragmentManager.commit {
            // replace removes any fragment already in the container, so recreating the view does
            // not stack a second banner.
            replace(binding.container.id, BannerAdFragment.newInstance(getString(R.string.banner_ad_id)))
        }

        // Toolbar
        val toolbar = binding.toolbar
        toolbar.setupMenuProvider(this@VoiceMessageFragment, this@VoiceMessageFragment)
    }

    /**
     * WindowInsets
     */
    private fun applyInsets(
        binding: FragmentVoiceMessagePlayerBinding,
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Left, right and bottom padding come from the navigation bars and the keyboard combined,
        // whichever is larger on each side.
        val navigationAndIme = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime())

        // ツールバーは左・上・右のインセット
        binding.toolbar.apply {
            updatePadding(
                left = navigationAndIme.left,
                top = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).top,
                right = navigationAndIme.right,
            )
        }

        // ルートは左・右・下のインセット
        binding.root.apply {
            updatePadding(
                left = navigationAndIme.left,
                right = navigationAndIme.right,
                bottom = navigationAndIme.bottom,
            )
        }

        // Returning CONSUMED stops child views from applying the same insets again as extra
        // padding.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        // Nothing to do
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            android.R.id.home -> {
                // This fragment is the activity's only content, so going up means leaving the
                // player.
                requireActivity().finish() // 戻る操作
                true
            }

            else -> false
        }

    companion object {
        fun newInstance(filePath: String): VoiceMessageFragment {
            return VoiceMessageFragment().apply {
                // The key must match the one the ViewModel reads, or its construction throws.
                arguments = bundleOf("filePath" to filePath)
            }
        }
    }
}
