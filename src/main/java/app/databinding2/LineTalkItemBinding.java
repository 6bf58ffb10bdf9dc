/*
 * Shows one talk list entry from a ListItem.UserItem: body, formatted time, title and an unread
 * badge. setItem() marks 1L and invalidateAll() sets 2L. executeBindings() copies and clears the
 * flags, reads every value from the item when either bit is set, then writes all four text views
 * and the badge visibility together. The icon view is only exposed, never written.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import ui.listitem.ListItem;

public class LineTalkItemBinding extends TalkItemBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Only the icon is mapped by id. It fills slot 5 and executeBindings() never writes to it.
		viewsWithIds.put(R.id.image_line_icon, 5);
	}

	/**
	 * All bits start set until the constructor's invalidateAll() call replaces them with 2L.
	 */
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;
	private final TextView badgeView;

	public LineTalkItemBinding(DataBindingComponent bindingComponent, View root) {
		// Count 6 covers the root at slot 0, the three texts at 1 to 3, the badge at 4 and the
		// id-mapped icon at 5.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Marks 1L and notifies property id 1 before requesting the rebind, so the views change on the
	 * next binding pass.
	 */
	@Override
	public void setItem(ListItem.UserItem newItem) {
		this.item = newItem;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId != BR.item) return false;
		setItem((ListItem.UserItem) variable);
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		final ListItem.UserItem item = this.item;
		// The mask 3L matches a new item or a full refresh; with neither bit set, the views keep
		// their old content.
		final long itemChanged = dirtyFlagsLocal & 3L;
		int loadVisibility = View.VISIBLE;
		String itemFormatUnreadCount = null;
		String itemBodyView0;
		String itemTitleView1;
		String itemFormatTime;
		if (itemChanged != 0L) {
			long loadItemGetUnreadCount;
			if (item != null) {
				loadItemGetUnreadCount = item.getUnreadCount();
				itemFormatUnreadCount = item.formatUnreadCount();
				itemBodyView0 = item.getBody();
				itemTitleView1 = item.getTitle();
				itemFormatTime = item.formatTime();
			} else {
				itemFormatTime = null;
				itemFormatUnreadCount = null;
				itemBodyView0 = null;
				itemTitleView1 = null;
				loadItemGetUnreadCount = 0L;
			}
			// Only a strictly positive count shows the badge: 3 gives VISIBLE, while 0 or a
			// negative count gives INVISIBLE, which keeps the badge's space in the layout.
			final boolean hasUnread = loadItemGetUnreadCount > 0L;
			if (itemChanged != 0L) {
				dirtyFlagsLocal |= hasUnread ? 8L : 4L;
			}
			if (!hasUnread) {
				loadVisibility = View.INVISIBLE;
			}
		} else {
			itemFormatTime = null;
			itemBodyView0 = null;
			itemTitleView1 = null;
		}

		// Body goes to primaryText, time to secondaryText and title to tertiaryText; the badge
		// text is set even when the badge is invisible.
		if ((dirtyFlagsLocal & 3L) != 0L) {

			TextViewBindingAdapter.setText(this.badgeView, itemFormatUnreadCount);
			this.badgeView.setVisibility(loadVisibility);
			TextViewBindingAdapter.setText(this.primaryText, itemBodyView0);
			TextViewBindingAdapter.setText(this.secondaryText, itemFormatTime);
			TextViewBindingAdapter.setText(this.tertiaryText, itemTitleView1);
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

	private LineTalkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
				, (TextView) bindings[1]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.badgeView = (TextView) bindings[4];
		this.badgeView.setTag(null);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		this.tertiaryText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
