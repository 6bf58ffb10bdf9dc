/*
 * Binds a TwitterIconItem to a LinearLayout row. setItem stores the item, marks bit 1 and requests
 * a rebind, and invalidateAll marks bit 4, so the working mask is 5. executeBindings copies the
 * screen name, name, text and the option's value into four TextViews and shows the screen-name
 * view only for a positive user id. Flags are read and cleared under the object's lock, so a
 * change made during a pass waits for the next. No observable fields are registered, so
 * onFieldChange marks nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.SubscriptionOption;
import talklist.TwitterIconItem;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class TwitterIconItemBinding extends TwitterIconItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon image is found by id, at slot 5 of six; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.image_twitter_icon, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTextUser;

    // control flags for bindings
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; any other id returns false.
        if (variableId != BR.item) return false;
        setItem((TwitterIconItem) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int textUserINVISIBLE;
        String stringVar7;
        String stringVar6;
        String stringVar5;
        String stringVar4;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TwitterIconItem twitterIconItem = this.mItem;
        // Mask 5 is setItem's bit 1 plus invalidateAll's bit 4.
        if (!((dirtyFlags & 5L) == 0L)) {
            String textUserStringVar = null;
            String nameStringVar = null;
            String bodyTextStringVar = null;
            String dateTextStringVar = null;
            SubscriptionOption itemGetOption = null;
            long itemGetUserId = 0L;
            // With a null item the user id stays 0 and every string stays null.
            if (twitterIconItem != null) {
                itemGetUserId = twitterIconItem.getUserId();
                textUserStringVar = twitterIconItem.getScreenName();
                nameStringVar = twitterIconItem.getName();
                itemGetOption = twitterIconItem.getOption();
                bodyTextStringVar = twitterIconItem.getText();
            }
            // Example: user id 42 gives VISIBLE; 0, a negative id or a null item gives INVISIBLE,
            // which hides the screen name but keeps its space.
            boolean itemIsUserIdBooleanVISIBLE = itemGetUserId > 0 ? true : false;
            if ((dirtyFlags & 5L) != 0L) {
                // Bits 16 and 8 record the branch taken; the view writes below test only mask 5.
                dirtyFlags |= itemIsUserIdBooleanVISIBLE ? 16L : 8L;
            }
            // The date text comes from the option's getValue; a null option leaves it null instead
            // of failing.
            if (itemGetOption != null) {
                dateTextStringVar = itemGetOption.getValue();
            }
            stringVar6 = dateTextStringVar;
            stringVar5 = textUserStringVar;
            stringVar7 = nameStringVar;
            textUserINVISIBLE = itemIsUserIdBooleanVISIBLE ? View.VISIBLE : View.INVISIBLE;
            stringVar4 = bodyTextStringVar;
        } else {
            stringVar5 = null;
            stringVar6 = null;
            stringVar7 = null;
            textUserINVISIBLE = 0;
            stringVar4 = null;
        }
        // The screen name goes to mTextUser, the name to mNameText, the text to mBodyText and the
        // option value to mDateText; only mTextUser's visibility changes.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mTextUser, stringVar5);
            this.mTextUser.setVisibility(textUserINVISIBLE);
            TextViewBindingAdapter.setText(this.mNameText, stringVar7);
            TextViewBindingAdapter.setText(this.mBodyText, stringVar4);
            TextViewBindingAdapter.setText(this.mDateText, stringVar6);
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
            // Assigns 4, replacing any pending bit 1; mask 5 still triggers a full pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int __) {
        return false;
    }

    @Override
    public void setItem(@Nullable TwitterIconItem item) {
        // The flag is set under the lock and property id 1 is notified before requestRebind, so
        // the queued pass sees the new item.
        super.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public TwitterIconItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: tagged views 0 to 4, and the icon at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TwitterIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is icon, name, body, date, so slot 5 is the icon, 2 the name, 3 the body
        // and 1 the date; slot 4 becomes mTextUser.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextUser = (TextView) bindings[4];
        this.mTextUser.setTag(null);
        this.mNameText.setTag(null);
        this.mBodyText.setTag(null);
        this.mDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
