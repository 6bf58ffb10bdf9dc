/*
 * Abstract binding that holds a title text view and a subtitle text view. A subclass supplies both
 * views along with the binding component, the root view and the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    protected TextPairBinding(Object dataBindingComponent, View root, int localFieldCount
        , TextView titleText, TextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
