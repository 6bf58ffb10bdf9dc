/*
 * Binds an ItemViewModel to a LinearLayout row with an icon. setViewModel stores the model in the
 * inherited mViewModel, marks bit 1 and requests a rebind; executeBindings copies the body, title,
 * subtitle and time strings into four TextViews and shows the body only for a positive timestamp.
 * invalidateAll sets bit 2, and the constructor calls it so the first pass runs before any model
 * arrives. Flags are taken and cleared under the object's lock, so a change made during a pass
 * waits for the next one.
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

import app.orca.talk.item.ItemViewModel;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class OrcaIconItemBinding extends ItemTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon image is found by id, at slot 5; slots 0 to 4 are tagged views cast in the
        // constructor.
        sViewsWithIds.put(R.id.image_orca_icon, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTextBody;
    // control flags for bindings
    private long mDirtyFlags = -1L;

    /**
     * The model is accepted under BR.item; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        setViewModel((ItemViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int textBodyINVISIBLE;
        String stringVar3;
        String stringVar2;
        String stringVar1;
        String timeViewModelTime;
        String textBodyStringVar;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemViewModel itemViewModel = this.mViewModel;
        // Mask 3 covers setViewModel's bit 1 and invalidateAll's bit 2.
        if (!((dirtyFlags & 3L) == 0L)) {
            String iconTitleStringVar = null;
            textBodyStringVar = null;
            long iconTimestampValue = 0L;
            if (itemViewModel != null) {
                iconTimestampValue = itemViewModel.getTimestamp();
                textBodyStringVar = itemViewModel.getBody();
                iconTitleStringVar = itemViewModel.getTitle();
                timeViewModelTime = itemViewModel.getTime();
                stringVar1 = itemViewModel.getSubtitle();
            } else {
                timeViewModelTime = null;
                stringVar1 = null;
            }
            // Example: timestamp 5 gives VISIBLE; 0 or a negative value gives INVISIBLE, which
            // hides the body but keeps its space in the row.
            boolean iconTimestampBooleanVISIBLE = iconTimestampValue > 0;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= iconTimestampBooleanVISIBLE ? 8L : 4L;
            }
            // stringVar1 holds the subtitle at this point; it is copied to stringVar3 before being
            // reused for the title, so these lines must stay in this order.
            stringVar3 = stringVar1;
            stringVar2 = timeViewModelTime;
            stringVar1 = iconTitleStringVar;
            textBodyINVISIBLE = iconTimestampBooleanVISIBLE ? View.VISIBLE : View.INVISIBLE;
        } else {
            textBodyStringVar = null;
            stringVar1 = null;
            stringVar2 = null;
            stringVar3 = null;
            textBodyINVISIBLE = 0;
        }
        // Texts go to the body and the inherited title, subtitle and time views; the visibility
        // goes only to the body.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTextBody, textBodyStringVar);
            this.mTextBody.setVisibility(textBodyINVISIBLE);
            TextViewBindingAdapter.setText(titleText, stringVar1);
            TextViewBindingAdapter.setText(subtitleText, stringVar3);
            TextViewBindingAdapter.setText(timeText, stringVar2);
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
            // Replaces any pending bits with 2; mask 3 still catches it, so nothing is skipped.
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
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // Writes the inherited field and sets the flag under the lock before requestRebind, so the
        // queued pass reads the new model.
        super.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public OrcaIconItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: tagged views 0 to 4, and the icon at 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrcaIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon (slot 5) and text slots 2, 3 and 1 go to the base constructor in its parameter
        // order; slot 4 is the body view kept in this class.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextBody = (TextView) bindings[4];
        this.mTextBody.setTag(null);
        // The inherited text views' binding tags are cleared as well, since mapBindings no longer
        // needs them.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
