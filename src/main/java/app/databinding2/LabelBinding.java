/*
 * Abstract base binding that holds a single TextView, labelView, passed up by a subclass
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

	public final TextView labelView;

	protected LabelBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
		super(bindingComponent, root, localFieldCount);
		this.labelView = labelView;
	}

}
