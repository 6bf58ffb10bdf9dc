/*
 * Base binding for a talk screen that holds a card, a frame container, a list and a toolbar,
 * together with the TalkViewModel a subclass binds to them. Subclasses pass the views to the
 * constructor and implement setViewModel, which must store into mViewModel for getViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarero.nozokimi.ui.orca.talk.TalkViewModel;

public abstract class OrcaTalkBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
            @Bindable
            protected TalkViewModel mViewModel;

    /**
     * The views are stored unchanged, and the local field count goes to the superclass.
     */
    protected OrcaTalkBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, FrameLayout frameContainer, RecyclerView recyclerView,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable TalkViewModel viewModel);

    public TalkViewModel getViewModel() {
        return mViewModel;
    }
}
