package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

/**
 * Binding of the navigation-drawer header: background, version text and the voice-over entry,
 * which is hidden for premium users.
 */
public class NavDrawerHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_background_view, 2);
        sViewsWithIds.put(R.id.version_view, 3);
    }

    @NonNull
    public final View headerBackgroundView;
    @NonNull
    public final View voiceOverView;
    @NonNull
    public final TextView versionView;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    protected Boolean mIsPremium;

    public NavDrawerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavDrawerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerBackgroundView = (View) bindings[2];
        this.voiceOverView = (View) bindings[1];
        this.versionView = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voiceOverView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public void setIsPremium(@Nullable Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPremium);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.isPremium) return false;
        setIsPremium((Boolean) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.voiceOverView.setVisibility(safeUnbox(mIsPremium) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
