package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.e_2;
import androidx.databinding.n_2;

import app.line.binding.FileBindingModel;

/**
 * The root is the ImageView itself, in slot 0, so there is no id map.
 */
public class IconOnlyBinding extends IconBinding {

	private static final n_2.i_2 includedLayouts = null;
	private static final SparseIntArray viewsWithIds = null;

	/**
	 * All bits start set until w() sets 2L. m() only clears them.
	 */
	private long dirtyFlags = -1L;

	public IconOnlyBinding(e_2 bindingComponent, View root) {
		this(bindingComponent, root, n_2.z(bindingComponent, root, 1, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean A(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Only stores the item. No flag is raised, so a new item does not redraw the icon.
	 */
	@Override
	public void setItem(FileBindingModel newItem) {
		this.item = newItem;
	}

	@Override
	protected void m() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean v() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void w() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		E();
	}

	private IconOnlyBinding(e_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[0]
		);
		this.iconView.setTag(null);
		I(root);
		w();
	}

}
