/*
 * Holds the icon, name, body and date views of an icon row, plus a TwitterIconItem slot for a
 * binding subclass, which decides in setItem how the item is stored and refreshed. The constructor
 * stores views the subclass has already located. getItem returns the stored item, or null before
 * setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import talklist.TwitterIconItem;

public abstract class TwitterIconItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView mBodyText;
    @NonNull
    public final TextView mDateText;
    @NonNull
    public final ImageView mIconImage;
    @NonNull
    public final TextView mNameText;

    protected TwitterIconItem mItem;

    public abstract void setItem(@Nullable TwitterIconItem item);

    public TwitterIconItem getItem() {
        return mItem;
    }

    /**
     * The view parameters follow _localFieldCount in icon, name, body, date order; a subclass must
     * pass its array slots in that order.
     */
    protected TwitterIconItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView iconImage, TextView nameText, TextView bodyText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        mIconImage = iconImage;
        mNameText = nameText;
        mBodyText = bodyText;
        mDateText = dateText;
    }
}
