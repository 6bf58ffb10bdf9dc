package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.n_2;

import com.drarero.nozokimi.R;

/**
 * No variable is bound, so m() only clears the flags and never touches the views.
 */
public class ConfirmDialogBinding extends TextPairBinding {

	private static final n_2.i_2 includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Slots 1 and 2 become the two text views passed to the superclass. Slot 0 is the root.
		viewsWithIds.put(R.id.text_description, 1);
		viewsWithIds.put(R.id.text_later, 2);
	}

	/**
	 * All bits start set. The constructor's w() narrows them to 1L, and v() reports pending work
	 * until m() clears them.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public ConfirmDialogBinding(e_2 bindingComponent, View root) {
		this(bindingComponent, root, n_2.z(bindingComponent, root, 3, includedLayouts, viewsWithIds));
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

	private ConfirmDialogBinding(e_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		I(root);
		w();
	}

}
