/*
 * Exposes one description text view inside a FrameLayout root; with no variable, invalidateAll()
 * and executeBindings() only set and clear the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarero.nozokimi.R;

/**
 * Has no bound variable, so executeBindings() only resets the flags and leaves the label untouched.
 */
public class DescriptionBinding extends LabelBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		// The description view goes to slot 1, which the constructor casts to TextView and hands
		// up as labelView; slot 0 is the root.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.text_description, 1);
	}

	/**
	 * All bits start set until invalidateAll() sets 1L. hasPendingBindings() returns true while the value is nonzero.
	 */
	private long dirtyFlags = -1L;
	private final FrameLayout rootLayout;

	public DescriptionBinding(DataBindingComponent bindingComponent, View root) {
		// Count 2 covers the root and the one id-mapped view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is refused.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * The root's tag is cleared, then setRootTag() links this binding to it before the first
	 * invalidateAll().
	 */
	private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
		);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
