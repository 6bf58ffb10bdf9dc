/*
 * Binding for a single divider view with no variables of its own. executeBindings uses the mCount
 * value from CountBinding as the root view's visibility whenever bit 0x1 or bit 0x2 is pending.
 * invalidateAll sets 0x2, so the value is applied on the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSettingDividerBinding extends CountBinding  {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final View rootView;
    private long dirtyFlags = -1L;

    public ViewSettingDividerBinding(DataBindingComponent bindingComponent, View view) {
        // One slot holds the root view, and there are no includes or ID-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }
    private ViewSettingDividerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * No variable ID is accepted, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mCount is passed straight to setVisibility, so it must hold a View visibility constant
        // such as View.VISIBLE (0) or View.GONE.
        int itemCount = mCount;
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootView.setVisibility(itemCount);
        }
    }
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
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
