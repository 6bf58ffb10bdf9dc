/*
 * Base binding for the banner layout. It holds the FrameLayout and the progress and model values
 * that subclasses write in their setters, and offers static bind() entry points that map an
 * inflated view of the banner layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.BannerAdViewModel;
import com.drarero.nozokimi.R;

public abstract class BannerFragmentBinding extends ViewDataBinding {

	public final FrameLayout bannerLayout;
	/**
	 * Written only by subclass setters; the getters return the last value set, including null.
	 */
	protected Float progress;
	protected BannerAdViewModel model;

	protected BannerFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bannerLayout) {
		super(bindingComponent, root, localFieldCount);
		this.bannerLayout = bannerLayout;
	}

	public static BannerFragmentBinding bind(View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static BannerFragmentBinding bind(View root, Object bindingComponent) {
		return (BannerFragmentBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_banner);
	}

	public abstract void setProgress(Float progress);

	public Float getProgress() {
		return progress;
	}

	public abstract void setModel(BannerAdViewModel model);

	public BannerAdViewModel getModel() {
		return model;
	}

}
