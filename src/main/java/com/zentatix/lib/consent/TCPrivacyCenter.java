/*
 * Hosts the privacy centre, swapping fragments in a single container. onCreate creates the UI
 * manager, which holds the privacy JSON and the shared fragment instances. If the JSON is present,
 * it picks the first screen: with IAB, the home popup unless the kTCPC_START_SCREEN extra asks for
 * the purposes or vendors screen; without IAB, the purposes screen, or the vendors screen when
 * requested and custom vendors exist. The purposes and vendors fragments are created lazily and
 * reused, and each pop method returns early if its fragment is already added. On IAB screens, back
 * press returns to the home fragment instead of closing.
 */
package com.zentatix.lib.consent;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.PrivacyJson;
import com.zentatix.lib.consent.models.ui.TCConsentElement;
import com.zentatix.lib.core.TCLogger;

public class TCPrivacyCenter extends AppCompatActivity
{
    //======================================
    // Memory
    //======================================

    PrivacyJson privacyJSON;
    /**
     * Set only on the non-IAB path.
     */
    Context appContext;
    private TCPrivacyUIManager uiManager;
    private TCConsent mTCConsent;

    //======================================
    // Constants
    //======================================

    final static int kTCSAVE_BUTTON_ID = 1918237421;

    //======================================
    // View lifecycle
    //======================================
	
	TCVendorsFragment getManageVendorsFragment()
    {
        // Lazily created and cached on the UI manager, so every later navigation reuses the same
        // vendors fragment.
        if( uiManager.mManageVendorsFragment == null )
            uiManager.mManageVendorsFragment = new TCVendorsFragment();
        return uiManager.mManageVendorsFragment;
	}

    private TCPurposesFragment getManagePurposesFragment()
    {
        if( uiManager.mManagePurposesFragment == null )
            uiManager.mManagePurposesFragment = new TCPurposesFragment();

        return uiManager.mManagePurposesFragment;
    }
    
    private TCPurposesDetailsFragment generatePurposeDetailsFragment(TCConsentElement consentItem)
    {
        // Unlike the other screens, a new instance is built for each item, carrying the chosen
        // consent element.
        TCPurposesDetailsFragment purposesDetailsFragment = new TCPurposesDetailsFragment();
        purposesDetailsFragment.setConsentItem(consentItem);
        
        return ( purposesDetailsFragment );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mTCConsent = TCConsent.getInstance();
        // Created before any view work because the JSON check and every fragment lookup below go
        // through it.
        uiManager = new TCPrivacyUIManager(getApplicationContext());
        
        //======================================
        // UI initialization
        //======================================

        String customTitle = getIntent().getStringExtra("TC_Custom_Title");
        // The optional title extra is applied only when the intent carries it.
        if (customTitle != null)
            getSupportActionBar().setTitle(customTitle);
        setContentView(R.layout.tc_pc_privacy_center_layout);
        // Recorded before the JSON check, so it is counted even when no screen is shown.
        mTCConsent.statViewBanner();

        //======================================
        // Content
        //======================================

        if( uiManager.getPrivacyJson() == null )
        {
            // Without a privacy JSON no fragment is placed and the container stays empty; 6 is the
            // level passed to the logger.
            TCLogger.getInstance().logMessage("Error : Please make sure you correctly initialized the TCConsent module with a valid privacy.json file", 6);
            return ;
        }

        if( mTCConsent.enableIAB )
            popChosenPrivacyFragment(); // IAB case
        else
            initAndPopNonIabPrivacyFragment(); // NONIAB case
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
     * Init fragment first layer in case of NONIAB setups
     */
    private void initAndPopNonIabPrivacyFragment()
    {
        //======================================
        // Memory
        //======================================

        appContext = this.getApplicationContext();

        //======================================
        // Privacy file reading
        //======================================

        getSaveAndJSONs();
        if( privacyJSON == null ) {
            TCLogger.getInstance().logMessage("Error loading PCM configuration", 6);
            return;
        }

        //======================================
        // Start screen configuration
        //======================================

        Bundle extras = getIntent().getExtras();
        mTCConsent.statViewPrivacyCenter();
        if(extras != null) {

            String startScreen = extras.getString("kTCPC_START_SCREEN");
            // The vendors screen is shown only when the extra asks for it and the JSON defines
            // custom vendors; every other case falls back to the purposes screen.
            if( startScreen != null && startScreen.equals("startWithVendorScreen") && privacyJSON.getCustomVendors() != null )
                popVendorsFragment();
            else
                popPurposesFragment();
        } else {
            popPurposesFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // When this flag is set, the press is swallowed entirely.
        if( TCConsent.getInstance().deactivateBackButton )
            return ;

        if(mTCConsent.enableIAB) {
            onIabBackPressed();
            return;
        }
        super.onBackPressed();
    }

    /*
     * Detect back press of the intern layers in IAB cases and return to the first layer
     */

    private void onIabBackPressed() {
        // From the purposes or vendors screen this slides back to the home fragment; from anywhere
        // else, including the details screen, default handling applies. The getters may create
        // those fragments just to test their visibility.
        if( (getManagePurposesFragment().isVisible() || getManageVendorsFragment().isVisible())
                && uiManager.mHomeFragment != null ) {
            popHomeFragment(true);
        }
        else
            super.onBackPressed();
    }

    /*
     * Init fragment first layer in case of IAB setups
     */

    private void popChosenPrivacyFragment()
    {
        Bundle extras = getIntent().getExtras();
        // On this path mHomeFragment is not created, so onIabBackPressed falls through to default
        // back behaviour from these screens.
        if(extras != null && (extras.getString("kTCPC_START_SCREEN")) != null)
        {
            String startScreen = extras.getString("kTCPC_START_SCREEN");
            mTCConsent.statViewPrivacyCenter();
            switch (startScreen) {
                case "startWithPurposeScreen":
                    popPurposesFragment();
                    break;
                case "startWithVendorScreen":
                    popVendorsFragment();
                    break;
                default:
                    break;
            }
        } else {
            // Stored on the UI manager before it is shown, so later pops can test its visibility
            // and back press can return to it.
            uiManager.mHomeFragment = new TCPopUpFragment();
            popHomeFragment(false);
        }
    }

    void getSaveAndJSONs()
    {
        privacyJSON = uiManager.getPrivacyJson();
    }

    //======================================
    // UI Logic
    //======================================

    /*
     * Show the home fragment, optionally with a transition animation
     */

    private void popHomeFragment(boolean animated) {
        // The animated form slides in from the left and is used when returning; the first display
        // is unanimated.
        if(animated) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_left,
                            R.anim.exit_to_right,
                            R.anim.enter_from_right,
                            R.anim.exit_to_left)
                    .replace(R.id.fragment_container, uiManager.mHomeFragment)
                    .commit();
        }
        else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, uiManager.mHomeFragment)
                    .commit();
        }
    }

    public void popPurposesFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        TCPurposesFragment purposesFragment = getManagePurposesFragment();
        // An already added fragment gets no second transaction.
        if( purposesFragment.isAdded() )
            return;

        Fragment currentFragment = uiManager.mHomeFragment;
        // The slide animation is used only when leaving a visible home screen. None of these
        // transactions go on the back stack, so returning to home relies on onIabBackPressed.
        if( currentFragment != null && currentFragment.isVisible() )
        {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right).replace(R.id.fragment_container, purposesFragment).commit();
        }
        else
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, purposesFragment).commit();
    }

    public void popVendorsFragment()
    {
        
        FragmentManager fragmentManager = getSupportFragmentManager();
        TCVendorsFragment vendorsFragment = getManageVendorsFragment();
        // The filter is cleared before the isAdded check, so a vendors screen already showing also
        // loses any earlier category filter.
        vendorsFragment.setFilterCategory(null); // No filtering
        if( vendorsFragment.isAdded() )
            return;

        mTCConsent.statShowVendorScreen();

        Fragment currentFragment = uiManager.mHomeFragment;

        if( currentFragment != null && currentFragment.isVisible() )
        {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right).replace(R.id.fragment_container, vendorsFragment).commit();
        }
        else
        {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, vendorsFragment).commit();
        }
    }

    public void popRelatedVendorFragmentTo(TCCategory category)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        TCVendorsFragment vendorsFragment = getManageVendorsFragment();
        // The category is stored even when the vendors screen is already added.
        vendorsFragment.setFilterCategory(category);

        if( vendorsFragment.isAdded() )
            return;
        // Counted only when a transaction actually follows.
        mTCConsent.statShowVendorScreen();

        Fragment currentFragment = uiManager.mHomeFragment;

        if( currentFragment != null && currentFragment.isVisible() )
        {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right).replace(R.id.fragment_container, vendorsFragment).commit();
        }
        else
        {
            fragmentManager.beginTransaction().replace(R.id.fragment_container,vendorsFragment).commit();
        }
    }

    public void popPurposeDetailsFragment(TCConsentElement consentItem)
    {
        Fragment detailsFragment = generatePurposeDetailsFragment(consentItem);
        if( detailsFragment.isAdded() )
            return;

        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right)
            .replace(R.id.fragment_container, detailsFragment)
            .addToBackStack(null)
            .commit();
    }

    ///////////////////////////////////////
    // getters / setters

    public TCPrivacyUIManager getUiManager() {
        return uiManager;
    }
}
