/*
 * Drives a talk screen from three Boolean LiveData values of an OrcaTalkViewModel. The loading
 * state toggles a progress bar, the empty state swaps an empty placeholder with the list, and the
 * visible state shows or hides the close button. setViewModel stores the model and marks bit 8;
 * executeBindings then fetches each LiveData whose mask is dirty, registers it under a local field
 * id and reads its value. Later LiveData changes come back through onFieldChange, which marks only
 * that value's bit, so the next pass touches only the views that depend on it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orca.talk.OrcaTalkViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class TalkFragmentBinding3 extends PlaceBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four views are found by id, at slots 4 to 7; slots 0 to 3 are tagged views cast in the
        // constructor.
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.coordinator_place_snackbar, 5);
        sViewsWithIds.put(R.id.card_close_banner, 6);
        sViewsWithIds.put(R.id.frame_container_banner, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ProgressBar mProgressBar;
    // control flags for bindings
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int __) {
        // Local field ids match the updateLiveDataRegistration calls: 0 is loading state, 1 is
        // empty state and 2 is visible state. Renumbering one side without the other marks the
        // wrong views dirty.
        switch (localFieldId) {
            case 0:
                // Example: the loading-state LiveData emits, case 0 runs and bit 1 is set;
                // returning true lets ViewDataBinding schedule a rebind.
                return onChangeModelBannerVisible((androidx.lifecycle.LiveData<Boolean>) obj, __);
            case 1:
                return onChangeModelListVisible((androidx.lifecycle.LiveData<Boolean>) obj, __);
            case 2:
                return onChangeModelEmptyVisible((androidx.lifecycle.LiveData<Boolean>) obj, __);
            default:
                return false;
        }
    }
    private boolean onChangeModelEmptyVisible(androidx.lifecycle.LiveData<Boolean> modelEmptyVisible, int fieldId) {
        // Only fieldId 0 marks anything; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 4 falls only in mask 28, so only the close button is refreshed.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelListVisible(androidx.lifecycle.LiveData<Boolean> modelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 falls only in mask 26, so the empty view and the list are refreshed and
                // nothing else.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBannerVisible(androidx.lifecycle.LiveData<Boolean> modelBannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 falls only in mask 25, so only the progress bar is refreshed.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrcaTalkViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized(this) {
            // Bit 8 is in all three masks, so a new model re-fetches and re-registers every
            // LiveData; property id 7 is notified before the rebind is queued.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bits: 1 loading, 2 empty, 4 visible, 8 model set, 16 invalidate. Each view mask is its
     * own LiveData bit plus 8 and 16: 25 = 1|8|16, 26 = 2|8|16, 28 = 4|8|16. Mask 31 covers any of
     * them. Bits 32 and above only record the branch taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((OrcaTalkViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        androidx.lifecycle.LiveData<Boolean> modelBannerVisibleGetValue = null;
        androidx.lifecycle.LiveData<Boolean> modelListVisibleGetValue = null;
        androidx.lifecycle.LiveData<Boolean> modelEmptyVisibleGetValue = null;
        long dirtyFlags;
        // Reading and zeroing under the lock means a bit set during this pass survives for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrcaTalkViewModel orcaTalkViewModel = this.mViewModel;
        int viewModelLoadingStateBooleanVISIBLE = 0;
        int viewModelEmptyStateBooleanVISIBLE = 0;
        int viewModelEmptyStateBooleanGONE = 0;
        int viewModelVisibleStateBooleanVISIBLE = 0;
        // Example: after invalidateAll the flags are 16, which hits masks 25, 26 and 28, so all
        // three LiveData are read; with only bit 2 set, the loading and visible blocks are
        // skipped.
        if (!((dirtyFlags & 31) == 0)) {
            long modelBannerVisible = dirtyFlags & 25;
            if (!(modelBannerVisible == 0)) {
                if (orcaTalkViewModel != null) {
                    modelBannerVisibleGetValue = orcaTalkViewModel.getLoadingState();
                }
                // Registering under id 0 replaces any earlier LiveData at that id, so switching
                // models stops listening to the old one; passing null clears the slot.
                updateLiveDataRegistration(0, modelBannerVisibleGetValue);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // so the progress bar is GONE in each of those cases.
                boolean viewModelLoadingStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelBannerVisibleGetValue != null ? modelBannerVisibleGetValue.getValue() : null);
                if (!(modelBannerVisible == 0)) {
                    dirtyFlags |= (long) (viewModelLoadingStateBoolean ? 4096 : 2048);
                }
                viewModelLoadingStateBooleanVISIBLE = viewModelLoadingStateBoolean ? View.VISIBLE : View.GONE;
            }
            long modelListVisible = dirtyFlags & 26;
            if (!(modelListVisible == 0)) {
                if (orcaTalkViewModel != null) {
                    modelListVisibleGetValue = orcaTalkViewModel.getEmptyState();
                }
                updateLiveDataRegistration(1, modelListVisibleGetValue);
                boolean viewModelEmptyStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelListVisibleGetValue != null ? modelListVisibleGetValue.getValue() : null);
                if (!(modelListVisible == 0)) {
                    // Each outcome sets two bits because two views depend on this value: 1280 =
                    // 256|1024 and 640 = 128|512.
                    dirtyFlags |= (long) (viewModelEmptyStateBoolean ? 1280 : 640);
                }
                viewModelEmptyStateBooleanVISIBLE = viewModelEmptyStateBoolean ? View.VISIBLE : View.GONE;
                // The two results are opposites: true gives the empty view VISIBLE and the list
                // GONE; false gives the reverse.
                viewModelEmptyStateBooleanGONE = viewModelEmptyStateBoolean ? View.GONE : View.VISIBLE;
            }
            long modelEmptyVisible = dirtyFlags & 28;
            if (!(modelEmptyVisible == 0)) {
                if (orcaTalkViewModel != null) {
                    modelEmptyVisibleGetValue = orcaTalkViewModel.getVisibleState();
                }
                // Id 2, like ids 0 and 1, must stay below the local field count of 3 passed to the
                // constructor.
                updateLiveDataRegistration(2, modelEmptyVisibleGetValue);
                boolean viewModelVisibleStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelEmptyVisibleGetValue != null ? modelEmptyVisibleGetValue.getValue() : null);
                if (!(modelEmptyVisible == 0)) {
                    dirtyFlags |= (long) (viewModelVisibleStateBoolean ? 64 : 32);
                }
                viewModelVisibleStateBooleanVISIBLE = viewModelVisibleStateBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // Each view is written only when its own mask is dirty; otherwise the zero defaults above,
        // which equal View.VISIBLE, would overwrite views whose value was not read.
        if ((dirtyFlags & 26) != 0) {
            this.emptyView.setVisibility(viewModelEmptyStateBooleanVISIBLE);
            this.recyclerView.setVisibility(viewModelEmptyStateBooleanGONE);
        }
        if ((28 & dirtyFlags) != 0) {
            this.closeButton.setVisibility(viewModelVisibleStateBooleanVISIBLE);
        }
        if ((25 & dirtyFlags) != 0) {
            this.mProgressBar.setVisibility(viewModelLoadingStateBooleanVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 16 and drops any pending bits; 16 is in every mask, so nothing is lost.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public TalkFragmentBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: tagged views 0 to 3 and id-mapped views 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TalkFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData ids; slots 6, 5, 4, 2, 7 and 1 are cast
        // to the card, coordinator, view, floating button, frame and list.
        super(bindingComponent, root, 3, (CardView) bindings[6], (CoordinatorLayout) bindings[5], (View) bindings[4], (FloatingActionButton) bindings[2], (FrameLayout) bindings[7], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        // closeButton is inherited rather than declared here; its binding tag is cleared along
        // with the other tagged views.
        this.closeButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The progress bar at slot 3 is kept in this class, which alone drives it from the loading
        // state.
        this.mProgressBar = (ProgressBar) bindings[3];
        this.mProgressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
