package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerViewModel;

/**
 * Binding of the voice-message player: toolbar, the player view showing the view model's player,
 * and the banner container.
 */
public class FragmentVoiceMessagePlayerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.frame_container_banner, 3);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    protected VoiceMessagePlayerViewModel mViewModel;

    public FragmentVoiceMessagePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceMessagePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (PlayerView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.container = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentVoiceMessagePlayerBinding bind(@NonNull View view) {
        return (FragmentVoiceMessagePlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_voice_message_player);
    }

    @Nullable
    public VoiceMessagePlayerViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable VoiceMessagePlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((VoiceMessagePlayerViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.playerView.setPlayer(mViewModel != null ? mViewModel.getPlayer() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
