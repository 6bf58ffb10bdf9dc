/*
 * Sets the visibility of the progress bar and the card from two Boolean LiveData on a
 * TalkViewModel: the ones returned by getPremiumFlag and getTitle. A change in either LiveData, a
 * new view model or invalidateAll sets bits in a shared mask and requests a rebind.
 * executeBindings then takes and clears the mask, re-reads and re-registers only the sources whose
 * bits match, and applies the resulting visibility.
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

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import com.drarero.nozokimi.ui.orca.talk.TalkViewModel;

public class OrcaTalkBinding extends OrcaTalkBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The toolbar, list and banner frame are found by id at slots 3 to 5. The root sits at
        // slot 0, the progress bar at 1 and the card at 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.frame_container_banner, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    public OrcaTalkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private OrcaTalkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 for the getPremiumFlag LiveData and slot 1 for the
        // getTitle LiveData.
        super(bindingComponent, root, 2
                , (CardView) bindings[2]
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[3]
                );
        // Only the card, the root and the progress bar, which are the views outside viewsWithIds,
        // have their tags cleared.
        this.cardView.setTag(null);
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
                // 0x8 is included in both source masks (0xd and 0xe), so invalidation re-reads
                // both LiveData.
                dirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable TalkViewModel viewModel) {
        // The model is stored before bit 0x4 is set. Bit 0x4 is in both masks, so a new model
        // re-reads both sources and moves both observers to its LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes in slot 0 set 0x1 and changes in slot 1 set 0x2. Any other slot, or a field id
        // other than 0 in the helpers, returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects ids other than BR.viewModel; a non-null value of another type fails the cast.
        if (variableId != BR.viewModel) return false;
        setViewModel((TalkViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so bits set while the views are being
            // updated trigger a fresh pass rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyCardViewVisibility0 = 0;
        int viewModelLoadingProgressBarVisibility0 = 0;

        TalkViewModel viewModel = this.mViewModel;

        Boolean viewModelLoadingGetValue2 = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelEmptyGetValue0 = null;
        LiveData<Boolean> viewModelEmpty = null;

        // The mask bits are 0x1 for getPremiumFlag, 0x2 for getTitle, 0x4 for the model and 0x8
        // for all. Example: flags of 0x1 match 0xd but not 0xe, so only the progress bar is
        // recomputed and the card keeps its visibility.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading()
                        viewModelLoading = viewModel.getPremiumFlag();
                    }
                    // Registers slot 0 with the current LiveData, or with null when there is no
                    // model, so that later changes come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading().getValue()
                        viewModelLoadingGetValue2 = viewModelLoading.getValue();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelLoadingGetValue2)) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }


                // A null model, LiveData or value unboxes to false, which leaves the progress bar
                // GONE (8); true makes it VISIBLE (0).
                viewModelLoadingProgressBarVisibility0 = ((ViewDataBinding.safeUnbox(viewModelLoadingGetValue2)) ? (0) : (8));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.empty()
                        viewModelEmpty = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty().getValue()
                        viewModelEmptyGetValue0 = viewModelEmpty.getValue();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                        if(ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }


                // The card is VISIBLE only while the getTitle value is true; null or false hides
                // it with GONE.
                viewModelEmptyCardViewVisibility0 = ((ViewDataBinding.safeUnbox(viewModelEmptyGetValue0)) ? (0) : (8));
            }
        }
        // Each view is set only under its own mask, so the zero defaults of the untouched locals
        // are never written.
        if ((dirtyFlags & 0xeL) != 0) {

            this.cardView.setVisibility(viewModelEmptyCardViewVisibility0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingProgressBarVisibility0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading()
        flag 1 (0x2L): viewModel.empty()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
