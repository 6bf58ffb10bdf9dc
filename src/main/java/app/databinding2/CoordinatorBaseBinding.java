/*
 * Holds the six views that a coordinator-style layout exposes, plus the LineTalkViewModel that a
 * subclass binds to them. Subclasses resolve the views, pass them in through the constructor and
 * implement setViewModel, which must store into mViewModel2 so that getViewModel can return it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import chat.linetalk.LineTalkViewModel;

/**
 * Base for a layout with a card, a coordinator, an empty view, a close button, a banner frame and
 * a list, bound to a LineTalkViewModel.
 */
public abstract class CoordinatorBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final CoordinatorLayout coordinatorPlaceSnackbar;
    @NonNull
    public final View emptyView;
    @NonNull
    public final FloatingActionButton closeButton;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView2;
            /**
             * Set by subclass setViewModel implementations, and null until one of them runs.
             */
            @Bindable
            protected LineTalkViewModel mViewModel2;

    /**
     * The local field count goes to the superclass unchanged, and the recyclerView argument is
     * stored in recyclerView2.
     */
    protected CoordinatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, CoordinatorLayout coordinatorPlaceSnackbar, View emptyView,
        FloatingActionButton closeButton, FrameLayout frameContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coordinatorPlaceSnackbar = coordinatorPlaceSnackbar;
        this.emptyView = emptyView;
        this.closeButton = closeButton;
        this.frameContainer = frameContainer;
        this.recyclerView2 = recyclerView;
    }

    public abstract void setViewModel(@Nullable LineTalkViewModel viewModel);

    /**
     * Returns the last view model stored by a subclass, or null if none has been set.
     */
    public LineTalkViewModel getViewModel() {
        return mViewModel2;
    }
}
