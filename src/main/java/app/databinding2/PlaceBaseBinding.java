/*
 * Base binding with the same six views as the coordinator layout binding (card, snackbar
 * coordinator, empty view, close button, banner frame and list), but bound to an
 * OrcaTalkViewModel. Subclasses resolve the views, pass them to the constructor and implement
 * setViewModel, which must store into mViewModel for getViewModel.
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
import app.orca.talk.OrcaTalkViewModel;

public abstract class PlaceBaseBinding extends ViewDataBinding {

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
    public final RecyclerView recyclerView;
            @Bindable
            protected OrcaTalkViewModel mViewModel;

    /**
     * The views are kept exactly as passed. The local field count, which is the number of observed
     * slots a subclass registers, goes to the superclass.
     */
    protected PlaceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, CoordinatorLayout coordinatorPlaceSnackbar, View emptyView,
        FloatingActionButton closeButton, FrameLayout frameContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coordinatorPlaceSnackbar = coordinatorPlaceSnackbar;
        this.emptyView = emptyView;
        this.closeButton = closeButton;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable OrcaTalkViewModel viewModel);

    /**
     * Null until a subclass stores a model.
     */
    public OrcaTalkViewModel getViewModel() {
        return mViewModel;
    }
}
