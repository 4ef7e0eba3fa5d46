/*
 * Drives a column of thirteen included rows, three switches and ten links, from a settings view
 * model and routes their events back to it. Each row's LiveData is registered under a fixed local
 * id during executeBindings. A change marks that id's bit, and the next pass reruns only the
 * blocks whose own bit or a view-model bit is set. The helpers observed, dirty and visibility
 * reduce each block to one line. switchRows and linkRows give the fixed row sets used for
 * invalidation, pending checks, lifecycle, styling and child passes. Fourteen listeners send
 * checked changes, one long click and ten clicks to view model handlers chosen by sourceId.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM;

import app.theme.PrimaryColor;
import listeners.AlarmDayCheckedListener;
import listeners.BindingClickListener;
import listeners.LongClickListener;

/**
 * Binds the settings screen's rows to SettingsFragmentVM. Each row is an included setting_row
 * (switch) or setting_link_row; its visibility, checked state and title follow the view model's
 * LiveData, which own local field ids 0 to 17 and the dirty bit 1 << id. Bit 18 (0x40000) marks a
 * new view model and bit 19 (0x80000) a full rebind, so every LiveData mask also carries 0xC0000.
 * Titles come from the view model where it names them (areas, categories, default station,
 * privacy, terms, user profile) and from string resources for the switch rows, which the language
 * data names no title for; the other rows get no title from this binding.
 */
public class FragmentSettingsBinding extends SettingsFragmentBinding implements
        BindingClickListener.ClickCallback, AlarmDayCheckedListener.CheckedChangeCallback,
        LongClickListener.LongClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the scroll view and 1 the row column; 2-4 are the switch rows and 5-14 the
        // link rows, in the order they stand in the column.
        sIncludes = new IncludedLayouts(15);
        // All thirteen rows hang off slot 1, the row column. Their bindings land in slots 2 to 14
        // in the order of the name, index and layout arrays, which must stay aligned with one
        // another.
        sIncludes.setIncludes(1,
                new String[]{"setting_row", "setting_row", "setting_row", "setting_link_row",
                        "setting_link_row", "setting_link_row", "setting_link_row",
                        "setting_link_row", "setting_link_row", "setting_link_row",
                        "setting_link_row", "setting_link_row", "setting_link_row"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
                new int[]{LayoutIds.setting_row, LayoutIds.setting_row, LayoutIds.setting_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row});
        // No view is looked up by id alone; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    /**
     * Bits 18 and 19: a new view model or a full rebind. The dirty helper adds both to every
     * block's mask.
     */
    private static final long VIEW_MODEL_BITS = 0xC0000L;

    @NonNull
    private final ScrollView scrollView;
    /**
     * The column that holds the included rows; it keeps its own view but takes no values.
     */
    @NonNull
    private final LinearLayout lytRows;
    // Listener ids: 1-3 checked changes, 4 the notifications long click, 5-14 row clicks.
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallbackAutoPlay;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallbackUseHQStream;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallbackNotifications;
    @Nullable
    private final View.OnLongClickListener mCallbackNotificationsLong;
    @Nullable
    private final View.OnClickListener mCallbackCategories;
    @Nullable
    private final View.OnClickListener mCallbackAreas;
    @Nullable
    private final View.OnClickListener mCallbackDefaultStation;
    @Nullable
    private final View.OnClickListener mCallbackUserProfile;
    @Nullable
    private final View.OnClickListener mCallbackLoginLogout;
    @Nullable
    private final View.OnClickListener mCallbackDeleteAccount;
    @Nullable
    private final View.OnClickListener mCallbackCMPPreferences;
    @Nullable
    private final View.OnClickListener mCallbackPrivacy;
    @Nullable
    private final View.OnClickListener mCallbackTerms;
    @Nullable
    private final View.OnClickListener mCallbackLogoutAimRadio;

    /**
     * Starts with every bit set. The constructor's invalidateAll assigns 0x80000 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one for each index that sIncludes and the static comment describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eighteen observed LiveData, local ids 0 to 17.
        super(bindingComponent, root, 18
                , (SettingsRowBinding) bindings[6]
                , (SettingsSwitchBinding) bindings[2]
                , (SettingsRowBinding) bindings[11]
                , (SettingsRowBinding) bindings[5]
                , (SettingsRowBinding) bindings[7]
                , (SettingsRowBinding) bindings[10]
                , (SettingsRowBinding) bindings[9]
                , (SettingsRowBinding) bindings[14]
                , (SettingsSwitchBinding) bindings[4]
                , (SettingsRowBinding) bindings[12]
                , (SettingsRowBinding) bindings[13]
                , (SettingsSwitchBinding) bindings[3]
                , (SettingsRowBinding) bindings[8]
        );
        // super has already stored the rows, in the order of its own parameters rather than by
        // slot number. Each cast there must match its slot's layout: setting_row slots 2 to 4 are
        // SettingsSwitchBinding, and setting_link_row slots 5 to 14 are SettingsRowBinding.
        // Clearing the tags here removes the binding-tag strings that mapBindings matched.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.lytRows = (LinearLayout) bindings[1];
        this.lytRows.setTag(null);
        // Each row is a child binding, so its rebinds run inside this binding's pass.
        setContainedBinding(this.lytAutoPlay);
        setContainedBinding(this.lytUseHQStream);
        setContainedBinding(this.lytNotifications);
        setContainedBinding(this.lytCategories);
        setContainedBinding(this.lytAreas);
        setContainedBinding(this.lytDefaultStation);
        setContainedBinding(this.lytUserProfile);
        setContainedBinding(this.lytLoginLogout);
        setContainedBinding(this.lytDeleteAccount);
        setContainedBinding(this.lytCMPPreferences);
        setContainedBinding(this.lytPrivacy);
        setContainedBinding(this.lytTerms);
        setContainedBinding(this.lytLogoutAimRadio);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // The ids given here are the sourceId values that the callbacks' switch statements match.
        // Changing an id means changing its case there too.
        mCallbackAutoPlay = new AlarmDayCheckedListener(this, 1);
        mCallbackUseHQStream = new AlarmDayCheckedListener(this, 2);
        mCallbackNotifications = new AlarmDayCheckedListener(this, 3);
        mCallbackNotificationsLong = new LongClickListener(this, 4);
        mCallbackCategories = new BindingClickListener(this, 5);
        mCallbackAreas = new BindingClickListener(this, 6);
        mCallbackDefaultStation = new BindingClickListener(this, 7);
        mCallbackUserProfile = new BindingClickListener(this, 8);
        mCallbackLoginLogout = new BindingClickListener(this, 9);
        mCallbackDeleteAccount = new BindingClickListener(this, 10);
        mCallbackCMPPreferences = new BindingClickListener(this, 11);
        mCallbackPrivacy = new BindingClickListener(this, 12);
        mCallbackTerms = new BindingClickListener(this, 13);
        mCallbackLogoutAimRadio = new BindingClickListener(this, 14);
        // Runs last so that the first full pass finds every listener field already set.
        invalidateAll();
    }

    /**
     * Builds a new array on each call. Its fixed order also sets the order of the child passes in
     * executeBindings.
     */
    private SettingRowBinding[] switchRows() {
        return new SettingRowBinding[]{lytAutoPlay, lytUseHQStream, lytNotifications};
    }

    private SettingsRowBinding[] linkRows() {
        return new SettingsRowBinding[]{lytCategories, lytAreas, lytDefaultStation, lytUserProfile,
                lytLoginLogout, lytDeleteAccount, lytCMPPreferences, lytPrivacy, lytTerms,
                lytLogoutAimRadio};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses no work: 0x80000 lies in every block's mask, so
            // any overwritten bit is redone.
            mDirtyFlags = 0x80000L;
        }
        // Every row is invalidated too, so a full rebind also redraws the rows' own views.
        for (SettingRowBinding row : switchRows()) row.invalidateAll();
        for (SettingsRowBinding row : linkRows()) row.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock, then each row in turn; the
            // first row with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (SettingRowBinding row : switchRows()) if (row.hasPendingBindings()) return true;
        for (SettingsRowBinding row : linkRows()) if (row.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false so the caller
        // knows it was not used.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsFragmentVM ViewModel) {
        // The field is written before the bit is set, so the pass this bit triggers reads the new
        // model.
        this.ViewModel = ViewModel;
        synchronized (this) {
            // 0x40000 reruns every data block and registers every LiveData again from the new
            // model, but it does not reach the listener block.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows get the same owner, so the LiveData they observe follow this screen's
        // lifecycle.
        for (SettingRowBinding row : switchRows()) row.setLifecycleOwner(lifecycleOwner);
        for (SettingsRowBinding row : linkRows()) row.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed field is a whole LiveData: its change marks the field's own bit.
        if (localFieldId >= 0 && localFieldId < 18 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other change reports false and requests no rebind.
        return false;
    }

    /**
     * Registers the LiveData under its local id (null drops the old one) and returns its value.
     */
    @Nullable
    private Object observed(int localFieldId, @Nullable LiveData<?> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        // The value is read at bind time, so a LiveData that holds no value yet gives null, just
        // as a missing one does.
        return liveData != null ? liveData.getValue() : null;
    }

    private static boolean dirty(long dirtyFlags, int localFieldId) {
        // Example: with only bit 3 set (0x8), dirty(flags, 3) is true and dirty(flags, 4) is
        // false, so only the consent-preferences row is touched.
        return (dirtyFlags & (VIEW_MODEL_BITS | (1L << localFieldId))) != 0;
    }

    private static int visibility(@Nullable Object visible) {
        // safeUnbox turns null into false, so a missing LiveData or an unset value hides its row.
        // null or false gives GONE, and true gives VISIBLE.
        return safeUnbox((Boolean) visible) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change made during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SettingsFragmentVM viewModel = this.ViewModel;
        // With no view model, every observed call registers null. Rows are then hidden, switches
        // shown off and titles set to null.
        final boolean vm = viewModel != null;

        if ((dirtyFlags & VIEW_MODEL_BITS) != 0) {
            // Style, colour and the fixed titles depend on the view model alone.
            Styles.Style style = null;
            PrimaryColor primaryColor = null;
            Languages.Language.Strings strings = null;
            if (vm) {
                style = viewModel.getStyle();
                primaryColor = viewModel.getPrimaryColor();
                strings = viewModel.getStrings();
            }
            String primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
            // The colour string is converted once to a colour int for both switch thumbs and
            // tracks; a missing colour gives null.
            Integer switchColor = primaryColorValue != null ? StringExtensionsKt.toColor(primaryColorValue) : null;
            for (SettingRowBinding row : switchRows()) {
                row.setStyle(style);
                row.setSwitchThumbColor(switchColor);
                row.setSwitchTrackColor(switchColor);
            }
            // Link rows receive the colour string as it is, not the converted int.
            for (SettingsRowBinding row : linkRows()) {
                row.setStyle(style);
                row.setPrimaryColor(primaryColorValue);
            }
            this.lytPrivacy.setTitle(strings != null ? strings.getSettings_menu_option_privacy() : null);
            this.lytTerms.setTitle(strings != null ? strings.getSettings_menu_option_terms() : null);
            this.lytUserProfile.setTitle(strings != null ? strings.getSettings_menu_user_profile() : null);
            // Switch titles come from string resources, so they are set even when there is no view
            // model.
            this.lytAutoPlay.setTitle(getRoot().getResources().getString(R.string.settings_auto_play_on_startup));
            this.lytUseHQStream.setTitle(getRoot().getResources().getString(R.string.settings_hq_stream));
            this.lytNotifications.setTitle(getRoot().getResources().getString(R.string.settings_notifications));
        }
        if (dirty(dirtyFlags, 0)) {
            this.lytAreas.getRoot().setVisibility(visibility(observed(0, vm ? viewModel.getAreasVisible() : null)));
        }
        if (dirty(dirtyFlags, 1)) {
            // Title LiveData values come back from observed as Object and are cast to String for
            // the row.
            this.lytAreas.setTitle((String) observed(1, vm ? viewModel.getAreasTitle() : null));
        }
        if (dirty(dirtyFlags, 2)) {
            // A missing or null state shows the switch off.
            this.lytAutoPlay.setChecked(safeUnbox((Boolean) observed(2, vm ? viewModel.getAutoPlayState() : null)));
        }
        if (dirty(dirtyFlags, 3)) {
            this.lytCMPPreferences.getRoot().setVisibility(visibility(observed(3, vm ? viewModel.getCmpPreferencesVisible() : null)));
        }
        if (dirty(dirtyFlags, 4)) {
            this.lytCategories.getRoot().setVisibility(visibility(observed(4, vm ? viewModel.getCategoriesVisible() : null)));
        }
        if (dirty(dirtyFlags, 5)) {
            this.lytCategories.setTitle((String) observed(5, vm ? viewModel.getCategoriesTitle() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            this.lytDefaultStation.getRoot().setVisibility(visibility(observed(6, vm ? viewModel.getDefaultStationVisible() : null)));
        }
        if (dirty(dirtyFlags, 7)) {
            this.lytDefaultStation.setTitle((String) observed(7, vm ? viewModel.getDefaultStationTitle() : null));
        }
        if (dirty(dirtyFlags, 8)) {
            this.lytDeleteAccount.getRoot().setVisibility(visibility(observed(8, vm ? viewModel.getDeleteAccountVisible() : null)));
        }
        if (dirty(dirtyFlags, 9)) {
            this.lytLoginLogout.getRoot().setVisibility(visibility(observed(9, vm ? viewModel.getLoginLogoutVisible() : null)));
        }
        if (dirty(dirtyFlags, 10)) {
            this.lytLogoutAimRadio.getRoot().setVisibility(visibility(observed(10, vm ? viewModel.getLogoutAimRadioVisible() : null)));
        }
        if (dirty(dirtyFlags, 11)) {
            this.lytNotifications.getRoot().setVisibility(visibility(observed(11, vm ? viewModel.getNotificationsVisible() : null)));
        }
        if (dirty(dirtyFlags, 12)) {
            this.lytNotifications.setChecked(safeUnbox((Boolean) observed(12, vm ? viewModel.getNotifEnabledState() : null)));
        }
        if (dirty(dirtyFlags, 13)) {
            this.lytPrivacy.getRoot().setVisibility(visibility(observed(13, vm ? viewModel.getPrivacyVisible() : null)));
        }
        if (dirty(dirtyFlags, 14)) {
            this.lytTerms.getRoot().setVisibility(visibility(observed(14, vm ? viewModel.getTermsVisible() : null)));
        }
        if (dirty(dirtyFlags, 15)) {
            this.lytUseHQStream.getRoot().setVisibility(visibility(observed(15, vm ? viewModel.getHqStreamSettingsVisible() : null)));
        }
        if (dirty(dirtyFlags, 16)) {
            this.lytUseHQStream.setChecked(safeUnbox((Boolean) observed(16, vm ? viewModel.getUseHQState() : null)));
        }
        if (dirty(dirtyFlags, 17)) {
            this.lytUserProfile.getRoot().setVisibility(visibility(observed(17, vm ? viewModel.getUserProfileVisible() : null)));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // The listeners never change, so they are set on a full rebind only.
            this.lytAutoPlay.setOnCheckedChangedListener(mCallbackAutoPlay);
            this.lytUseHQStream.setOnCheckedChangedListener(mCallbackUseHQStream);
            this.lytNotifications.setOnCheckedChangedListener(mCallbackNotifications);
            this.lytNotifications.setOnLongClickListener(mCallbackNotificationsLong);
            this.lytCategories.setOnClickListener(mCallbackCategories);
            this.lytAreas.setOnClickListener(mCallbackAreas);
            this.lytDefaultStation.setOnClickListener(mCallbackDefaultStation);
            this.lytUserProfile.setOnClickListener(mCallbackUserProfile);
            this.lytLoginLogout.setOnClickListener(mCallbackLoginLogout);
            this.lytDeleteAccount.setOnClickListener(mCallbackDeleteAccount);
            this.lytCMPPreferences.setOnClickListener(mCallbackCMPPreferences);
            this.lytPrivacy.setOnClickListener(mCallbackPrivacy);
            this.lytTerms.setOnClickListener(mCallbackTerms);
            this.lytLogoutAimRadio.setOnClickListener(mCallbackLogoutAimRadio);
        }
        // Child passes run last, after this pass has given the rows their style, titles,
        // visibility and states.
        for (SettingRowBinding row : switchRows()) executeBindingsOn(row);
        for (SettingsRowBinding row : linkRows()) executeBindingsOn(row);
    }

    /**
     * sourceId picks the handler: 1 is auto play, 2 the stream quality switch and 3 notifications.
     * Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        final SettingsFragmentVM viewModel = this.ViewModel;
        // A change with no view model attached does nothing.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.onAutoPlaySettingChanged(checked);
                break;
            case 2:
                viewModel.onUseHQStreamSettingChanged(checked);
                break;
            case 3:
                viewModel.onNotificationsEnabledChanged(checked);
                break;
        }
    }

    /**
     * Only the notifications row registers this callback, as id 4, so sourceId is not checked. The
     * returned boolean tells the view whether the long click was consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View view) {
        final SettingsFragmentVM viewModel = this.ViewModel;
        // Without a view model the long click is not consumed.
        return viewModel != null && viewModel.onNotificationsLongClicked(view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final SettingsFragmentVM viewModel = this.ViewModel;
        if (viewModel == null) {
            return;
        }
        // Ids 5 to 14 match the link-row listeners in the order the constructor builds them. Any
        // id outside that range falls through and does nothing.
        switch (sourceId) {
            case 5:
                viewModel.onCategoriesClick();
                break;
            case 6:
                viewModel.onAreasClick();
                break;
            case 7:
                viewModel.onDefaultStationClick();
                break;
            case 8:
                viewModel.onUserProfileClick();
                break;
            case 9:
                viewModel.onLoginLogoutClick();
                break;
            case 10:
                viewModel.onDeleteUserClick();
                break;
            case 11:
                viewModel.onCMPPreferencesClick();
                break;
            case 12:
                viewModel.onPrivacyClick();
                break;
            case 13:
                viewModel.onTermsClick();
                break;
            case 14:
                viewModel.onAimRadioLogoutClick();
                break;
        }
    }
}
