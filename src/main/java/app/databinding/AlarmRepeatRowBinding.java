/*
 * Binds one alarm repeat-day row (a checkbox, a title text and two wrapping layouts) to six
 * inputs: check-on color, alarm view model, checked, day, style and title. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot
 * of those bits and updates only the views whose inputs changed. The row is also the checkbox's
 * change callback, so a user toggle reaches the alarm view model's onAlarmDayChanged with the
 * row's current day. The alarm view model and day are read only in that callback and never push
 * values into the views.
 */
package app.databinding;

public class AlarmRepeatRowBinding extends AlarmDayCheckListRowBinding implements listeners.AlarmDayCheckedListener.CheckedChangeCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mRootLayout;
    /**
     * Created once in the constructor and attached to the checkbox only on a full refresh (bit
     * 0x40); it forwards each checked change to _internalCallbackOnCheckedChanged on this row.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener;
    /**
     * One bit per input: 0x1 check-on color, 0x2 alarm view model, 0x4 checked, 0x8 day, 0x10
     * style, 0x20 title, plus 0x40 for a full refresh. The -1 start value is replaced by 0x40 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AlarmRepeatRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {

        // mapBindings collects four views into slots 0 to 3; with no include table and no id
        // table, no view is matched through an id lookup.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlarmRepeatRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        super(bindingComponent, root , 0
                , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        // The mapped views' tags are cleared once they sit in the array, and setRootTag then links
        // the root view back to this binding.
        chexBx              .setTag(null);
        lytRepeatRowWrapper .setTag(null);
        mRootLayout         = (android.widget.LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        txtVwTitle          .setTag(null);
        setRootTag(root);
        // The source id 1 is passed through to the callback, which does not inspect it.
        mCheckedListener = new listeners.AlarmDayCheckedListener(this, 1);

        // Sets the full-refresh bit so the first pass binds every view, including the checkbox
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        java.lang.String checkOnColorValue = this.checkOnColor;
        java.lang.Boolean checkedValue = this.checked;
        com.renvolia.templateapp.core.styles.Styles.Style styleValue = this.style;
        java.lang.String titleValue = this.title;
        boolean checkedUnboxed = false;
        android.graphics.drawable.Drawable checkOffViewDrawable;
        int checkOnColorInt;
        android.graphics.drawable.Drawable checkOnViewDrawable;

        // 0x41 matches a new check-on color or a full refresh. Both drawables are reloaded and the
        // color string is converted in the same step because they are applied together below.
        if ((flags & 0x41L) != 0) {
                checkOffViewDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), com.renvolia.templateapp.DrawableIds.aim_btn_check_off);
                checkOnColorInt = com.renvolia.framework.utils.extensions.StringExtensionsKt.toColor(checkOnColorValue);
                checkOnViewDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), com.renvolia.templateapp.DrawableIds.aim_btn_check_on);
        }
        else {
                checkOnColorInt = 0;
                checkOffViewDrawable = null;
                checkOnViewDrawable = null;
        }
        if ((flags & 0x44L) != 0) {
                // a null checked value counts as unchecked
                checkedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(checkedValue);
        }
        java.lang.String styleSecondaryBackgroundColor;
        java.lang.String styleTextColor;
        java.lang.String styleListSeparatorColor;
        java.lang.Float styleTextSize;
        // 0x50 matches a style change or a full refresh. A null style leaves all four values null,
        // and they are still passed on to the view setters below.
        if ((flags & 0x50L) != 0 && styleValue != null) {
                    // read style.secondaryBackgroundColor
                    styleSecondaryBackgroundColor = styleValue.getSecondaryBackgroundColor();
                    // read style.listSeparatorColor
                    styleListSeparatorColor = styleValue.getListSeparatorColor();
                    // read style.settingsFontSize
                    styleTextSize = styleValue.getSettingsFontSize();
                    // read style.settingsTextColor
                    styleTextColor = styleValue.getSettingsTextColor();
        }
        else {
                    styleTextColor = null;
                    styleSecondaryBackgroundColor = null;
                    styleListSeparatorColor = null;
                    styleTextSize = null;
        }
        // batch finished
        if ((flags & 0x44L) != 0) {

            // Example: after only setChecked(true) the snapshot is 0x4, so this call runs alone
            // and the drawables, colors and title are left untouched.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chexBx, checkedUnboxed);
        }
        if ((flags & 0x41L) != 0) {

            // Uses the drawables and color from the 0x41 block above; both blocks test the same
            // mask, so those locals hold loaded values whenever this runs.
            com.renvolia.framework.mvvvm.view.CheckBoxStateDrawables.setCheckBoxStateListDrawable(this.chexBx, checkOnViewDrawable, checkOffViewDrawable, checkOnColorInt, -7829368);
        }
        if ((flags & 0x40L) != 0) {

            // Tested against 0x40 alone, so the listener is attached on the first pass and after
            // invalidateAll, never on an ordinary variable change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chexBx, this.mCheckedListener, null);
        }
        if ((flags & 0x50L) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytRepeatRowWrapper, styleSecondaryBackgroundColor);

            // The root layout takes the list separator color while the inner wrapper takes the
            // secondary background color.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.mRootLayout, styleListSeparatorColor);

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleTextColor);

            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleTextSize);
        }
        if ((flags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, titleValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x40 is covered by every mask in executeBindings, so
                // dropping other pending bits loses no update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Matches the id against each known variable and casts the value to that variable's type,
        // so a value of the wrong type throws ClassCastException. Unknown ids return false and
        // change nothing.
        boolean variableSet = true;
            if (com.renvolia.templateapp.BindingIds.checkOnColor == variableId) {
                            setCheckOnColor((java.lang.String) variable);
        }
        else if (com.renvolia.templateapp.BindingIds.alarmVM == variableId) {
                            setAlarmVM((app.alarm.ui.AlarmEditViewModel) variable);
        }
        else if (com.renvolia.templateapp.BindingIds.checked == variableId) {
                            setChecked((java.lang.Boolean) variable);
        }
        else if (com.renvolia.templateapp.BindingIds.day == variableId) {
                            setDay((java.lang.Integer) variable);
        }
        else if (com.renvolia.templateapp.BindingIds.style == variableId) {
                            setStyle((com.renvolia.templateapp.core.styles.Styles.Style) variable);
        }
        else if (com.renvolia.templateapp.BindingIds.title == variableId) {
                            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmVM(app.alarm.ui.AlarmEditViewModel alarmViewModel) {
        this.alarmVM = alarmViewModel;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings, so this rebind updates no view; the
            // new view model is used on the next checkbox change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.alarmVM);
        super.requestRebind();
    }
    @Override
    public void setCheckOnColor(java.lang.String checkOnColor) {
        this.checkOnColor = checkOnColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.checkOnColor);
        super.requestRebind();
    }
    @Override
    public void setChecked(java.lang.Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.checked);
        super.requestRebind();
    }
    @Override
    public void setDay(java.lang.Integer day) {
        this.day = day;
        synchronized(this) {
            // Like the alarm view model, the day only feeds the checked-change callback, so bit
            // 0x8 triggers no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.day);
        super.requestRebind();
    }
    @Override
    public void setStyle(com.renvolia.templateapp.core.styles.Styles.Style style) {
        this.style = style;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.style);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never asks for
        // a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Day and view model are read at event time, so the latest values from the setters are
        // used. A null view model drops the event, while a null day is passed on as is.
        java.lang.Integer viewModelDay = this.day;
        app.alarm.ui.AlarmEditViewModel viewModel = this.alarmVM;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAlarmDayChanged(viewModelDay, callbackArg_1);
        }
    }
}
