/*
 * Abstract binding for a talk screen layout. It holds the card, floating action button, container,
 * RecyclerView and Toolbar views, plus a LineTalkViewModel that subclasses set through
 * setViewModel() and getViewModel() returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarero.nozokimi.ui.line.talk.LineTalkViewModel;

public abstract class TalkFragmentBinding extends ViewDataBinding {

	public final CardView cardView;
	public final FloatingActionButton fab;
	public final FrameLayout container;
	public final RecyclerView recyclerView;
	public final Toolbar toolbar;
	protected LineTalkViewModel viewModel;

	/**
	 * Stores the views passed in by a subclass, which maps and casts them; the view model stays
	 * null until a subclass assigns it.
	 */
	protected TalkFragmentBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
		 FloatingActionButton fab, FrameLayout container, RecyclerView recyclerView, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.fab = fab;
		this.container = container;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(LineTalkViewModel viewModel);

	public LineTalkViewModel getViewModel() {
		return viewModel;
	}

}
