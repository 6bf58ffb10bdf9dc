/*
 * Abstract base that holds a message view's frame container and three text views, plus the
 * TextBindingModel kept in model. Subclasses supply the views through the constructor and
 * implement setModel. getModel returns whatever value model currently holds, which is null until
 * something assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.line.binding.TextBindingModel;

public abstract class MessageBinding extends ViewDataBinding {

    public final FrameLayout messageContainer;

    public final TextView messageBody;

    public final TextView messageTitle;

    public final TextView messageDisplayTitle;

    protected TextBindingModel model;

    protected MessageBinding(Object dataBindingComponent, View root, int localFieldCount
        , FrameLayout messageContainer, TextView messageBody, TextView messageTitle
        , TextView messageDisplayTitle) {
        super(dataBindingComponent, root, localFieldCount);
        this.messageContainer = messageContainer;
        this.messageBody = messageBody;
        this.messageTitle = messageTitle;
        this.messageDisplayTitle = messageDisplayTitle;
    }
    public abstract void setModel(TextBindingModel model);

    public TextBindingModel getModel() {
        return model;
    }
}
