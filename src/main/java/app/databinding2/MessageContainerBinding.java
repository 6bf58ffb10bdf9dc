/*
 * Binds one MessageItem to a ConstraintLayout row. setItem stores the item, marks bit 1 and
 * requests a rebind; executeBindings later copies the item's text, name and date into three
 * TextViews and shows or hides the name view from isVisible. invalidateAll sets bit 2, and the
 * constructor calls it so the first pass runs even with no item. mDirtyFlags is read and cleared
 * under the object's lock, so a setItem that lands during a pass is kept for the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.MessageItem;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class MessageContainerBinding extends MessageContainerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the frame container is found by id, at slot 4 of the five slots mapBindings fills;
        // slots 0 to 3 are the tagged views the constructor casts.
        sViewsWithIds.put(R.id.frame_message_container, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // control flags for bindings
    private long mDirtyFlags = -1L;

    /**
     * Accepts only BR.item; any other id returns false so the caller knows the variable is not
     * part of this layout, and a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        setItem((MessageItem) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String messageItemGetDate;
        String messageItemGetName;
        int bodyTextINVISIBLE;
        String itemGetBody;
        String itemGetDate;
        boolean itemIsVisible;
        String itemGetName;
        // Taking and zeroing the flags in one locked step means a change made while views are
        // being updated sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MessageItem messageItem = this.mItem;
        // Mask 3 is bit 1 from setItem plus bit 2 from invalidateAll; with neither set the item is
        // not read at all.
        if (!((dirtyFlags & 3L) == 0L)) {
            String bodyTextStringVar = null;
            boolean messageItemBoolean = false;
            if (messageItem != null) {
                messageItemGetDate = messageItem.getDate();
                messageItemBoolean = messageItem.isVisible();
                messageItemGetName = messageItem.getName();
                bodyTextStringVar = messageItem.getText();
            } else {
                messageItemGetName = null;
                messageItemGetDate = null;
            }
            itemGetBody = bodyTextStringVar;
            itemGetName = messageItemGetName;
            itemGetDate = messageItemGetDate;
            if ((dirtyFlags & 3L) != 0L) {
                // Bits 8 and 4 record which branch isVisible took; the view updates below test
                // only mask 3.
                dirtyFlags |= messageItemBoolean ? 8L : 4L;
            }
            itemIsVisible = messageItemBoolean;
        } else {
            itemGetBody = null;
            itemGetDate = null;
            itemIsVisible = false;
            itemGetName = null;
        }
        long dirtyFlags2 = 3 & dirtyFlags;
        boolean messageItemBoolean2 = false;
        if (!(dirtyFlags2 == 0)) {
            messageItemBoolean2 = itemIsVisible;
        }
        if (dirtyFlags2 != 0) {
            // Example: isVisible() true gives View.VISIBLE; false, or a null item, gives
            // View.GONE, which also drops the name view from layout.
            bodyTextINVISIBLE = messageItemBoolean2 ? View.VISIBLE : View.GONE;
        } else {
            bodyTextINVISIBLE = 0;
        }
        // All four writes share mask 3, so any change to the item passes every value to the views
        // again, even if only one differs.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mBodyText, itemGetBody);
            TextViewBindingAdapter.setText(this.mNameText, itemGetName);
            // The visibility computed from isVisible goes to mNameText; the body and date views'
            // visibility is not touched here.
            this.mNameText.setVisibility(bodyTextINVISIBLE);
            TextViewBindingAdapter.setText(this.mDateText, itemGetDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; that still falls in
            // mask 3 and the item is read again.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int __) {
        // The constructor passes a field count of 0, so no observable field can report a change
        // here.
        return false;
    }

    @Override
    public void setItem(@Nullable MessageItem item) {
        super.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Property id 1 is notified and the flag is already set before requestRebind schedules
        // executeBindings, so the scheduled pass sees the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public MessageContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills five slots: 0 to 3 from the layout's binding tags
        // and 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 4 is the frame container, 3 the body, 1 the name and 2 the date;
        // swapping indices would cast the wrong view or put text in the wrong field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The binding tags are only needed by mapBindings, so they are cleared once the views are
        // found.
        this.mRootLayout.setTag(null);
        this.mBodyText.setTag(null);
        this.mNameText.setTag(null);
        this.mDateText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then queues the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }
}
