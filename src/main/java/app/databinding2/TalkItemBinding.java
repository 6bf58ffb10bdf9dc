/*
 * Abstract binding for a talk list row. It keeps the icon and three text views and the
 * ListItem.UserItem that a subclass's setItem() stores, which getItem() returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.listitem.ListItem;

public abstract class TalkItemBinding extends ViewDataBinding {

	public final ImageView imageLineIcon;
	public final TextView primaryText;
	public final TextView secondaryText;
	public final TextView tertiaryText;
	protected ListItem.UserItem item;

	/**
	 * Only stores the views; which item value each text view shows is decided by the subclass's
	 * executeBindings().
	 */
	protected TalkItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageLineIcon,
		 TextView primaryText, TextView secondaryText, TextView tertiaryText) {
		super(bindingComponent, root, localFieldCount);
		this.imageLineIcon = imageLineIcon;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.tertiaryText = tertiaryText;
	}

	public abstract void setItem(ListItem.UserItem item);

	public ListItem.UserItem getItem() {
		return item;
	}

}
