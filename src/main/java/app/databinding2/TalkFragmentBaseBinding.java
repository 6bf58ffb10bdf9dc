/*
 * Holds the six views of a talk-list screen and a TalkListViewModel slot for a binding subclass.
 * The constructor receives views the subclass has already located and stores them in public final
 * fields, so callers can reach the card, coordinator layout, empty placeholder, floating button,
 * banner frame and list directly. How the model is stored and when views refresh is left to the
 * subclass's setViewModel. getViewModel returns what was stored, or null before.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.twitter2.TalkListViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class TalkFragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView mCardView;

    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    @NonNull
    public final View mEmptyView;

    @NonNull
    public final FloatingActionButton mFab;

    @NonNull
    public final FrameLayout mFrameContainerBanner;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Protected so a subclass's setViewModel can assign it.
     */
    protected TalkListViewModel mViewModel;

    public abstract void setViewModel(@Nullable TalkListViewModel viewModel);

    public TalkListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * _localFieldCount is passed on to ViewDataBinding and must cover every observable field id
     * the subclass registers.
     */
    protected TalkFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView cardView, CoordinatorLayout coordinatorLayout, View emptyView,
                                      FloatingActionButton fab, FrameLayout frameContainerBanner, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        mCardView = cardView;
        mCoordinatorLayout = coordinatorLayout;
        mEmptyView = emptyView;
        mFab = fab;
        mFrameContainerBanner = frameContainerBanner;
        mRecyclerView = recyclerView;
    }
}
