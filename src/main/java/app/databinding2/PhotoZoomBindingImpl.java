/*
 * Drives the visibility of the zoomable thumbnail and the progress bar from the view model's
 * adReadyLiveData. setViewModel sets bit 0x2, a LiveData change sets bit 0x1 and invalidateAll
 * sets bit 0x4, and each marks the binding dirty. executeBindings then moves the observer to the
 * current LiveData, unboxes its value and sets both visibilities. Bits 0x8 to 0x40 only record
 * which side of each choice was taken.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class PhotoZoomBindingImpl extends PhotoZoomBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the container, found by this id; slots 1 and 2, the image and the progress
        // bar, are found by binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.frame_container_banner, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhotoZoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the adReady LiveData; onFieldChange routes that index
        // to onChangeViewModelAdReadyLiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.jsibbold.zoomage.ZoomageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.imageThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners; requestRebind then schedules executeBindings, which picks
        // up the new model's LiveData.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdReadyLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdReadyLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdReadyLiveData, int fieldId) {
        // LiveData updates arrive with field id 0; returning true tells the base class the binding
        // is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during this pass set fresh bits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel viewModel = mViewModel;
        int viewModelAdReadyViewVISIBLEViewGONE = 0;
        int viewModelAdReadyViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdReadyLiveData = null;
        java.lang.Boolean viewModelAdReady = null;
        boolean viewModelAdReady_n = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.adReadyLiveData
                    viewModelAdReadyLiveData = viewModel.getAdReadyLiveData();
                }
            // Re-pointing slot 0 on every pass keeps the observer on the current LiveData, and
            // null drops it. Updates reach onFieldChange only once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, viewModelAdReadyLiveData);


                // A null view model, LiveData or value leaves adReady null, which safeUnbox turns
                // into false.
                if (viewModelAdReadyLiveData != null) {
                    // read viewModel.adReadyLiveData.getValue()
                    viewModelAdReady = viewModelAdReadyLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.adReady)
                viewModelAdReady_n = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdReady);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAdReady_n) {
                        // 0x50 is 0x10 plus 0x40, the true side of both choices; 0x28 is 0x8 plus
                        // 0x20, the false side.
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read ((androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.adReady)) ? (View.INVISIBLE) : (View.VISIBLE))
                viewModelAdReadyViewINVISIBLEViewVISIBLE = ((viewModelAdReady_n) ? (View.INVISIBLE) : (View.VISIBLE));
                // read ((androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.adReady)) ? (View.VISIBLE) : (View.GONE))
                viewModelAdReadyViewVISIBLEViewGONE = ((viewModelAdReady_n) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: adReady true hides the thumbnail with INVISIBLE and shows the progress bar;
        // false or null shows the thumbnail and sets the bar GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imageThumbnail.setVisibility(viewModelAdReadyViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(viewModelAdReadyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
