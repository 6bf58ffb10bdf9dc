/*
 * Connects a settings screen to a SettingsViewModel. It reads nine LiveData sources into switch
 * states, the visibility of two sections and the account title and subtitle. onCheckedChanged and
 * onClick are the handler methods for the listener objects built in the constructor, and they pass
 * switch toggles and two section clicks to the view model. setViewModel, invalidateAll and
 * onFieldChange mark bits in dirtyFlags under the object lock, and executeBindings copies and
 * clears those bits and updates only the views whose masks match. Ten divider child bindings
 * receive the same lifecycle owner, invalidation, pending checks and execution as this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;
import com.drarero.nozokimi.ui.settings.SettingsViewModel;

import appsettings.ToggleState;

public class SettingsFragmentBinding extends SettingsBinding implements callback.CheckedChangeListener.CheckedChangeHandler, callback.ClickListener.ClickHandler {

    /**
     * Lists the divider layouts nested inside the parent views at slots 1, 5 and 6. Each divider
     * binding lands at its listed slot (17 to 26) of the 29-slot bindings array.
     */
    private static final IncludedLayouts includes;

    /**
     * Two views are found by view ID rather than by tag, at slots 27 and 28.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(29);
        includes.setIncludes(1
            , new String[] {"view_setting_divider", "view_setting_divider", "view_setting_divider", "view_setting_divider", "view_setting_divider", "view_setting_divider", "view_setting_divider"}
            , new int[] {17, 18, 19, 23, 24, 25, 26}
            , new int[] {R.layout.view_setting_divider, R.layout.view_setting_divider, R.layout.view_setting_divider, R.layout.view_setting_divider, R.layout.view_setting_divider, R.layout.view_setting_divider, R.layout.view_setting_divider});
        includes.setIncludes(5
            , new String[] {"view_setting_divider"}
            , new int[] {20}
            , new int[] {R.layout.view_setting_divider});
        includes.setIncludes(6
            , new String[] {"view_setting_divider", "view_setting_divider"}
            , new int[] {21, 22}
            , new int[] {R.layout.view_setting_divider, R.layout.view_setting_divider});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 27);
        viewsWithIds.put(R.id.linear_settings_get_line_thumbnail, 28);
    }
    private final LinearLayout layoutRoot;
    private final LinearLayout layoutOptions;
    private final TextView googleAccountTitle;
    private final TextView googleAccountSubtitle;
    /**
     * These are divider child bindings from the included layouts. The constructor registers each
     * one with setContainedBinding, and each receives this binding's lifecycle owner,
     * invalidation, pending check and execution.
     */
    private final CountBinding dividerAccount;
    private final CountBinding dividerNotification;
    private final CountBinding dividerSound;
    private final LinearLayout layoutSync;
    private final CountBinding dividerSyncOne;
    private final CountBinding dividerSyncTwo;
    private final CountBinding dividerSyncThree;
    private final CountBinding dividerSyncFour;
    private final CountBinding dividerOther;
    private final LinearLayout layoutExtra;
    private final CountBinding dividerExtraOne;
    private final CountBinding dividerExtraTwo;
    /**
     * Each listener is built in the constructor with this binding as its handler and a numeric
     * source ID. onClick and onCheckedChanged switch on those same IDs.
     */
    private final View.OnClickListener storageHelpClickListener;
    private final View.OnClickListener openSettingsClickListener;
    private final CompoundButton.OnCheckedChangeListener batteryListener;
    private final CompoundButton.OnCheckedChangeListener debugListener;
    private final CompoundButton.OnCheckedChangeListener autoBackupListener;
    private final CompoundButton.OnCheckedChangeListener premiumSyncListener;
    private final CompoundButton.OnCheckedChangeListener backgroundListener;
    private final CompoundButton.OnCheckedChangeListener cloudSyncListener;
    private final CompoundButton.OnCheckedChangeListener syncListener;
    private final CompoundButton.OnCheckedChangeListener notificationsListener;
    private final CompoundButton.OnCheckedChangeListener storageListener;
    /**
     * Bits 0 to 10 are listed in the flag mapping at the end. Bits 11 to 18 are set only on the
     * local copy inside executeBindings. The field starts with every bit set until the
     * constructor's invalidateAll assigns 0x400.
     */
    private long dirtyFlags = -1L;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // 29 is the full slot count that mapBindings fills: tagged views, the ten included divider
        // bindings and the two ID-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, includes, viewsWithIds));
    }
    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 9 is the number of LiveData registration slots (0 to 8) that executeBindings passes to
        // updateLiveDataRegistration and that onFieldChange dispatches on.
        super(bindingComponent, view, 9
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[5]
            , (SwitchCompat) bindings[4]
            , (SwitchCompat) bindings[13]
            , (SwitchCompat) bindings[14]
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[16]
            , (Toolbar) bindings[27]
            );
        // Clears the tags of the views found by tag. setRootTag then links this binding to the
        // root view.
        this.firstSection.setTag(null);
        this.thirdSection.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutOptions = (LinearLayout) bindings[1];
        this.layoutOptions.setTag(null);
        this.googleAccountTitle = (TextView) bindings[11];
        this.googleAccountTitle.setTag(null);
        this.googleAccountSubtitle = (TextView) bindings[12];
        this.googleAccountSubtitle.setTag(null);
        this.dividerAccount = (CountBinding) bindings[17];
        // Registers each divider binding as a child of this binding. Do this for every included
        // binding stored here.
        setContainedBinding(this.dividerAccount);
        this.dividerNotification = (CountBinding) bindings[18];
        setContainedBinding(this.dividerNotification);
        this.dividerSound = (CountBinding) bindings[19];
        setContainedBinding(this.dividerSound);
        this.layoutSync = (LinearLayout) bindings[15];
        this.layoutSync.setTag(null);
        this.dividerSyncOne = (CountBinding) bindings[23];
        setContainedBinding(this.dividerSyncOne);
        this.dividerSyncTwo = (CountBinding) bindings[24];
        setContainedBinding(this.dividerSyncTwo);
        this.dividerSyncThree = (CountBinding) bindings[25];
        setContainedBinding(this.dividerSyncThree);
        this.dividerSyncFour = (CountBinding) bindings[26];
        setContainedBinding(this.dividerSyncFour);
        this.dividerOther = (CountBinding) bindings[20];
        setContainedBinding(this.dividerOther);
        this.layoutExtra = (LinearLayout) bindings[6];
        this.layoutExtra.setTag(null);
        this.dividerExtraOne = (CountBinding) bindings[21];
        setContainedBinding(this.dividerExtraOne);
        this.dividerExtraTwo = (CountBinding) bindings[22];
        setContainedBinding(this.dividerExtraTwo);
        this.switchStorage.setTag(null);
        this.switchCloudSync.setTag(null);
        this.switchBatteryOptimization.setTag(null);
        this.switchSync.setTag(null);
        this.switchAutoBackup.setTag(null);
        this.switchPremiumSync.setTag(null);
        this.switchNotifications.setTag(null);
        this.switchBackground.setTag(null);
        this.switchDebug.setTag(null);
        setRootTag(view);
        // The switch source IDs are 1 notifications, 2 background, 3 storage, 5 sync, 6 auto
        // backup, 7 premium sync, 9 cloud sync, 10 battery and 11 debug. IDs 4 and 8 are the two
        // click listeners. The same numbers select the cases in onCheckedChanged and onClick, so
        // changing one side means changing the other.
        this.debugListener = new callback.CheckedChangeListener(this, 11);
        this.autoBackupListener = new callback.CheckedChangeListener(this, 6);
        this.backgroundListener = new callback.CheckedChangeListener(this, 2);
        this.cloudSyncListener = new callback.CheckedChangeListener(this, 9);
        this.syncListener = new callback.CheckedChangeListener(this, 5);
        this.notificationsListener = new callback.CheckedChangeListener(this, 1);
        this.storageHelpClickListener = new callback.ClickListener(this, 8);
        this.openSettingsClickListener = new callback.ClickListener(this, 4);
        this.batteryListener = new callback.CheckedChangeListener(this, 10);
        this.premiumSyncListener = new callback.CheckedChangeListener(this, 7);
        this.storageListener = new callback.CheckedChangeListener(this, 3);
        // Sets bit 0x400 so the first executeBindings runs every block, including the one that
        // attaches these listeners.
        invalidateAll();
    }
    /**
     * Local field n sets bit 1<<n. For example, slot 0 sets 0x1 and slot 8 sets 0x100, matching
     * the slot numbers executeBindings passes to updateLiveDataRegistration. Returning true asks
     * the base class for a rebind. An unknown slot returns false and nothing is marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlagThree((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagOne((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelFlagTwo((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelFlagSeven((LiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelFlagNine((LiveData<?>) object, fieldId);
            case 5 :
                return onChangeViewModelFlagEight((LiveData<?>) object, fieldId);
            case 6 :
                return onChangeViewModelFlagSix((LiveData<?>) object, fieldId);
            case 7 :
                return onChangeViewModelFlagFive((LiveData<?>) object, fieldId);
            case 8 :
                return onChangeViewModelFlagFour((LiveData<?>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 1 is authStateFlow, and its bit 0x2 feeds only the 0x602 mask for the five toggle
     * switches. Only fieldId 0, a change of the whole LiveData value, counts; any other fieldId
     * returns false without touching the bits. The eight methods below follow the same pattern
     * with a different bit.
     */
    private boolean onChangeViewModelFlagOne(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is username, and its bit 0x4 re-runs the 0x644 block so the subtitle is rebuilt
     * without refreshing the title.
     */
    private boolean onChangeViewModelFlagTwo(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is notificationsState, and its bit 0x1 feeds only the 0x601 mask that sets
     * layoutSync's visibility.
     */
    private boolean onChangeViewModelFlagThree(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is batteryIgnored, and its bit 0x100 feeds only the 0x700 mask for the battery
     * switch.
     */
    private boolean onChangeViewModelFlagFour(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is combinedStorageState, and its bit 0x80 feeds only the 0x680 mask for
     * switchStorage.
     */
    private boolean onChangeViewModelFlagFive(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is loggedIn, and its bit 0x40 feeds the 0x644 and 0x640 masks, so both the title and
     * the subtitle are recomputed.
     */
    private boolean onChangeViewModelFlagSix(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagSeven(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagEight(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagNine(LiveData<?> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to all ten divider bindings, so any LiveData they observe follows this
     * binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dividerAccount.setLifecycleOwner(lifecycleOwner);
        this.dividerNotification.setLifecycleOwner(lifecycleOwner);
        this.dividerSound.setLifecycleOwner(lifecycleOwner);
        this.dividerOther.setLifecycleOwner(lifecycleOwner);
        this.dividerExtraOne.setLifecycleOwner(lifecycleOwner);
        this.dividerExtraTwo.setLifecycleOwner(lifecycleOwner);
        this.dividerSyncOne.setLifecycleOwner(lifecycleOwner);
        this.dividerSyncTwo.setLifecycleOwner(lifecycleOwner);
        this.dividerSyncThree.setLifecycleOwner(lifecycleOwner);
        this.dividerSyncFour.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x200 is part of every value mask in executeBindings. A new view model therefore
     * re-reads and re-registers all LiveData sources. A null view model registers null on each
     * slot and unchecks every switch. It also shows both sections and selects the not-logged-in
     * title and subtitle. The value 7 is the property ID reported to listeners.
     */
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();

    }

    /**
     * Source 8 is the storage-help click on firstSection, and source 4 is the open-settings click
     * on thirdSection. With no view model set, a click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            case 4: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.requestOpenAppSettings();
                }
                break;
            }
            case 8: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.onStorageHelpClicked();
                }
                break;
            }
        }
    }

    /**
     * Passes the new checked state to the view model method for the switch that fired, and drops
     * the event when no view model is set. Source 3, attached to switchStorage, goes to
     * setAutoSync. Source 10, on switchBatteryOptimization, goes to
     * requestBatteryOptimizationExemption.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        switch(sourceId) {
            case 5: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setSyncEnabled(isChecked);
                }
                break;
            }
            case 3: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setAutoSync(isChecked);
                }
                break;
            }
            case 2: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setBackgroundSync(isChecked);
                }
                break;
            }
            case 6: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setAutoBackup(isChecked);
                }
                break;
            }
            case 10: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.requestBatteryOptimizationExemption(isChecked);
                }
                break;
            }
            case 1: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.requestNotificationPermission(isChecked);
                }
                break;
            }
            case 9: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setCloudSync(isChecked);
                }
                break;
            }
            case 7: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setPremiumSync(isChecked);
                }
                break;
            }
            case 11: {
                SettingsViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.setDebugMode(isChecked);
                }
                break;
            }
        }
    }
    /**
     * Only BR.viewModel is accepted, and other IDs return false so the caller knows this layout
     * lacks that variable. A value that is not a SettingsViewModel makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((SettingsViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A change that arrives while bindings run
        // sets fresh bits for a later pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.mViewModel;
        int layoutSyncVisibility;
        int thirdSectionVisibility;
        boolean storageChecked;
        boolean debugChecked;
        boolean backgroundChecked;
        String googleAccountTitleText;
        boolean premiumSyncChecked;
        boolean batteryChecked;
        boolean autoBackupChecked;
        boolean syncChecked;
        boolean cloudSyncChecked;
        boolean loggedIn;
        boolean notificationsChecked;

        // 0x7ff covers bits 0 to 10, every input bit. Each mask below joins one source bit with
        // 0x200 (new view model) and 0x400 (full refresh). For example, 0x601 passes when
        // notificationsState, the view model or everything changed.
        if ((dirtyFlags & 0x7ffL) != 0) {
            long notificationsStateDirty = dirtyFlags & 0x601L;
            if (notificationsStateDirty != 0) {
                LiveData<Boolean> notificationsState = ((viewModel != null) ? (viewModel.getNotificationsState()) : (null));
                // Points slot 0 at the LiveData currently returned, so later changes to it reach
                // onFieldChange as local field 0. A null view model registers null on the slot.
                updateLiveDataRegistration(0, notificationsState);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // value therefore leaves layoutSync visible.
                boolean notificationsStateValue = safeUnbox((notificationsState != null) ? (notificationsState.getValue()) : (null));
                if (notificationsStateDirty != 0) {
                    dirtyFlags |= notificationsStateValue ? 0x10000L : 0x8000L;
                }
                // the sync section is hidden while the notifications state is set
                layoutSyncVisibility = ((notificationsStateValue) ? (View.GONE) : (View.VISIBLE));
            } else {
                // 0 equals View.VISIBLE. This value is not applied, because layoutSync is updated
                // only under the same 0x601 mask.
                layoutSyncVisibility = 0;
            }

            // toggleState stays null when 0x602 is clear, which gives five false values. Those
            // values are not written, because the five switches are set only under that same mask.
            ToggleState toggleState = null;
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<ToggleState> authStateFlow = ((viewModel != null) ? (viewModel.getAuthStateFlow()) : (null));
                updateLiveDataRegistration(1, authStateFlow);
                toggleState = ((authStateFlow != null) ? (authStateFlow.getValue()) : (null));
            }
            if (toggleState != null) {
                // Example: a state with only isSync and isCloudSync true checks switchSync and
                // switchCloudSync and unchecks the other three toggles.
                autoBackupChecked = toggleState.isAutoBackup();
                premiumSyncChecked = toggleState.isPremiumSync();
                syncChecked = toggleState.isSync();
                notificationsChecked = toggleState.isNotifications();
                cloudSyncChecked = toggleState.isCloudSync();
            } else {
                cloudSyncChecked = false;
                autoBackupChecked = false;
                premiumSyncChecked = false;
                syncChecked = false;
                notificationsChecked = false;
            }

            long storageGrantedDirty = dirtyFlags & 0x608L;
            // A true storageGranted value hides thirdSection with View.GONE. False, or a null
            // value, shows it with View.VISIBLE.
            if (storageGrantedDirty != 0) {
                LiveData<Boolean> storageGranted = ((viewModel != null) ? (viewModel.getStorageGranted()) : (null));
                updateLiveDataRegistration(3, storageGranted);
                boolean storageGrantedValue = safeUnbox((storageGranted != null) ? (storageGranted.getValue()) : (null));
                if (storageGrantedDirty != 0) {
                    dirtyFlags |= storageGrantedValue ? 0x1000L : 0x800L;
                }
                thirdSectionVisibility = ((storageGrantedValue) ? (View.GONE) : (View.VISIBLE));
            } else {
                thirdSectionVisibility = 0;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                // switchDebug is driven by getBackgroundEnabled, and switchBackground (next
                // block) by getCombinedPremiumState.
                LiveData<Boolean> viewModelBackgroundEnabledLive = ((viewModel != null) ? (viewModel.getBackgroundEnabled()) : (null));
                updateLiveDataRegistration(4, viewModelBackgroundEnabledLive);
                // Null counts as false, so without a value switchDebug is unchecked.
                debugChecked = safeUnbox((viewModelBackgroundEnabledLive != null) ? (viewModelBackgroundEnabledLive.getValue()) : (null));
            } else {
                debugChecked = false;
            }

            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Boolean> viewModelCombinedPremiumState = ((viewModel != null) ? (viewModel.getCombinedPremiumState()) : (null));
                updateLiveDataRegistration(5, viewModelCombinedPremiumState);
                backgroundChecked = safeUnbox((viewModelCombinedPremiumState != null) ? (viewModelCombinedPremiumState.getValue()) : (null));
            } else {
                backgroundChecked = false;
            }

            // This mask also contains username's bit 0x4. A username change therefore re-reads
            // loggedIn to decide which subtitle to build, while the title is refreshed only under
            // 0x640.
            if ((dirtyFlags & 0x644L) != 0) {
                LiveData<Boolean> viewModelLoggedIn = ((viewModel != null) ? (viewModel.getLoggedIn()) : (null));
                updateLiveDataRegistration(6, viewModelLoggedIn);
                loggedIn = safeUnbox((viewModelLoggedIn != null) ? (viewModelLoggedIn.getValue()) : (null));
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= loggedIn ? 0x4000L : 0x2000L;
                }
                // Bit 0x40000 (logged in) enables the username block below. Bit 0x20000 marks the
                // logged-out case, in which username is not read.
                if ((dirtyFlags & 0x644L) != 0) {
                    if (loggedIn) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    // A null or false loggedIn value selects the not-logged-in title resource.
                    googleAccountTitleText = googleAccountTitle.getResources().getString(loggedIn ? R.string.settings_title_google_account_is_logged_in : R.string.settings_title_google_account_is_not_logged_in);
                } else {
                    googleAccountTitleText = null;
                }
            } else {
                loggedIn = false;
                googleAccountTitleText = null;
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Boolean> viewModelCombinedStorageState = ((viewModel != null) ? (viewModel.getCombinedStorageState()) : (null));
                updateLiveDataRegistration(7, viewModelCombinedStorageState);
                // Feeds switchStorage; a null value unchecks it.
                storageChecked = safeUnbox((viewModelCombinedStorageState != null) ? (viewModelCombinedStorageState.getValue()) : (null));
            } else {
                storageChecked = false;
            }

            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> viewModelBatteryIgnored = ((viewModel != null) ? (viewModel.getBatteryIgnored()) : (null));
                updateLiveDataRegistration(8, viewModelBatteryIgnored);
                // Feeds switchBatteryOptimization; a null value unchecks it.
                batteryChecked = safeUnbox((viewModelBatteryIgnored != null) ? (viewModelBatteryIgnored.getValue()) : (null));
            } else {
                batteryChecked = false;
            }
        } else {
            // With no input bit set, every view update below is skipped by its mask. Only the
            // divider bindings are executed.
            loggedIn = false;
            layoutSyncVisibility = 0;
            cloudSyncChecked = false;
            syncChecked = false;
            thirdSectionVisibility = 0;
            autoBackupChecked = false;
            premiumSyncChecked = false;
            notificationsChecked = false;
            batteryChecked = false;
            storageChecked = false;
            backgroundChecked = false;
            debugChecked = false;
            googleAccountTitleText = null;
        }
        String googleAccountSubtitleText;
        // Runs only when loggedIn was true in this pass, which requires a non-null view model.
        // Username is observed on slot 2, and its value, possibly null, is passed as the format
        // argument of the logged-in subtitle.
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData<String> viewModelUsername = ((viewModelNotNull(viewModel)) ? (viewModel.getUsername()) : (null));
            updateLiveDataRegistration(2, viewModelUsername);
            String username = ((viewModelUsername != null) ? (viewModelUsername.getValue()) : (null));
            googleAccountSubtitleText = googleAccountSubtitle.getResources().getString(R.string.settings_content_google_account_is_logged_in, username);
        } else {
            googleAccountSubtitleText = null;
        }
        // When loggedIn is false, the logged-out text replaces the subtitle. When it is true, the
        // formatted text from above stays. Trace: loggedIn true with username "u1" gives the
        // logged-in string formatted with "u1". loggedIn false gives the fixed logged-out string.
        long subtitleDirty = dirtyFlags & 0x644L;
        if (subtitleDirty != 0) {
            if (!loggedIn) {
                googleAccountSubtitleText = googleAccountSubtitle.getResources().getString(R.string.settings_content_google_account_is_not_logged_in);
            }
        } else {
            googleAccountSubtitleText = null;
        }
        // Listeners are attached only on a full refresh (0x400), which invalidateAll sets, and not
        // on ordinary rebinds. The null second argument means no inverse-binding listener. This
        // block runs before the setChecked calls below, so those calls already see the listeners.
        if ((dirtyFlags & 0x400L) != 0) {
            this.firstSection.setOnClickListener(this.storageHelpClickListener);
            this.thirdSection.setOnClickListener(this.openSettingsClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchStorage, this.storageListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchCloudSync, this.cloudSyncListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchBatteryOptimization, this.batteryListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchSync, this.syncListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchAutoBackup, this.autoBackupListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchPremiumSync, this.premiumSyncListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchNotifications, this.notificationsListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchBackground, this.backgroundListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchDebug, this.debugListener, null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.thirdSection.setVisibility(thirdSectionVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.googleAccountTitle, googleAccountTitleText);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.googleAccountSubtitle, googleAccountSubtitleText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.layoutSync.setVisibility(layoutSyncVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // setChecked changes the switch only when the value differs. A change fires the
            // checked-change listener attached above for that switch.
            CompoundButtonBindingAdapter.setChecked(this.switchStorage, storageChecked);
        }
        // All five values come from the single ToggleState, and a null state unchecks all five
        // switches.
        if ((dirtyFlags & 0x602L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchCloudSync, cloudSyncChecked);
            CompoundButtonBindingAdapter.setChecked(this.switchSync, syncChecked);
            CompoundButtonBindingAdapter.setChecked(this.switchAutoBackup, autoBackupChecked);
            CompoundButtonBindingAdapter.setChecked(this.switchPremiumSync, premiumSyncChecked);
            CompoundButtonBindingAdapter.setChecked(this.switchNotifications, notificationsChecked);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchBatteryOptimization, batteryChecked);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchBackground, backgroundChecked);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchDebug, debugChecked);
        }
        // The divider bindings run their own pending bindings on every pass, whatever this
        // binding's bits were.
        executeBindingsOn(this.dividerAccount);
        executeBindingsOn(this.dividerNotification);
        executeBindingsOn(this.dividerSound);
        executeBindingsOn(this.dividerOther);
        executeBindingsOn(this.dividerExtraOne);
        executeBindingsOn(this.dividerExtraTwo);
        executeBindingsOn(this.dividerSyncOne);
        executeBindingsOn(this.dividerSyncTwo);
        executeBindingsOn(this.dividerSyncThree);
        executeBindingsOn(this.dividerSyncFour);
    }
    private static boolean viewModelNotNull(SettingsViewModel viewModel) {
        return viewModel != null;
    }
    /**
     * Pending if any bit of this binding is set or if any of the ten divider bindings has pending
     * work. The check stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.dividerAccount.hasPendingBindings()) {
            return true;
        }
        if (this.dividerNotification.hasPendingBindings()) {
            return true;
        }
        if (this.dividerSound.hasPendingBindings()) {
            return true;
        }
        if (this.dividerOther.hasPendingBindings()) {
            return true;
        }
        if (this.dividerExtraOne.hasPendingBindings()) {
            return true;
        }
        if (this.dividerExtraTwo.hasPendingBindings()) {
            return true;
        }
        if (this.dividerSyncOne.hasPendingBindings()) {
            return true;
        }
        if (this.dividerSyncTwo.hasPendingBindings()) {
            return true;
        }
        if (this.dividerSyncThree.hasPendingBindings()) {
            return true;
        }
        if (this.dividerSyncFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Assigns 0x400 rather than OR-ing it in. 0x400 alone passes every mask, so all views are
     * refreshed and the listeners are attached again. The children are invalidated before the
     * single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L;
        }
        this.dividerAccount.invalidateAll();
        this.dividerNotification.invalidateAll();
        this.dividerSound.invalidateAll();
        this.dividerOther.invalidateAll();
        this.dividerExtraOne.invalidateAll();
        this.dividerExtraTwo.invalidateAll();
        this.dividerSyncOne.invalidateAll();
        this.dividerSyncTwo.invalidateAll();
        this.dividerSyncThree.invalidateAll();
        this.dividerSyncFour.invalidateAll();
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.notificationsState
        flag 1 (0x2L): viewModel.authStateFlow
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.storageGranted
        flag 4 (0x10L): viewModel.backgroundEnabledLive
        flag 5 (0x20L): viewModel.combinedPremiumState
        flag 6 (0x40L): viewModel.loggedIn
        flag 7 (0x80L): viewModel.combinedStorageState
        flag 8 (0x100L): viewModel.batteryIgnored
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.storageGranted ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.storageGranted ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.loggedIn ? settings_title_google_account_is_logged_in : settings_title_google_account_is_not_logged_in
        flag 14 (0x4000L): viewModel.loggedIn ? settings_title_google_account_is_logged_in : settings_title_google_account_is_not_logged_in
        flag 15 (0x8000L): viewModel.notificationsState ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.notificationsState ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.loggedIn ? settings_content_google_account_is_logged_in : settings_content_google_account_is_not_logged_in
        flag 18 (0x40000L): viewModel.loggedIn ? settings_content_google_account_is_logged_in : settings_content_google_account_is_not_logged_in
    flag mapping end*/
}
