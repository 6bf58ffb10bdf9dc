/*
 * Shows one anchored adaptive banner sized to the screen width. Once the view exists, the status
 * from BannerAdViewModel chooses the path: a showing status builds a fresh AdView and loads a
 * request carrying LINE mediation extras, and any other status removes this fragment.
 * Activity-wide drawer events pause or resume the banner, and onDestroyView destroys the one
 * AdView this fragment owns.
 */
package ads

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding2.BannerFragmentBinding
import app.util.hide
import app.util.show
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.MainViewModel
import ads.listener.BannerAdListener
import java.lang.ref.WeakReference
import javax.inject.Inject

class BannerAdFragment : BaseFragment(R.layout.fragment_banner) {

    companion object {
        /**
         * The unit id travels in the arguments bundle so onViewCreated can read it back; without
         * it no observer is set up and nothing loads.
         */
        fun newInstance(adUnitId: String) = BannerAdFragment().apply {
            arguments = bundleOf(
                "ad_unit_id" to adUnitId
            )
        }
    }

    private val bannerViewModel: BannerAdViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private var adView: AdView? = null

    @Inject
    lateinit var nozokimiAdListener: BannerAdListener

    private val displayMetrics: DisplayMetrics by lazy { fetchDisplayMetrics() }

    private val adSize: AdSize by lazy { computeAdSize() }

    private fun computeAdSize(): AdSize {
        // Pixels to dp, truncated: 1080 px at density 2.625 gives 411 dp, the width the adaptive
        // size is asked for, computed once per fragment.
        val widthInDpi = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), widthInDpi)
    }

    private fun fetchDisplayMetrics(): DisplayMetrics {
        val display = requireActivity().windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics
    }

    private fun loadAd(binding: BannerFragmentBinding, adUnitId: String) {
        binding.progress = adSize.height.toFloat()
        val weakReference = WeakReference(requireActivity().applicationContext)
        weakReference.get()?.let { context ->
            adView?.destroy()
            adView = AdView(context).apply {
                setAdSize(this@BannerAdFragment.adSize)
                setAdUnitId(adUnitId)
                adListener = nozokimiAdListener
            }

            // Clearing first keeps only the current banner in the layout; if bannerLayout is null
            // the ad still loads but is never attached.
            binding.bannerLayout?.let {
                it.removeAllViews()
                it.addView(adView)
            }

            // The extras bundle is keyed by the LINE adapter class, so only that mediation adapter
            // receives it.
            val extras = LineExtras(false)
            val adRequestBuilder = AdRequest.Builder()
            adRequestBuilder.addNetworkExtrasBundle(LineMediationAdapter::class.java, extras.build())
            val adRequest = adRequestBuilder.build()
            adView?.loadAd(adRequest)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BannerFragmentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            lifecycle.addObserver(bannerViewModel)
            model = bannerViewModel
        }
        arguments?.getString("ad_unit_id")?.let { adUnitId ->
            bannerViewModel.adStatus.observe(viewLifecycleOwner) { adStatus ->
                if (adStatus.showAd) {
                    loadAd(binding, adUnitId)
                } else {
                    parentFragmentManager.beginTransaction().remove(this).commit()
                }
            }
            // With the drawer open the banner is paused and, when the second flag is also set,
            // hidden; otherwise it resumes and, with the second flag, is shown again.
            mainViewModel.drawerEvents.observe(viewLifecycleOwner) { (isOpen, isClosed) ->
                if (isOpen) {
                    adView?.pause()
                    if (isClosed) {
                        adView?.hide()
                    }
                } else {
                    adView?.resume()
                    if (isClosed) {
                        adView?.show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detach, destroy and clear the field so later drawer events find no banner to touch.
        adView?.parent?.let { (it as? ViewGroup)?.removeAllViews() }
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }
}
