package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.n_2;

import com.drarero.nozokimi.R;

/**
 * Has no bound variable, so m() only resets the flags and leaves the label untouched.
 */
public class DescriptionBinding extends LabelBinding {

	private static final n_2.i_2 includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// The description text is slot 1 and is passed up as labelView. Slot 0 is the FrameLayout
		// root.
		viewsWithIds.put(R.id.text_description, 1);
	}

	/**
	 * All bits start set until w() sets 1L. v() returns true while the value is nonzero.
	 */
	private long dirtyFlags = -1L;
	private final FrameLayout rootLayout;

	public DescriptionBinding(e_2 bindingComponent, View root) {
		this(bindingComponent, root, n_2.z(bindingComponent, root, 2, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean A(int localFieldId, Object object, int fieldId) {
		return false;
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
			dirtyFlags = 0x1L;
		}
		E();
	}

	private DescriptionBinding(e_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
		);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		I(root);
		w();
	}

}
