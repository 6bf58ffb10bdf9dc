/*
 * Binds a StampBindingModel to a row layout. setItem stores the model and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings then puts the item's title into titleView and its
 * display title into subtitleView, and hides subtitleView when the display title is null. The
 * frame container and the stamp image are found by view ID and passed to the parent class, but
 * nothing here binds them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.line.binding.StampBindingModel;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class MessageItemBinding extends ItemInfoBinding  {

    /**
     * There are no nested layouts. The two ID-mapped views fill slots 3 and 4 of the five-slot
     * bindings array, after the root at slot 0 and the two text views at slots 1 and 2.
     */
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frame_message_container, 3);
        viewsWithIds.put(R.id.image_line_message_stamp, 4);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public MessageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags of the views found by tag, then setRootTag links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * With zero local fields nothing is observed, so no field change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The model is stored before the bit is set, so the rebind that follows reads the new item.
     * The value 1 is the property ID reported to property-change listeners.
     */
    @Override
    public void setItem(StampBindingModel item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted. Any other ID returns false so the caller knows this layout
        // lacks that variable, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (variableId != BR.item) return false;
        setItem((StampBindingModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StampBindingModel item = this.mItem;
        // The 0x3 mask passes for a new item (0x1) or for a full refresh (0x2).
        long itemDirty = dirtyFlags & 0x3L;
        java.lang.String itemTitle = null;
        int subtitleVisibility = 0;
        java.lang.String itemSubtitle;
        if (itemDirty != 0) {
            boolean subtitleVisible;
            // Example: a display title "A" gives subtitle text "A" with visibility 0
            // (View.VISIBLE). A null display title gives null text and View.GONE. A null item
            // clears both texts and hides the subtitle.
            if (item != null) {
                subtitleVisible = item.getDisplayTitle() != null;
                itemSubtitle = item.getDisplayTitle();
                itemTitle = item.getTitle();
            } else {
                itemTitle = null;
                itemSubtitle = null;
                subtitleVisible = false;
            }
            if (itemDirty != 0) {
                dirtyFlags |= subtitleVisible ? 0x8L : 0x4L;
            }
            if (!subtitleVisible) {
                subtitleVisibility = View.GONE;
            }
        } else {
            itemSubtitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }
    /**
     * Reports pending work whenever any bit is still set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
