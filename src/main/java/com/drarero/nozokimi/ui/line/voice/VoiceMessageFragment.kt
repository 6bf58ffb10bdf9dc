package com.drarero.nozokimi.ui.line.voice

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import ads.BannerAdFragment
import com.drarero.nozokimi.R
import d4.a0_2
import d4.b1_2
import d4.e2_2
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentVoiceMessagePlayerBinding
import app.util.setupMenuProvider

@AndroidEntryPoint
class VoiceMessageFragment : Hilt_VoiceMessageFragment(R.layout.fragment_voice_message_player), a0_2 {
    private val viewModel: VoiceMessagePlayerViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binding
        val binding = FragmentVoiceMessagePlayerBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        // ViewModel
        lifecycle.addObserver(viewModel)
        // Registered on the fragment lifecycle, not the view's, so playback follows this
        // fragment's start and stop.
        binding.viewModel = viewModel

        // WindowInsets
        b1_2.u0(binding.root) { v, insets -> applyInsets(binding, v, insets) }

        // バナー広告
        childFragmentManager.commit {
            // replace removes any fragment already in the container, so a restored ad is not
            // stacked on recreation.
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
        insets: e2_2,
    ): e2_2 {
        // Fields a, b, c and d are applied as left, top, right and bottom below.
        val navigationAndIme = insets.f(e2_2.n_2.i() or e2_2.n_2.c())

        // ツールバーは左・上・右のインセット
        binding.toolbar.apply {
            // Top goes only to the toolbar and bottom only to the root, so no edge is padded
            // twice.
            updatePadding(
                left = navigationAndIme.a,
                top = navigationAndIme.b,
                right = navigationAndIme.c,
            )
        }

        // ルートは左・右・下のインセット
        binding.root.apply {
            updatePadding(
                left = navigationAndIme.a,
                right = navigationAndIme.c,
                bottom = navigationAndIme.d,
            )
        }

        return e2_2.b
    }

    override fun f(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        // Nothing to do
    }

    /**
     * Only home is handled; returning false leaves other items to other handlers.
     */
    override fun e(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            android.R.id.home -> {
                requireActivity().finish() // 戻る操作
                true
            }

            else -> false
        }

    companion object {
        fun newInstance(filePath: String): VoiceMessageFragment {
            return VoiceMessageFragment().apply {
                // The ViewModel reads this same key from its SavedStateHandle and throws if it is
                // missing.
                arguments = z3.d_2.b("filePath" to filePath)
            }
        }
    }
}
