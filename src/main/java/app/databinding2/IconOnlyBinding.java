/*
 * Maps a layout whose root view is the thumbnail ImageView and stores a FileBindingModel item;
 * executeBindings() writes nothing to the image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.line.binding.FileBindingModel;
import com.drarero.nozokimi.BR;

public class IconOnlyBinding extends IconBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds = null;

	/**
	 * All bits start set until invalidateAll() sets 2L. executeBindings() only clears them.
	 */
	private long dirtyFlags = -1L;

	public IconOnlyBinding(DataBindingComponent bindingComponent, View root) {
		// Count 1 holds only the root, and viewsWithIds is null because no child is looked up by
		// id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Stores the item without marking flags or requesting a rebind, so setting it schedules no
	 * view work.
	 */
	@Override
	public void setItem(FileBindingModel newItem) {
		this.item = newItem;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts only BR.item and casts the value, so an object that is not a FileBindingModel
		// throws ClassCastException.
		if (variableId != BR.item) return false;
		setItem((FileBindingModel) variable);
		return true;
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	private IconOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0, the root, is passed as the thumbnail, so imageThumbnail and the root are the
		// same view.
		super(bindingComponent, root, 0
				, (ImageView) bindings[0]
		);
		this.imageThumbnail.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
