/*
 * Base binding for a message row that holds a frame container and title, subtitle and time text
 * views, plus the OrcaMessageBindingModel a subclass binds. Subclasses pass the resolved views in
 * and implement setViewModel, which must write mViewModel so that getViewModel returns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import orca.binding.OrcaMessageBindingModel;

public abstract class MessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
            @Bindable
            protected OrcaMessageBindingModel mViewModel;

    protected MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer, TextView timeText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable OrcaMessageBindingModel viewModel);

    /**
     * Returns null until a subclass has stored a model.
     */
    public OrcaMessageBindingModel getViewModel() {
        return mViewModel;
    }
}
