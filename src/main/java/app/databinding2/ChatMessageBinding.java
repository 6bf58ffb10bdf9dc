package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.line.binding.TextBindingModel;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

/**
 * Binds a TextBindingModel to three text views and the display title view's visibility. Flag 1L
 * marks a new model and 2L a full refresh from invalidateAll(); the mask 3L tests either.
 */
public class ChatMessageBinding extends MessageBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Only the container is mapped by id. It fills slot 4, which the private constructor casts
		// to FrameLayout, and executeBindings() never writes to it.
		viewsWithIds.put(R.id.frame_message_container, 4);
	}

	/**
	 * Starts with all bits set, so every mask tests nonzero until the constructor's invalidateAll() call
	 * replaces the value with 2L.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setModel(TextBindingModel newModel) {
		this.model = newModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId != BR.item) return false;
		setModel((TextBindingModel) variable);
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal;
		synchronized (this) {
			// Read and clear under the lock, so a flag raised while the views are written is kept
			// for the next pass.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		final TextBindingModel model = this.model;
		final long modelChanged = dirtyFlagsLocal & 3L;
		String modelBody = null;
		int loadVisibility = View.VISIBLE;
		String modelDisplayTitle;
		String modelTitle;
		if (modelChanged != 0L) {
			boolean displayTitleVisible;
			if (model != null) {
				displayTitleVisible = model.getDisplayTitle() != null;
				modelBody = model.getBody();
				modelDisplayTitle = model.getDisplayTitle();
				modelTitle = model.getTitle();
			} else {
				modelTitle = null;
				modelBody = null;
				modelDisplayTitle = null;
				displayTitleVisible = false;
			}
			if (modelChanged != 0L) {
				dirtyFlagsLocal |= displayTitleVisible ? 8L : 4L;
			}
			// A null model counts as not visible, so the display title view is removed with GONE.
			if (!displayTitleVisible) {
				loadVisibility = View.GONE;
			}
		} else {
			modelTitle = null;
			modelDisplayTitle = null;
		}

		// Views are written only for a new model or a full refresh. A null model writes null to
		// every text.
		if ((dirtyFlagsLocal & 3L) != 0L) {

			TextViewBindingAdapter.setText(this.messageBody, modelBody);
			TextViewBindingAdapter.setText(this.messageTitle, modelTitle);
			TextViewBindingAdapter.setText(this.messageDisplayTitle, modelDisplayTitle);
			this.messageDisplayTitle.setVisibility(loadVisibility);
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

	private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[4]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
				, (TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.messageBody.setTag(null);
		this.messageTitle.setTag(null);
		this.messageDisplayTitle.setTag(null);
		// invalidateAll() comes last so the refresh flag is set only after every view field is assigned.
		setRootTag(root);
		invalidateAll();
	}

}
