/*
 * Binds a banner ad model's status and a progress value to one FrameLayout. Setters and the status
 * LiveData callback OR bits into dirtyFlags and request a rebind. executeBindings() then takes and
 * clears the flags under the lock and updates only the parts whose mask matches. Bit 1L is the
 * status LiveData, 2L progress, 4L the model and 8L a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ads.AdStatus;
import ads.BannerAdViewModel;
import app.layout.MinHeightHelper;
import com.drarero.nozokimi.BR;

public class BannerBinding extends BannerFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds = null;

	private long dirtyFlags = -1L;

	public BannerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
	}

	/**
	 * A change reported for fieldId 0 marks 1L and returns true, which lets the base class request
	 * a rebind; any other fieldId is ignored and returns false.
	 */
	private boolean onLiveDataChanged(LiveData liveData, int field) {
		switch (field) {
			case 0 :
				synchronized (this) {
					dirtyFlags |= 1L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onLiveDataChanged((LiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * Marks 2L, which only the min-height mask 10L includes, so a new progress leaves the
	 * visibility untouched.
	 */
	@Override
	public void setProgress(Float newProgress) {
		this.progress = newProgress;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		requestRebind();
	}

	/**
	 * Marks 4L, which only the visibility mask 13L includes, so the status LiveData is re-read and
	 * re-registered but the min height is not reapplied.
	 */
	@Override
	public void setModel(BannerAdViewModel newModel) {
		this.model = newModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(7);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == BR.progress) {
			setProgress((Float) variable);
		} else if (variableId == BR.viewModel) {
			setModel((BannerAdViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		final Float progress = this.progress;
		final BannerAdViewModel model = this.model;
		// Example: after setModel() alone the flags are 4L, 4&13 is nonzero and 4&10 is zero, so
		// only visibility runs; after setProgress() alone they are 2L, so only the min height
		// runs.
		final long statusChanged = dirtyFlagsLocal & 13L;
		int loadStatusVisibility1Visible = View.VISIBLE;
		if (statusChanged != 0L) {
			AdStatus loadModelAdStatusValue = null;
			final LiveData loadModelAdStatus = (model != null) ? model.getAdStatus() : null;
			// keeps observing the current status LiveData
			updateLiveDataRegistration(0, loadModelAdStatus);
			if (loadModelAdStatus != null) {
				loadModelAdStatusValue = (AdStatus) loadModelAdStatus.getValue();
			}
			// A null model, a null LiveData value or getShowAd() returning false all give GONE.
			final boolean loadModelAdStatusIsVisible = (loadModelAdStatusValue != null) && loadModelAdStatusValue.getShowAd();
			if (statusChanged != 0L) {
				dirtyFlagsLocal |= loadModelAdStatusIsVisible ? 32L : 16L;
			}
			if (!loadModelAdStatusIsVisible) {
				loadStatusVisibility1Visible = View.GONE;
			}
		}

		if ((dirtyFlagsLocal & 13L) != 0L) {

			this.bannerLayout.setVisibility(loadStatusVisibility1Visible);
		}
		if ((dirtyFlagsLocal & 10L) != 0L) {

			MinHeightHelper.applyMinHeight(this.bannerLayout, progress);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing them; 8L lies in both masks, so the next pass
			// redoes both visibility and min height.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The count 1 here, where other bindings pass 0, covers field 0, the status LiveData
		// handled in onFieldChange().
		super(bindingComponent, root, 1
				, (FrameLayout) bindings[0]
		);
		this.bannerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
