/*
 * Drives the visibility of four views from three Boolean LiveData on a LineTalkViewModel, using a
 * bit mask of pending changes. A call to setViewModel or a LiveData change sets a bit and requests
 * a rebind. executeBindings then takes and clears the mask, re-reads only the sources whose bits
 * (or the view-model and invalidate-all bits) are set, re-registers observers for them and sets
 * the matching views. The getLoadingState value drives the progress bar, the isEmpty value drives
 * the empty view and the list, and the getUnreadState value drives the close button.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import chat.linetalk.LineTalkViewModel;

/**
 * Binds a LineTalkViewModel's loading, empty and fabVisible LiveData to the progress bar, the empty
 * view, the list and the close button. Only visibility is set.
 */
public class EmptyPlaceBinding extends CoordinatorBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views found by id get fixed slots 4 to 7 in the bindings array, after the root in slot 0
        // and the tag-cleared views in slots 1 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_view, 4);
        viewsWithIds.put(R.id.coordinator_place_snackbar, 5);
        viewsWithIds.put(R.id.card_close_banner, 6);
        viewsWithIds.put(R.id.frame_container_banner, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    /**
     * mapBindings fills an 8-slot array from the inflated root, and the private constructor casts
     * each slot to its view type.
     */
    public EmptyPlaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private EmptyPlaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, the LiveData slots 0, 1 and 2 that executeBindings
        // registers.
        super(bindingComponent, root, 3
                , (CardView) bindings[6]
                , (CoordinatorLayout) bindings[5]
                , (View) bindings[4]
                , (FloatingActionButton) bindings[2]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[1]
                );
        // Only slots 0 to 3 have their tags cleared; the id-mapped views in slots 4 to 7 are not
        // touched.
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.recyclerView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The all-ones start value of the field is replaced by the
        // invalidate-all bit 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so a full rebind re-reads all three
                // sources.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LineTalkViewModel viewModel) {
        // The field is written before the flag, so the rebind, which reads mViewModel2, sees the
        // new model. Bit 0x8 is in every source mask, so all three LiveData are re-read and
        // re-registered against it.
        this.mViewModel2 = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for getLoadingState, 1
        // for isEmpty and 2 for getUnreadState. A true result is what lets the superclass schedule
        // a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFabVisible((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the loading bit 0x1; any other id leaves the flags alone and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty, int fieldId) {
        // Sets 0x2 so that the next executeBindings re-reads isEmpty and updates the empty view
        // and the list, leaving the other two sources untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFabVisible(LiveData<Boolean> ViewModelFabVisible, int fieldId) {
        // Sets 0x4, which is tested only by the close-button block (mask 0x1c).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel is rejected. A non-null value of another type fails the
        // cast with ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((LineTalkViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the shared mask under the lock, so changes that arrive during the bind
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyRecyclerView2Visibility0 = 0;
        int viewModelEmptyEmptyViewVisibility0 = 0;
        int viewModelFabVisibleCloseButtonVisibility0 = 0;
        int viewModelLoadingProgressBarVisibility0 = 0;

        // Read once, so that every source below comes from the same model.
        LineTalkViewModel viewModel = this.mViewModel2;

        Boolean viewModelLoadingGetValue2 = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelEmptyGetValue0 = null;
        LiveData<Boolean> viewModelEmpty = null;
        Boolean viewModelFabVisibleGetValue1 = null;
        LiveData<Boolean> viewModelFabVisible = null;

        // Mask 0x1f covers all five bits, and each inner block tests its own bit plus 0x8 and
        // 0x10. Example: if only isEmpty changed, the flags are 0x2; 0x2&0x19 and 0x2&0x1c are
        // both 0, so only the empty block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading()
                        viewModelLoading = viewModel.getLoadingState();
                    }
                    // Registered even without a model, so the slot follows whatever LiveData the
                    // current model returns, or null when there is no model.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading().getValue()
                        viewModelLoadingGetValue2 = viewModelLoading.getValue();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelLoadingGetValue2)) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }


                // safeUnbox turns a null value or a missing LiveData into false. The progress bar
                // is therefore VISIBLE (0) only for true and GONE (8) otherwise.
                viewModelLoadingProgressBarVisibility0 = ((ViewDataBinding.safeUnbox(viewModelLoadingGetValue2)) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.empty()
                        viewModelEmpty = viewModel.isEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty().getValue()
                        viewModelEmptyGetValue0 = viewModelEmpty.getValue();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }if((dirtyFlags & 0x1aL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }


                // The two views take opposite values: an isEmpty value of true shows the empty
                // view and hides the list, while false or null does the reverse.
                viewModelEmptyEmptyViewVisibility0 = ((ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) ? (0) : (8));
                viewModelEmptyRecyclerView2Visibility0 = ((ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) ? (8) : (0));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fabVisible()
                        viewModelFabVisible = viewModel.getUnreadState();
                    }
                    updateLiveDataRegistration(2, viewModelFabVisible);


                    if (viewModelFabVisible != null) {
                        // read viewModel.fabVisible().getValue()
                        viewModelFabVisibleGetValue1 = viewModelFabVisible.getValue();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelFabVisibleGetValue1)) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }


                // The close button's visibility follows the getUnreadState value: true gives
                // VISIBLE, and false or null gives GONE.
                viewModelFabVisibleCloseButtonVisibility0 = ((ViewDataBinding.safeUnbox(viewModelFabVisibleGetValue1)) ? (0) : (8));
            }
        }
        // Each view is set only when its mask matches, so the locals that default to 0 (VISIBLE)
        // are never applied for a block that did not run.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyView.setVisibility(viewModelEmptyEmptyViewVisibility0);
            this.recyclerView2.setVisibility(viewModelEmptyRecyclerView2Visibility0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.closeButton.setVisibility(viewModelFabVisibleCloseButtonVisibility0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingProgressBarVisibility0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading()
        flag 1 (0x2L): viewModel.empty()
        flag 2 (0x4L): viewModel.fabVisible()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
