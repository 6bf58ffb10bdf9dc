/*
 * Base binding that exposes an icon image and three text views of an item row, together with the
 * ItemViewModel a subclass binds to them. Subclasses supply the views and implement setViewModel,
 * storing into mViewModel for getViewModel to return.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orca.talk.item.ItemViewModel;

public abstract class ItemTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOrcaIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
            @Bindable
            protected ItemViewModel mViewModel;

    /**
     * The views are stored as given; the constructor neither checks them nor binds anything.
     */
    protected ItemTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOrcaIcon, TextView titleText, TextView subtitleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOrcaIcon = imageOrcaIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(@Nullable ItemViewModel viewModel);

    public ItemViewModel getViewModel() {
        return mViewModel;
    }
}
