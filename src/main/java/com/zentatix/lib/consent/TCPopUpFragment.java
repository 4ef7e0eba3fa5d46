/*
 * Builds the first consent screen shown inside TCPrivacyCenter. It inflates the home layout,
 * registers itself as the UI manager's home fragment and, when IAB is enabled, fills a vertical
 * container with category sections and a closing text block taken from the privacy JSON. Three
 * layout buttons are mapped to the detail, accept-all and refuse-all roles in the configured
 * order, then labelled and coloured from the customisation block or the system accent colour.
 * Accept-all and refuse-all are styled as disabled until the scroll view reports its bottom, or
 * until a layout pass shows the last section already fits; the bottomReached flag carries that
 * state between listeners and bindButtonsBg. Accepting or refusing records the choice through the
 * UI manager and closes the activity, while the detail button and the partners link hand
 * navigation back to the activity.
 */
package com.zentatix.lib.consent;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zentatix.lib.consent.models.ScrollViewListener;
import com.zentatix.lib.consent.models.TCScrollView;
import com.zentatix.lib.consent.models.json.iab.IABFeature;
import com.zentatix.lib.consent.models.json.iab.IABPurpose;
import com.zentatix.lib.consent.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.consent.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.json.privacy.PrivacyJson;
import com.zentatix.lib.consent.models.json.privacy.Texts;

import java.util.Arrays;
import java.util.List;

public class TCPopUpFragment extends Fragment
{
    /**
     * Scroll view that wraps the sections; its bottom-reached callback is what activates the
     * accept and refuse buttons.
     */
    private TCScrollView purposes_scroll_view;

    /**
     * Receives the section views in the order constructIabViews adds them; isLayoutFullyDisplayed
     * measures its last child.
     */
    private LinearLayout mMainContainer;
    
    private TextView titleTv;
    /**
     * These three stay null until bindButtonsOrder assigns them, and a role left out of the
     * configured order keeps them null, which is why every use below is null-checked.
     */
    private Button acceptAllButton;
    private Button refuseAllButton;
    private Button configureButton;
    
    private TCConsent mTCConsent;
    private Customisation customisation;
    private TCPrivacyUIManager mUIManager;

    /**
     * Only ever set to true in this class; setButtonsState(false) disables the buttons without
     * clearing it, so bindButtonsBg keeps choosing colours from this flag.
     */
    private boolean bottomReached = false;

    public TCPopUpFragment() { }
    public TCScrollView getPurposes_scroll_view() { return purposes_scroll_view; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.tc_pc_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mTCConsent = TCConsent.getInstance();
        // The cast requires the host to be TCPrivacyCenter; storing this fragment in mHomeFragment
        // lets the activity test its visibility and return to it on back press.
        mUIManager = ((TCPrivacyCenter) getActivity()).getUiManager();
        mUIManager.mHomeFragment = this;
        // Looked up before constructViews because the section views are added to this container
        // there.
        mMainContainer = (LinearLayout) getView().findViewById(R.id.tc_categories_container);
        
        // Order matters: setViewsListeners attaches handlers to the buttons chosen during
        // construction and measures the sections added there.
        constructViews();
        setViewsListeners();
    }

    /*
     * Construct the content views based on IAB or NONIAB privacy files
     */
    private void constructViews()
    {
        // Runs first so the three button fields are resolved before the labels and colours below
        // are applied to them.
        bindButtonsOrder();
        purposes_scroll_view = (TCScrollView) getView().findViewById(R.id.purposes_scroll_view);

        PrivacyJson json = mUIManager.getPrivacyJson();
        customisation = json.getCustomisation();

        Texts texts = json.getTexts();
        // Sections and the text block are added only in the IAB case.
        if( mTCConsent.enableIAB )
        {
            constructIabViews(texts);
        }

        if( acceptAllButton != null )
            acceptAllButton.setText(texts.getGeneric().getAcceptAllButton());
        if( refuseAllButton != null )
            refuseAllButton.setText(texts.getGeneric().getRefuseAllButton());
        if( configureButton != null )
            configureButton.setText(texts.getGeneric().getDetailButton());

        // The title is looked up before bindCustomisation, which colours it.
        titleTv = getView().findViewById(R.id.title_tv);
        titleTv.setText(texts.getPopup().getTitle());

        // Called last because it colours the title and the buttons resolved above.
        bindCustomisation();
    }

    private void bindCustomisation()
    {
        // With a customisation block, the content background colours the layout and the button
        // bar's top-stroke drawable, the button background colours the title and detail button,
        // and the font colour goes to the title and all three buttons; without one, the accent
        // colour is used for the title and detail button.
        if( customisation != null )
        {
            ConstraintLayout parentView = (ConstraintLayout) getView().findViewById(R.id.tc_home_layout_container);
            ConstraintLayout buttonsView = (ConstraintLayout) getView().findViewById(R.id.buttons_view);
            GradientDrawable gradientDrawable = (GradientDrawable) getResources()
                    .getDrawable(R.drawable.tc_stroke_top_only);
            // mutate gives this drawable its own state, so changing its colour and stroke does not
            // alter other drawables loaded from the same resource.
            gradientDrawable.mutate();
			
            // parseColor => Crash if invalid
			if( customisation.getContent() != null )
            {
                if( customisation.getContent().getBackgroundcolor() != null )
                {
                    int contentBgColor = Color.parseColor(customisation.getContent().getBackgroundcolor());
					parentView.setBackgroundColor(contentBgColor);
                    gradientDrawable.setColor(contentBgColor);
				}
				if( customisation.getContent().getBackgroundcolor() != null )
				{
					// The stroke reuses the content background colour and is 3 pixels wide.
					int strokeColor = Color.parseColor(customisation.getContent().getBackgroundcolor());
					gradientDrawable.setStroke(3, strokeColor);
                }
            }
            if( customisation.getButton() != null )
            {
                if( customisation.getButton().getBackgroundcolor() != null )
                {
                    int buttonBgColor = Color.parseColor(customisation.getButton().getBackgroundcolor());
                    // The title bar shares the detail button's colour; accept and refuse get
                    // theirs from bindButtonsBg, which depends on bottomReached.
                    titleTv.setBackgroundColor(buttonBgColor);
                    if( configureButton != null )
                        configureButton.setBackgroundColor(buttonBgColor);
                }
                if( customisation.getButton().getFontcolor() != null )
                {
                    int textColor = Color.parseColor(customisation.getButton().getFontcolor());
                    titleTv.setTextColor(textColor);
					if( acceptAllButton != null )
						acceptAllButton.setTextColor(textColor);
					if( refuseAllButton != null )
						refuseAllButton.setTextColor(textColor);
					if( configureButton != null )
						configureButton.setTextColor(textColor);
                }
            }
            gradientDrawable.invalidateSelf();
            // Applied only after every colour and stroke change so the button bar shows the final
            // drawable.
            buttonsView.setBackground(gradientDrawable);
        } // customization null
        else
        {
            int color = mUIManager.getSystemColorAccent(getActivity());
            if( configureButton != null )
                configureButton.setBackgroundColor(color);
            titleTv.setBackgroundColor(color);
        }
        // Both branches end here so accept and refuse always get a colour matching the current
        // bottomReached state.
        bindButtonsBg();
    }

    // Construct IAB view elements
    private void constructIabViews(Texts texts)
    {
        // Each of the four lists becomes one section, and all sections share one ClickableSpan
        // whose link opens the vendors screen.
        List<IABPurpose> purposes = mUIManager.getPurposesIAB();
        List<IABSpecialPurpose> specialPurposes = mUIManager.getSpecialPurposesIAB();
        List<IABFeature> features = mUIManager.getFeaturesIAB();
        List<IABSpecialFeature> specialFeatures = mUIManager.getSpecialFeaturesIAB();
        String linkText = texts.getGeneric().getPartnersLinkText();
        String purposeTitle = texts.getPopup().getPurposeTitle();
        String sPurposeTitle = texts.getPopup().getSpecialPurposeTitle();
        String featureTitle = texts.getPopup().getFeatureTitle();
        String sFeatureTitle = texts.getPopup().getSpecialFeatureTitle();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget)
            {
                popManageVendorsFragment();
            }
        };

        // The vendor count replaces the placeholder, so a title of "Our {total_number} partners"
        // with 120 IAB vendors becomes "Our 120 partners".
        addPurposesView(purposes, purposeTitle.replace("{total_number}", String.valueOf(mUIManager.getNumIABVendors())),
                linkText, clickableSpan);
        addSpecialPurposesView(specialPurposes, sPurposeTitle, linkText, clickableSpan);
        addFeaturesView(features, featureTitle, linkText, clickableSpan);
        addSpecFeaturesView(specialFeatures, sFeatureTitle, linkText, clickableSpan);
        String content = texts.getPopup().getContent();
        if( content.contains("{total_number}") )
            content = content.replace("{total_number}", "" + mUIManager.getNumIABVendors());
        // Added last, so the text block sits below the four sections and is the child
        // isLayoutFullyDisplayed measures.
        addSimpleView(content, linkText, clickableSpan);
    }

    /******************************************************
     * Adds all views
     ******************************************************/

     private void addPurposesView(List<IABPurpose> purposes, String title,
                                 String linkText, ClickableSpan clickableSpan) {
        // A null or empty list adds nothing, so no section header appears without entries; the
        // three methods below follow the same rule.
        if( purposes != null && !purposes.isEmpty() ) {
            TCCategoriesView purposesV = new TCCategoriesView<IABPurpose>
                    (getActivity(), purposes, title, linkText, clickableSpan,customisation);
            mMainContainer.addView(purposesV);
        }
    }

     private void addSpecialPurposesView(List<IABSpecialPurpose> sPurposes, String title,
                                        String linkText, ClickableSpan clickableSpan) {
        if( sPurposes != null && !sPurposes.isEmpty() ) {
            TCCategoriesView sPurposesV = new TCCategoriesView<IABSpecialPurpose>
                    (getActivity(),sPurposes, title, linkText, clickableSpan,customisation);
            mMainContainer.addView(sPurposesV);
        }
    }

    private void addFeaturesView(List<IABFeature> features, String title,
                                String linkText, ClickableSpan clickableSpan) {
        if( features != null && !features.isEmpty() ) {
            TCCategoriesView<IABFeature> featuresV = new TCCategoriesView<IABFeature>
                    (getActivity(),features, title, linkText, clickableSpan,customisation);
            mMainContainer.addView(featuresV);
        }
    }

    private void addSpecFeaturesView(List<IABSpecialFeature> sFeatures,String title,
                                           String linkText, ClickableSpan clickableSpan) {
        if( sFeatures != null && !sFeatures.isEmpty() ) {
            TCCategoriesView<IABSpecialFeature> sFeaturesV =
                    new TCCategoriesView<IABSpecialFeature>
                            (getActivity(),sFeatures, title, linkText, clickableSpan,customisation);
            mMainContainer.addView(sFeaturesV);
        }
    }

    private void addSimpleView(String content,String linkText, ClickableSpan clickableSpan) {
        // Unlike the sections, the text block is added unconditionally.
        TCSimpleTextAreaView simpleV = new TCSimpleTextAreaView(getActivity(),content,linkText,clickableSpan,customisation);
        mMainContainer.addView(simpleV);
    }

    /*
     * We use the layout adequate buttons depending on the firstLayerButton array order
     */
    private void bindButtonsOrder()
    {
        // Positions in firstLayerButton map to left, center and right, so ["RefuseAll", "Detail",
        // "AcceptAll"] puts refuse on the left, detail in the center and accept on the right.
        Button leftButton = (Button) getView().findViewById(R.id.tc_left_button);
        Button centerButton = (Button) getView().findViewById(R.id.tc_center_button);
        Button rightButton = (Button) getView().findViewById(R.id.tc_right_button);

        if( mUIManager.getPrivacyJson().getComponents() != null &&
            mUIManager.getPrivacyJson().getComponents().getFirstLayerButton() != null )
        {
            List<String> firstLayerButton = mUIManager.getPrivacyJson().getComponents().getFirstLayerButton();

            // Each name's index is used directly on this three-element list, so the names must sit
            // within the first three positions.
            List<Button> buttons = Arrays.asList( leftButton, centerButton, rightButton );
            int acceptAllIndex = firstLayerButton.indexOf("AcceptAll");
            int refuseAllIndex = firstLayerButton.indexOf("RefuseAll");
            int detailsIndex = firstLayerButton.indexOf("Detail");

                // The configured order is honoured only when it contains "Detail"; roles missing
                // from it keep a null field and their buttons are not made visible here.
                if( detailsIndex > -1 )
            {
                // We use this button as the detail button
                configureButton = buttons.get(detailsIndex);
                configureButton.setVisibility(View.VISIBLE);
                if( acceptAllIndex > -1 )
                {
                    acceptAllButton = buttons.get(acceptAllIndex);
                    acceptAllButton.setVisibility(View.VISIBLE);
                }
                if( refuseAllIndex > -1 )
                {
                    refuseAllButton = buttons.get(refuseAllIndex);
                    refuseAllButton.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // A list without "Detail" is ignored and the default left/center/right order is
                // used instead.
                configureButton = leftButton;
                configureButton.setVisibility(View.VISIBLE);
                acceptAllButton = centerButton;
                acceptAllButton.setVisibility(View.VISIBLE);
                refuseAllButton = rightButton;
                refuseAllButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Default case
            configureButton = leftButton;
            configureButton.setVisibility(View.VISIBLE);
            acceptAllButton = centerButton;
            acceptAllButton.setVisibility(View.VISIBLE);
            refuseAllButton = rightButton;
            refuseAllButton.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Set Accept all and Refuse all listeners also we trigger the bottomReached activation
     */
    private void setViewsListeners()
    {
        // Scroll view bottom reached listener => Enable accept/refuse all buttons
        purposes_scroll_view.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onBottomReached() {
                // Enabling happens here on scroll; bindButtonsBg then switches both buttons from
                // the disabled colour to the active one.
                if( acceptAllButton != null )
                    acceptAllButton.setEnabled(true);
                
                if( refuseAllButton != null )
                    refuseAllButton.setEnabled(true);

                bottomReached = true;
                bindButtonsBg();
            }
        });

        // Detail button listener
		if( configureButton != null )
        	configureButton.setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
                	popManagePurposssFragment();
            	}
        	});

        if( acceptAllButton != null )
            acceptAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is tagged as coming from the privacy centre before the activity
                    // closes.
                    mUIManager.onAcceptAll(ETCConsentSource.PrivacyCenter);
                    exitPrivacyCenter();
                }
            });

         if( refuseAllButton != null )
            refuseAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUIManager.onRefuseAll(ETCConsentSource.PrivacyCenter);
                    exitPrivacyCenter();
                }
            });
        // Checked after the listeners are set so a page that needs no scrolling enables its
        // buttons without waiting for a scroll event.
        isLayoutFullyDisplayed();
    }

    private void exitPrivacyCenter()
    {
        getActivity().finish();
    }

    private void popManagePurposssFragment()
    {
        ((TCPrivacyCenter)getActivity()).popPurposesFragment();
    }

    private void popManageVendorsFragment()
    {
        ((TCPrivacyCenter)getActivity()).popVendorsFragment();
    }

    /*
     * Bind buttons background color based on the customization and if the bottom of the fragment
     * is reached or not
     */
    private void bindButtonsBg()
    {
        // Four outcomes: once the bottom is reached, the customised button background or else the
        // accent colour; before that, the customised disabled background or else a fixed light
        // grey.
        if( bottomReached )
        {
            if( customisation != null &&customisation.getButton() != null &&
                    customisation.getButton().getBackgroundcolor() != null )
            {
                int acceptBtnBgColor = Color.parseColor(customisation.getButton().getBackgroundcolor());
                if( acceptAllButton != null )
                    acceptAllButton.setBackgroundColor(acceptBtnBgColor);
                if( refuseAllButton != null )
                    refuseAllButton.setBackgroundColor(acceptBtnBgColor);
            }
            else
            {
                // Fallback when no button background is customised.
                int color = mUIManager.getSystemColorAccent(getContext());
                if( acceptAllButton != null )
                    acceptAllButton.setBackgroundColor(color);
                if( refuseAllButton != null )
                    refuseAllButton.setBackgroundColor(color);
            }
        }
        else
        {
            if( customisation != null &&customisation.getButton() != null &&
                    customisation.getButton().getDisabledBackground() != null )
            {
                // Before the bottom is reached, both buttons take the disabled background even
                // though their enabled state is set elsewhere.
                int disableBgColor = Color.parseColor(customisation.getButton().getDisabledBackground());
                if( acceptAllButton != null )
                    acceptAllButton.setBackgroundColor(disableBgColor);
                if( refuseAllButton != null )
                    refuseAllButton.setBackgroundColor(disableBgColor);
            }
            else
            {
                // Default
                int disableBgColor = Color.parseColor("#EEEEEE");
                if( acceptAllButton != null )
                    acceptAllButton.setBackgroundColor(disableBgColor);
                if( refuseAllButton != null )
                    refuseAllButton.setBackgroundColor(disableBgColor);
            }
        }
    }

    /**
     * true enables both buttons and records bottomReached; false only disables them. Either way
     * the colours are refreshed from bottomReached.
     */
    public void setButtonsState(boolean state) {
        if(state) {
            if( acceptAllButton != null )
                acceptAllButton.setEnabled(true);
            if( refuseAllButton != null )
                refuseAllButton.setEnabled(true);
            bottomReached = true;
        }else {
            if( acceptAllButton != null )
                acceptAllButton.setEnabled(false);
            if( refuseAllButton != null )
                refuseAllButton.setEnabled(false);
        }
        bindButtonsBg();
    }

    private void isLayoutFullyDisplayed() {
        // Once the bottom has been reached, the buttons are enabled immediately and no layout pass
        // is awaited.
        if( bottomReached ) {
            setButtonsState(true);
            return;
        }
        Rect scrollBounds = new Rect();
        purposes_scroll_view.getDrawingRect(scrollBounds);

        ViewGroup viewGroup = ((ViewGroup)mMainContainer);
        int childCount = viewGroup.getChildCount();

        // The last child is the bottommost section, which in the IAB case is the text block.
        final View lastView = viewGroup.getChildAt(childCount - 1);
        // A one-element array because the anonymous listener cannot assign a captured local
        // variable.
        final boolean[] result = { true };

        ViewTreeObserver vto = lastView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed first so the check runs only on the first layout pass after
                // registration.
                lastView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Bottom edge of the last child in its parent's coordinates: with a scroll view
                // 800 high, a child at y 600 and 150 high ends at 750 and fits, so the buttons are
                // enabled; at y 700 it ends at 850, and they stay disabled until the user scrolls.
                float elementBottom = lastView.getY() + lastView.getHeight();
                if( !(purposes_scroll_view.getHeight() >= elementBottom) ) {
                    result[0] = false;
                }
                setButtonsState(result[0]);
            }
        });
    }
}
