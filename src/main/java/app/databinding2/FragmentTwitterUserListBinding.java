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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.twitter2.TalkListViewModel;

/**
 * Binds the Twitter user list's LiveData states: loading to the progress bar, an empty list to the
 * empty view (and the list hidden), and mark-all to the FAB.
 */
public class FragmentTwitterUserListBinding extends TalkFragmentBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.coordinator_place_snackbar, 5);
        sViewsWithIds.put(R.id.card_close_banner, 6);
        sViewsWithIds.put(R.id.frame_container_banner, 7);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ProgressBar mProgressBar;

    public FragmentTwitterUserListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTwitterUserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (CardView) bindings[6], (CoordinatorLayout) bindings[5], (View) bindings[4], (FloatingActionButton) bindings[2], (FrameLayout) bindings[7], (RecyclerView) bindings[1]);
        this.mFab.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[3];
        this.mProgressBar.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable TalkListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((TalkListViewModel) variable);
        return true;
    }

    /**
     * Local field 0 is the loading state, 1 the empty state and 2 the mark-all state; a value
     * change of one marks its own bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkListViewModel viewModel = mViewModel;
        // The getters build a new LiveData on each call, so each is read only when its own bit,
        // the view model or a full refresh asks for it.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Boolean> loading = viewModel != null ? viewModel.getLoadingState() : null;
            updateLiveDataRegistration(0, loading);
            boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
            this.mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Boolean> empty = viewModel != null ? viewModel.getEmptyMessages() : null;
            updateLiveDataRegistration(1, empty);
            boolean isEmpty = safeUnbox(empty != null ? empty.getValue() : null);
            this.mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Boolean> markAll = viewModel != null ? viewModel.getMarkAllEnabled() : null;
            updateLiveDataRegistration(2, markAll);
            boolean fabVisible = safeUnbox(markAll != null ? markAll.getValue() : null);
            this.mFab.setVisibility(fabVisible ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.emptyMessages
        flag 2 (0x4L): viewModel.markAllEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
