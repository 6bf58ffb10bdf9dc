/*
 * Sets the visibility of a progress bar, the inherited fab and the card from three Boolean
 * LiveData on a LineTalkViewModel: the ones returned by isLoading, photoSentBanner and
 * getCloseAdVisible. LiveData changes, setViewModel and invalidateAll each set bits in a shared
 * mask and request a rebind. executeBindings then takes and clears the mask, re-reads and
 * re-registers only the matching sources, and applies each view's result under the same mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import com.drarero.nozokimi.ui.line.talk.LineTalkViewModel;

public class TalkFragmentBinding2 extends TalkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar, list and banner frame are found by id at slots 4 to 6. Slots 0 to 3 hold
        // the root, the progress bar, the fab and the card.
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
        viewsWithIds.put(R.id.frame_container_banner, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    public TalkFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TalkFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per LiveData: 0 for isLoading, 1 for photoSentBanner
        // and 2 for getCloseAdVisible.
        super(bindingComponent, root, 3
                , (CardView) bindings[3]
                , (FloatingActionButton) bindings[2]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[4]
                );
        // Only slots 0 to 3 have their tags cleared; the id-mapped views in slots 4 to 6 are left
        // alone.
        this.cardView.setTag(null);
        this.fab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every source mask, so invalidation re-reads all three
                // LiveData.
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
        // The inherited viewModel field is written before bit 0x8 is set, and executeBindings
        // reads it from there. Because 0x8 is in every mask, all three observers move to the new
        // model's LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4. Unknown slots return false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelError((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets a bit; other ids leave the mask unchanged.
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
    private boolean onChangeViewModelError(LiveData<Boolean> ViewModelError, int fieldId) {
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
    private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty, int fieldId) {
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
        // Accepts only BR.viewModel; any other id returns false without touching the binding.
        if (variableId != BR.viewModel) return false;
        setViewModel((LineTalkViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and zeroed under the lock, a LiveData change during the
            // view updates sets a new bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyViewVisibility0 = 0;
        int viewModelError1Visibility0 = 0;
        int viewModelLoading2Visibility0 = 0;

        LineTalkViewModel viewModel = this.viewModel;

        Boolean viewModelLoadingGetValue2 = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelErrorGetValue1 = null;
        LiveData<Boolean> viewModelEmpty = null;
        Boolean viewModelEmptyGetValue0 = null;
        LiveData<Boolean> viewModelError = null;

        // The bits are 0x1 for isLoading, 0x2 for photoSentBanner, 0x4 for getCloseAdVisible, 0x8
        // for the model and 0x10 for all. Example: flags of 0x4 match only 0x1c, so just
        // getCloseAdVisible is re-read and only the card changes.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading()
                        viewModelLoading = viewModel.isLoading();
                    }
                    // Re-registered on every matching pass, so the slot follows whichever LiveData
                    // the current model returns, or null when there is no model.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading().getValue()
                        viewModelLoadingGetValue2 = viewModelLoading.getValue();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelLoadingGetValue2)) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }


                // A value of true gives 0 (VISIBLE); false, a null value or no model gives 8
                // (GONE).
                viewModelLoading2Visibility0 = ((ViewDataBinding.safeUnbox(viewModelLoadingGetValue2)) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error(): the photo-sent banner
                        viewModelError = viewModel.photoSentBanner();
                    }
                    updateLiveDataRegistration(1, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error().getValue()
                        viewModelErrorGetValue1 = viewModelError.getValue();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelErrorGetValue1)) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }


                // The fab follows the photoSentBanner value and is visible only while that value
                // is true.
                viewModelError1Visibility0 = ((ViewDataBinding.safeUnbox(viewModelErrorGetValue1)) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.empty()
                        viewModelEmpty = viewModel.getCloseAdVisible();
                    }
                    updateLiveDataRegistration(2, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty().getValue()
                        viewModelEmptyGetValue0 = viewModelEmpty.getValue();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }


                // The card follows getCloseAdVisible: true shows it, and false or null hides it
                // with GONE.
                viewModelEmptyViewVisibility0 = ((ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) ? (0) : (8));
            }
        }
        // Each view is updated under the same mask as its source, so a pass started for one source
        // leaves the other two views as they were.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cardView.setVisibility(viewModelEmptyViewVisibility0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.fab.setVisibility(viewModelError1Visibility0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(viewModelLoading2Visibility0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading()
        flag 1 (0x2L): viewModel.error()
        flag 2 (0x4L): viewModel.empty()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
