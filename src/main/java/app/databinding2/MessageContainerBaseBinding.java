/*
 * Declares the four views and the MessageItem slot shared by message-container bindings. The
 * constructor takes views that a subclass has already located and stores them in public final
 * fields. The subclass decides in setItem how the item is stored and when views refresh. getItem
 * returns whatever setItem last stored, or null before any call.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.MessageItem;

public abstract class MessageContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView mBodyText;
    @NonNull
    public final TextView mDateText;
    @NonNull
    public final FrameLayout mFrameContainer;
    @NonNull
    public final TextView mNameText;

    /**
     * Protected so a subclass's setItem can assign it and its executeBindings can read it.
     */
    protected MessageItem mItem;

    public abstract void setItem(@Nullable MessageItem item);

    public MessageItem getItem() {
        return mItem;
    }

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable field ids the
     * subclass will register; the shown subclass passes 0.
     */
    protected MessageContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout frameContainer, TextView bodyText, TextView nameText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        mFrameContainer = frameContainer;
        mBodyText = bodyText;
        mNameText = nameText;
        mDateText = dateText;
    }
}
