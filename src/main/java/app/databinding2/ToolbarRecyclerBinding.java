/*
 * Binds a TalkViewModel to a toolbar screen through two Boolean LiveData: the one from
 * createFilteredMessages drives the progress bar, and getPremiumLiveData drives the card.
 * setViewModel marks bit 4 and invalidateAll bit 8; LiveData changes arrive through onFieldChange,
 * which marks bit 1 for field 0 and bit 2 for field 1. executeBindings reads and clears the flags
 * under the lock, re-fetches only the LiveData whose mask is dirty, re-registers it and writes
 * only the affected view. The constructor calls invalidateAll so the first pass covers both.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import com.drarero.nozokimi.ui.twitter.talk.TalkViewModel;

public class ToolbarRecyclerBinding extends ToolbarRecyclerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Toolbar, list and banner frame are found by id, at slots 3 to 5; slots 0 to 2 are tagged
        // views.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.frame_container_banner, 5);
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
        switch (localFieldId) {
            case 0:
                // Field 0 is registered to the LiveData from createFilteredMessages and field 1 to
                // getPremiumLiveData.
                return onChangeModelLoading((androidx.lifecycle.LiveData<Boolean>) obj, __);
            case 1:
                return onChangeModelEmpty((androidx.lifecycle.LiveData<Boolean>) obj, __);
            default:
                return false;
        }
    }

    private boolean onChangeModelEmpty(androidx.lifecycle.LiveData<Boolean> modelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 falls only in mask 14, so only the card is refreshed.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoading(androidx.lifecycle.LiveData<Boolean> modelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 falls only in mask 13, so only the progress bar is refreshed.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TalkViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both masks 13 and 14, so a new model re-fetches and re-registers both
            // LiveData; property id 7 is notified first.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((TalkViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        androidx.lifecycle.LiveData<Boolean> modelEmptyGetValue = null;
        androidx.lifecycle.LiveData<Boolean> modelLoadingGetValue = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TalkViewModel viewModel = this.mViewModel;
        int modeFilteredMessagesEmptyBooleanVISIBLE = 0;
        int viewModelLoadingBooleanVISIBLE = 0;
        boolean modeFilteredMessagesEmptyGetValueBoolean = false;
        // Masks: 13 = 1|4|8 for the progress bar, 14 = 2|4|8 for the card, 15 for any bit.
        // Example: flags 8 after invalidateAll hit both; flags 2 skip the first block.
        if (!((dirtyFlags & 15L) == 0L)) {
            long modelLoadingModeFilteredMessagesEmptyValue = dirtyFlags & 13L;
            if (!(modelLoadingModeFilteredMessagesEmptyValue == 0L)) {
                if (viewModel != null) {
                    // createFilteredMessages is called on each pass where mask 13 is dirty, and
                    // its result is registered as field 0; a null model registers null, which
                    // drops any earlier observer at that id.
                    modelEmptyGetValue = viewModel.createFilteredMessages();
                }
                updateLiveDataRegistration(0, modelEmptyGetValue);
                // A null model, a null LiveData or a null value reads as false, which hides the
                // progress bar.
                modeFilteredMessagesEmptyGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelEmptyGetValue != null ? modelEmptyGetValue.getValue() : null);
                if (!((dirtyFlags & 13L) == 0L)) {
                    // Bits 128 and 64 only record the outcome; the view writes below test masks 13
                    // and 14.
                    dirtyFlags |= modeFilteredMessagesEmptyGetValueBoolean ? 128L : 64L;
                }
                modeFilteredMessagesEmptyBooleanVISIBLE = modeFilteredMessagesEmptyGetValueBoolean ? View.VISIBLE : View.GONE;
            }
            long modelEmptyViewModelPremiumLiveDataValueBooleanValue = dirtyFlags & 14L;
            if (!(modelEmptyViewModelPremiumLiveDataValueBooleanValue == 0L)) {
                if (viewModel != null) {
                    modelLoadingGetValue = viewModel.getPremiumLiveData();
                }
                updateLiveDataRegistration(1, modelLoadingGetValue);
                boolean viewModelPremiumLiveDataValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue != null ? modelLoadingGetValue.getValue() : null);
                if (!((dirtyFlags & 14L) == 0L)) {
                    dirtyFlags |= viewModelPremiumLiveDataValueBoolean ? 32L : 16L;
                }
                // 8 and 0 are the values of View.GONE and View.VISIBLE: a premium value of true
                // shows the card, while false or missing hides it.
                if (!viewModelPremiumLiveDataValueBoolean) {
                    viewModelLoadingBooleanVISIBLE = 8;
                } else {
                    viewModelLoadingBooleanVISIBLE = 0;
                }
            }
        }
        // Writing only under its own mask matters: otherwise the default 0 would make the card
        // visible on a pass that never read the premium value.
        if ((dirtyFlags & 14) != 0) {
            this.mCardView.setVisibility(viewModelLoadingBooleanVISIBLE);
        }
        if ((dirtyFlags & 13) != 0) {
            this.mProgressBar.setVisibility(modeFilteredMessagesEmptyBooleanVISIBLE);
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
            // Assigns 8 and discards pending bits; 8 is in both masks, so both views refresh.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public ToolbarRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: tagged views 0 to 2 and id-mapped views 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers registrations 0 and 1 in executeBindings; slot 2 is the card,
        // 5 the banner frame, 4 the list and 3 the toolbar.
        super(bindingComponent, root, 2, (CardView) bindings[2], (FrameLayout) bindings[5], (RecyclerView) bindings[4], (Toolbar) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mCardView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The progress bar at slot 1 is kept only in this class.
        this.mProgressBar = (ProgressBar) bindings[1];
        this.mProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
