/*
 * Binds an areas screen's toolbar to an AreasActivityVM: title, background and title colors, the
 * back-button description, the title start margin, and the navigation flag and listener. Setting
 * the view model marks bit 0x1 and requests a rebind. executeBindings then reads strings, style,
 * area config, the on-boarding flag and the navigation listener in one pass and applies them all
 * to the toolbar. During that pass the on-boarding flag adds a derived bit, 0x8 or 0x4, which
 * decides which dimension resource supplies the margin. The app bar layout and frame container are
 * held but not bound here.
 */
package app.databinding;

public class AreasActivityBinding extends ActivityAreasBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the app bar and frame container ids to slots 2 and 3 of the bindings array, so
     * mapBindings places those views by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.appBarLayout        , 2);
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.frameContainer      , 3);
    }

    private final android.widget.LinearLayout mRootLayout;
    /**
     * Bit 0x1 marks a view model change and 0x2 a full refresh. Bits 0x4 and 0x8 are set only on
     * the local copy inside executeBindings, to choose the margin source.
     */
    private long mDirtyFlags = -1L;

    public AreasActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {

        // Four slots: root at 0, toolbar at 1, and the two id-mapped views at 2 and 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AreasActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        super(bindingComponent, root , 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
        );
        mRootLayout         = (android.widget.LinearLayout) bindings[0];
        // Root and toolbar tags are cleared after mapping, and setRootTag links the root view back
        // to this binding.
        mRootLayout.setTag(null);
        toolbar             .setTag(null);
        setRootTag(root);

        // Marks a full refresh so the toolbar is bound on the first pass even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setViewModel call during this pass
            // schedules a fresh pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM areaVM = viewModel;
        boolean areaVMAreaOnBoarding = false;
        java.lang.String areaVMLanguagesLanguageStringsAccessBackButton;
        java.lang.String areaVMStylePrimaryBackgroundColor;
        boolean areaVMAreaOnBoarding1;
        java.lang.String areaVMAreaTitle;
        java.lang.String areaVMStylesMenuTextColor;
        com.renvolia.framework.mvvvm.view.NavigationClickListener areaVMAreaGetNavigationClickListener;

        // 0x3 matches a view model change or a full refresh; every toolbar value is derived in
        // this block and applied together at the end.
        if ((flags & 0x3L) != 0) {
            com.renvolia.templateapp.core.startup.Startup.AreaConfig areaVMArea;
            com.renvolia.templateapp.core.languages.Languages.Language.Strings areaVMLanguagesLanguageStrings;
            com.renvolia.templateapp.core.styles.Styles.Style areaVMStyle;

            if(areaVM != null) {
                // read viewModel.strings
                areaVMLanguagesLanguageStrings = areaVM.getStrings();
                // read viewModel.style
                areaVMStyle = areaVM.getStyle();
                // read viewModel.getNavigationClickListener()
                areaVMAreaGetNavigationClickListener = areaVM.getNavigationClickListener();
                // read viewModel.onBoarding
                areaVMAreaOnBoarding = areaVM.getOnBoarding();
                // read viewModel.areaConfig
                areaVMArea = areaVM.getAreaConfig();
            }
            else {
                // With no view model every value stays null and on boarding stays false, so the
                // toolbar gets the zero_dp margin, a true navigation flag and a null listener.
                areaVMArea = null;
                areaVMLanguagesLanguageStrings = null;
                areaVMStyle = null;
                areaVMAreaGetNavigationClickListener = null;
            }

            if((flags & 0x3L) != 0) {
                // Records which margin branch applies, so only that dimension is read below while
                // the other margin stays 0.
                if(areaVMAreaOnBoarding) {
                        flags |= 0x8L;
                }
                else {
                        flags |= 0x4L;
                }
            }

            // read viewModel.strings.access_back_button
            areaVMLanguagesLanguageStringsAccessBackButton = areaVMLanguagesLanguageStrings != null ? areaVMLanguagesLanguageStrings.getAccess_back_button() : null;
            if(areaVMStyle != null) {
                // read viewModel.style.primaryBackgroundColor
                areaVMStylePrimaryBackgroundColor = areaVMStyle.getPrimaryBackgroundColor();
                // read viewModel.style.menuTextColor
                areaVMStylesMenuTextColor = areaVMStyle.getMenuTextColor();
            }
            else {
                areaVMStylePrimaryBackgroundColor = null;
                areaVMStylesMenuTextColor = null;
            }
            // back navigation is shown unless on boarding
            areaVMAreaOnBoarding1 = !areaVMAreaOnBoarding;
            if(areaVMArea != null) {
                // read viewModel.areaConfig.title
                areaVMAreaTitle = areaVMArea.getTitle();
            }
            else {
                areaVMAreaTitle = null;
            }
        }
        else {
            areaVMAreaOnBoarding1 = false;
            areaVMAreaTitle = null;
            areaVMLanguagesLanguageStringsAccessBackButton = null;
            areaVMStylesMenuTextColor = null;
            areaVMStylePrimaryBackgroundColor = null;
            areaVMAreaGetNavigationClickListener = null;
        }

        float titleMarginOnBoarding;
        // Example: on boarding true sets bit 0x8, so the large_spacing dimension becomes the title
        // start margin and the navigation flag passed is false. On boarding false sets 0x4, and
        // the zero_dp dimension is used instead.
        if ((flags & 0x8L) != 0) {
            titleMarginOnBoarding = getRoot().getContext().getResources().getDimension(com.renvolia.templateapp.DimenRes.large_spacing);
        }
        else {
            titleMarginOnBoarding = 0.0f;
        }
        float titleMarginDefault;
        if ((flags & 0x4L) != 0) {
            titleMarginDefault = getRoot().getContext().getResources().getDimension(com.renvolia.templateapp.DimenRes.zero_dp);
        }
        else {
            titleMarginDefault = 0.0f;
        }
        // Picks between the two margins with the same flag that chose the bit, so the value taken
        // is the one that was loaded.
        float titleMarginStart = ((flags & 0x3L) != 0) ? (areaVMAreaOnBoarding ? titleMarginOnBoarding : titleMarginDefault) : 0.0f;
        // batch finished

        if ((flags & 0x3L) != 0) {
            com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setAIMToolbarTitleMarginStart(this.toolbar, titleMarginStart);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.toolbar, areaVMStylePrimaryBackgroundColor);
            // The description comes from the localized strings, so it is null when the view model
            // or its strings are null.
            this.toolbar.setNavigationContentDescription(areaVMLanguagesLanguageStringsAccessBackButton);
            this.toolbar.setTitle(areaVMAreaTitle);
            com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, areaVMStylesMenuTextColor);
            // No icon or color is passed; only the inverted on-boarding flag and the navigation
            // click listener come from the view model.
            com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setToolbarNavigation(this.toolbar, (android.graphics.drawable.Drawable) null, (java.lang.Integer) null, areaVMAreaOnBoarding1, areaVMAreaGetNavigationClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, which the 0x3 mask covers, so the full pass reapplies every toolbar
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel id is handled. Any other id returns false, and a value of another
        // type throws ClassCastException.
        boolean variableSet = true;
            if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
                            setViewModel((com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so rebinds come only
        // from setViewModel or invalidateAll.
        return false;
    }
}
