/*
 * Binds the enabled flag to the icon's visibility and the label to the title text. Each setter
 * sets its own dirty bit (0x1 for enabled, 0x2 for label) and requests a rebind; invalidateAll
 * sets 0x4. executeBindings then updates only the views whose bits are set, so changing just the
 * label leaves the icon untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.drarero.nozokimi.BR;

public class ImageTextBindingImpl extends ImageTextBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all three are located by binding tags, so the id map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: neither variable is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that this variable changed before scheduling executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends a generic variable id to the matching typed setter; a value of the wrong type for
        // a known id throws ClassCastException at the cast.
        if (variableId == BR.enabled) {
            setEnabled((Boolean) variable);
        } else if (variableId == BR.label) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        java.lang.String label = mLabel;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int booleanGoneVisible = 0;

        // Mask 0x5 means enabled changed or full invalidation. Example: setEnabled(null) stores
        // null, safeUnbox gives false and the icon becomes GONE; setEnabled(true) gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
            androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            // Bits 0x10 and 0x8 only record which side of the visibility choice was taken; nothing
            // below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read (androidx.databinding.ViewDataBinding.safeUnbox(enabled)) ? (View.VISIBLE) : (View.GONE)
            booleanGoneVisible = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setVisibility(booleanGoneVisible);
        }
        // Mask 0x6 means label changed or full invalidation; a label-only change sets 0x2, which
        // fails the 0x5 test above and passes this one.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
