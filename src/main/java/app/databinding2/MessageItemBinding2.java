/*
 * Copies four plain getter values from an OrcaMessageBindingModel into a message row: the time,
 * body and title text, plus the title's visibility from isTagged. Nothing is observed, so the
 * views change only when setViewModel or invalidateAll sets a bit and requests a rebind.
 * executeBindings then reads the model once and writes all four views together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import orca.binding.OrcaMessageBindingModel;

public class MessageItemBinding2 extends MessageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the frame container is looked up by id, at slot 4. Slots 1 to 3 hold the title,
        // subtitle and time text views, and slot 0 holds the root.
        viewsWithIds.put(R.id.frame_message_container, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MessageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the model's values are plain getters, with no
        // LiveData to register.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The frame container, found by id, is the only slot that does not have its tag cleared.
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so invalidation re-reads every value.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrcaMessageBindingModel viewModel) {
        // The model is stored before bit 0x1 is set, so the requested rebind reads it. Passing
        // null clears all three texts and hides the title.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted, even though the setter is named setViewModel; other ids return
        // false.
        if (variableId != BR.item) return false;
        setViewModel((OrcaMessageBindingModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsTagged1 = false;
        java.lang.String viewModelGetDisplayBody0 = null;
        int viewModelIsTaggedTitleTextVisibility0 = 0;
        java.lang.String viewModelGetDisplayTitle2 = null;
        java.lang.String viewModelGetFormattedTime3 = null;

        OrcaMessageBindingModel viewModel = this.mViewModel;

        // Both bits share one mask, so any trigger reads all four getters. With a null model the
        // strings stay null and isTagged stays false, which gives a GONE title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayBody
                    viewModelGetDisplayBody0 = viewModel.getDisplayBody();
                    // read viewModel.isTagged
                    viewModelIsTagged1 = viewModel.isTagged();
                    // read viewModel.displayTitle
                    viewModelGetDisplayTitle2 = viewModel.getDisplayTitle();
                    // read viewModel.formattedTime
                    viewModelGetFormattedTime3 = viewModel.getFormattedTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsTagged1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
                // Example: an isTagged value of true gives 0 (VISIBLE), and false gives 8 (GONE),
                // so untagged messages show no title.
                if(viewModelIsTagged1) {
                    viewModelIsTaggedTitleTextVisibility0 = 0;
                }
                else {
                    viewModelIsTaggedTitleTextVisibility0 = 8;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts and the visibility are written together under the same mask, so a rebind
            // never leaves them showing values from different models.
            TextViewBindingAdapter.setText(this.timeText, viewModelGetFormattedTime3);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetDisplayBody0);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetDisplayTitle2);
            this.titleText.setVisibility(viewModelIsTaggedTitleTextVisibility0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isTagged ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isTagged ? View.VISIBLE : View.GONE
    flag mapping end*/
}
