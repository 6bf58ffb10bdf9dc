/*
 * Abstract binding for a single thumbnail ImageView with a FileBindingModel item field; subclasses
 * decide what setItem() does with the item, and getItem() returns the stored value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.line.binding.FileBindingModel;

public abstract class IconBinding extends ViewDataBinding {

	public final ImageView imageThumbnail;
	protected FileBindingModel item;

	protected IconBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageThumbnail) {
		super(bindingComponent, root, localFieldCount);
		this.imageThumbnail = imageThumbnail;
	}

	public abstract void setItem(FileBindingModel item);

	public FileBindingModel getItem() {
		return item;
	}

}
