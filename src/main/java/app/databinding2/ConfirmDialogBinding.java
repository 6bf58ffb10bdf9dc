/*
 * Gives typed access to two text views of a dialog layout and its ConstraintLayout root. Nothing
 * is bound, so the cycle of invalidateAll(), requestRebind() and executeBindings() only marks and
 * clears the pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarero.nozokimi.R;

/**
 * No variable is bound, so executeBindings() only clears the flags and never touches the views.
 */
public class ConfirmDialogBinding extends TextPairBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		// Maps the two ids to slots 1 and 2, the indexes the private constructor casts to
		// TextView; slot 0 is the root.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.text_description, 1);
		viewsWithIds.put(R.id.text_later, 2);
	}

	/**
	 * All bits start set. The constructor's invalidateAll() narrows them to 1L, and hasPendingBindings() reports pending work
	 * until executeBindings() clears them.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
		// The count 3 sizes the array: the root plus the two id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable id is accepted, so every setVariable call reports false.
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
	 * Clears the root's tag before setRootTag() attaches this binding to the root view.
	 */
	private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
