/*
 * Shows the image named by its "filePath" argument and puts a banner ad in the layout container.
 * It binds the view model to the data-bound layout, then observes the path from the view model to
 * load the image. It pads the root for system bars and the keyboard. A back press shows the
 * interstitial ad if the view model has loaded one, then finishes the activity.
 */
package com.drarero.nozokimi.ui.line.photo

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ads.BannerAdFragment
import app.databinding.fragmentDataBinding
import coil.load
import com.drarero.nozokimi.R
import app.databinding2.PhotoZoomBinding as FragmentZoomedThumbnailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ZoomedThumbnailFragment : Hilt_ZoomedThumbnailFragment(R.layout.fragment_zoomed_thumbnail) {

    private val binding by fragmentDataBinding<FragmentZoomedThumbnailBinding>()
    private val viewModelDelegate by viewModels<ZoomedThumbnailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModelDelegate

        // Without this listener, content laid out edge to edge would sit under the navigation bar
        // and the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }

        // Using replace rather than add keeps one banner in the container even when onViewCreated
        // runs again for a new view.
        childFragmentManager.beginTransaction()
            .replace(
                binding.container.id,
                BannerAdFragment.newInstance(getString(R.string.banner_ad_id)),
            )
            .commit()

        viewModelDelegate.filePathLiveData.observe(viewLifecycleOwner) { filePath ->
            loadThumbnail(filePath)
        }

        // Tied to the view lifecycle, so it is removed with the view. The ad show call does not
        // wait, and finish follows right away. With no loaded ad the value is null and the press
        // only finishes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModelDelegate.interstitialAdLiveData.value?.show(requireActivity())
            requireActivity().finish()
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Combined types give the larger inset on each side, so the bottom padding becomes the
        // keyboard height when the keyboard is taller than the navigation bar.
        val systemBarsInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(),
        )
        // The top is left unpadded, so the content still runs under the status bar.
        binding.root.updatePadding(
            left = systemBarsInsets.left,
            right = systemBarsInsets.right,
            bottom = systemBarsInsets.bottom,
        )
        // Returning CONSUMED stops child views from also receiving these insets and padding twice.
        return WindowInsetsCompat.CONSUMED
    }

    private fun loadThumbnail(filePath: String) {
        // Content URIs are passed as the string itself; anything else is treated as a file path.
        if (filePath.startsWith("content://")) {
            binding.imageThumbnail.load(filePath)
        } else {
            binding.imageThumbnail.load(File(filePath))
        }
    }

    companion object {

        /**
         * The "filePath" key must match the key that ZoomedThumbnailViewModel reads from
         * SavedStateHandle, which Hilt fills from these arguments.
         */
        fun newInstance(filePath: String): ZoomedThumbnailFragment {
            return ZoomedThumbnailFragment().apply {
                arguments = bundleOf(
                    "filePath" to filePath,
                )
            }
        }
    }
}
