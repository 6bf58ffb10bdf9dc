/*
 * Holds the card, banner frame, list and toolbar of a toolbar-and-list screen, plus a
 * TalkViewModel slot for a binding subclass. The constructor stores views the subclass has already
 * located in public final fields. The subclass's setViewModel decides how the model is stored and
 * refreshed, and getViewModel returns what it stored, or null before.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarero.nozokimi.ui.twitter.talk.TalkViewModel;

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final FrameLayout mFrameContainerBanner;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final Toolbar toolbar;

    protected TalkViewModel mViewModel;

    public abstract void setViewModel(@Nullable TalkViewModel viewModel);

    public TalkViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * _localFieldCount goes to ViewDataBinding and must cover each observable field id the
     * subclass registers; the shown subclass passes 2.
     */
    protected ToolbarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView cardView, FrameLayout frameContainerBanner, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        mCardView = cardView;
        mFrameContainerBanner = frameContainerBanner;
        mRecyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
