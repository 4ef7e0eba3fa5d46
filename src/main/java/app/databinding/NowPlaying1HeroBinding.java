/*
 * Binds a now-playing hero card's views to a NowPlaying1VM held in the inherited viewModel field,
 * using data binding's dirty-bit scheme. Each of the twenty LiveData sources, observed through
 * slots 0 to 19, owns the dirty bit with the same position. Bit 20 marks a new view model and bit
 * 21 marks a full invalidate. onFieldChange routes a LiveData change to a handler that sets its
 * bit; executeBindings later takes the bits, re-reads only the affected values and pushes them
 * into the views. Clicks arrive through _internalCallbackOnClick, and the like box also writes its
 * checked state back into isFavourite.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.CheckBoxStateDrawables;
import com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM;

import listeners.BindingClickListener;
import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

/**
 * The view fields (ckBoxLike, imgVwArt, lytHeader and so on) and the viewModel field come from the
 * base class, which receives them through the super call in the private constructor. Click
 * callbacks come from BindingClickListener instances tagged with a source id of 1, 2 or 3.
 */
public class NowPlaying1HeroBinding
  extends HomeHeroNowPlaying1Binding
  implements BindingClickListener.ClickCallback
{
  /**
   * No included layouts exist in this layout, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Gives mapBindings the fixed array index for views it must find by id; the static block fills
   * it once, before any instance is built.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  // Writes the like check box state back into the view model's favourite flag
  private InverseBindingListener likeCheckedListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Runs after the box has already toggled. With no view model or no isFavourite LiveData, the
      // new state stays only in the view.
      boolean checked = NowPlaying1HeroBinding.this.ckBoxLike.isChecked();
      NowPlaying1VM vm = NowPlaying1HeroBinding.this.viewModel;
      if (vm != null)
      {
        MutableLiveData<Boolean> favourite = vm.isFavourite();
        if (favourite != null) {
          // Setting the value notifies every observer of isFavourite, including this binding's
          // slot 16, so the next pass sets the box from the stored value again.
          favourite.setValue(checked);
        }
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
   * bit 21 alone. Every read and write of it in this class happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  /**
   * The three click listeners all call back into this class; the source ids given in the
   * constructor pick the branch in _internalCallbackOnClick.
   */
  private final View.OnClickListener moreInfoClickListener;
  private final View.OnClickListener likeClickListener;
  private final View.OnClickListener optionsClickListener;
  
  static
  {
    // The details wrapper lands at index 10, which the private constructor casts to LinearLayout.
    viewsWithIds.put(ViewIds.lytHeroDetailsWrapper, 10);
  }
  
  public NowPlaying1HeroBinding(DataBindingComponent bindingComponent, View root)
  {
    // Collects 11 views from the root into an array; the private constructor depends on the index
    // of each one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  
  private NowPlaying1HeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Passes 20 as the count of observed local fields, which matches slots 0 to 19 used by
    // updateLiveDataRegistration. Each cast must match the view type found at that index, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 20, (AIMCheckBox)bindings[2], (AIMImageButton)bindings[3], (ImageButton)bindings[8], (ImageView)bindings[4], (ImageView)bindings[1], (AIMAspectRatioFrameLayout)bindings[0], (LinearLayout)bindings[10], (AIMHorizontalProgressPanel)bindings[9], (AimTextView)bindings[5], (AimTextView)bindings[7], (AimTextView)bindings[6]);
    // Clears the tags that mapBindings used to locate these views, so view code that reads tags
    // later finds none.
    this.ckBoxLike.setTag(null);
    this.imgBtOptions.setTag(null);
    this.imgBtnMoreInfo.setTag(null);
    this.imgVwArt.setTag(null);
    this.imgVwHeroBackground.setTag(null);
    this.lytHeader.setTag(null);
    this.progPanelHero.setTag(null);
    this.txtVwPlaybackType.setTag(null);
    this.txtVwSubTitle.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(root);
    // These ids become sourceId in _internalCallbackOnClick: 3 opens more info, 1 toggles
    // favourite and 2 opens the options.
    this.moreInfoClickListener = new BindingClickListener(this, 3);
    this.likeClickListener = new BindingClickListener(this, 1);
    this.optionsClickListener = new BindingClickListener(this, 2);
    // Sets bit 21 and requests the first pass. That pass runs every compute step and also the
    // listener and static attribute setup that only bit 21 triggers.
    invalidateAll();
  }
  
  /**
   * Every handler below follows one pattern. Only a whole-object notification (BindingIds._all)
   * sets its bit and returns true; any other field id returns false, so no rebind follows. This
   * one owns bit 12, the artwork visibility.
   */
  private boolean onArtWorkVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 4, which makes the next pass re-read descriptionAvailable and recompute the
   * rounded-corner type of lytHeader.
   */
  private boolean onDescriptionAvailableChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 3. Only the background image takes the error resource, so only the background step
   * (mask 0x308c08) reacts to it.
   */
  private boolean onHeroArtErrorResChanged(MutableLiveData<Integer> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 10, which lies in both image masks, so both the artwork and the background reload.
   */
  private boolean onHeroArtErrorUrlChanged(MutableLiveData<String> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 15, which lies in both image masks, so both images reload with the new URL.
   */
  private boolean onHeroArtUrlChanged(MutableLiveData<String> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 11. The blur flag only feeds the background image, through blurRadius and
   * blurredImageSize.
   */
  private boolean onHeroBackgroundBlurChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 16, which is re-read under mask 0x310000 to set the like box's checked state.
   */
  private boolean onIsFavouriteChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 5. Live is part of the progress mask 0x300121, so the progress source is chosen again
   * even when neither progress value changed.
   */
  private boolean onLiveChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 7, which drives only the more-info button's visibility.
   */
  private boolean onMoreInfoVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 0. The on-demand value is only read when live turns out false in the same pass.
   */
  private boolean onOdProgressChanged(MutableLiveData<Integer> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 6, which drives the playback-type label's text.
   */
  private boolean onPlaybackTypeChanged(MutableLiveData<String> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 17, which is re-read under 0x320000 for the playback-type label's visibility.
   */
  private boolean onPlaybackTypeVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 9, which drives the progress panel's visibility.
   */
  private boolean onProgressPanelVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 8. This value is read only when live is true.
   */
  private boolean onShowProgressChanged(MutableLiveData<Integer> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 1, which drives the subtitle text.
   */
  private boolean onSubTitleChanged(MutableLiveData<String> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 14, which drives the subtitle's visibility.
   */
  private boolean onSubTitleVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 2, which drives the title text.
   */
  private boolean onTitleChanged(MutableLiveData<String> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 18, which drives the title's maximum line count.
   */
  private boolean onTitleMaxLinesChanged(MutableLiveData<Integer> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 13, which drives the title's visibility.
   */
  private boolean onTitleVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 19, which drives the like box's visibility.
   */
  private boolean onTrackFavouriteVisibleChanged(MutableLiveData<Boolean> data, int fieldId)
  {
    if (fieldId == BindingIds._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Dispatches on the id given to each BindingClickListener. The view model is read at click
    // time, so a later setViewModel needs no new listeners. A null view model or an id other than
    // 1 to 3 does nothing.
    if (sourceId != 1)
    {
      if (sourceId != 2)
      {
        if (sourceId == 3)
        {
          NowPlaying1VM vm = viewModel;
          if (vm != null) {
            vm.onMoreInfoSelected();
          }
        }
      }
      else
      {
        NowPlaying1VM vm = viewModel;
        if (vm != null) {
          vm.onMoreOptionSelected();
        }
      }
    }
    else
    {
      NowPlaying1VM vm = viewModel;
      if (vm != null) {
        // The like box also fires likeCheckedListener, so a tap both reaches this toggle and
        // writes isFavourite directly.
        vm.onTrackFavouriteToggle();
      }
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any bit is still waiting for executeBindings, including bit 21 right after
      // invalidateAll.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Takes and clears the bits under the lock. A change that arrives while this pass runs then
    // sets a fresh bit and is handled by the next pass, instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once, so the whole pass works with one reference even if setViewModel runs at the same
    // time.
    NowPlaying1VM vm = viewModel;
    // Bits 20 and 21 mean a new view model or a full invalidate. The style, string and colour
    // inputs are plain getters with no observer, so only these two bits refresh them.
    long styleDirty = dirtyFlags & 0x300000L;
    Drawable likeSelectedDrawable;
    Drawable likeDrawable;
    if (styleDirty != 0L)
    {
      int likeSelectedRes = DrawableIds.aim_like_large_selector_selected;
      int likeRes = DrawableIds.aim_like_large_selector;
      // The drawables load only when the style inputs are refreshed. Otherwise they stay null, and
      // the apply step that uses them (mask 0x300000) is skipped as well.
      likeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), likeSelectedRes);
      likeDrawable = ContextCompat.getDrawable(getRoot().getContext(), likeRes);
    }
    else
    {
      likeSelectedDrawable = null;
      likeDrawable = null;
    }
    // Initialised here because the clean branch of the hero-art step does not assign it.
    float blurredImageSize = 0.0F;
    // Whenever a mask is clean, these locals get placeholders. Each apply step uses the same mask
    // as its compute step, so a placeholder such as visibility 0 (equal to View.VISIBLE) never
    // reaches a view.
    int trackFavouriteVisibility;
    String title;
    Float blockLabelFontSize;
    String blockLabelTextColor;
    boolean live;
    int moreInfoVisibility;
    int progressPanelVisibility;
    int titleMaxLines;
    String accessHomeMoreButton;
    Integer heroArtErrorRes;
    RoundedCornerType headerCornerType;
    int artWorkVisibility;
    int titleVisibility;
    int subTitleVisibility;
    String heroArtUrl;
    String heroArtErrorUrl;
    int playbackTypeVisibility;
    String subTitle;
    Float showTimeFontSize;
    int blurRadius;
    boolean favourite;
    String primaryColorValue;
    String showTimeTextColor;
    String playbackType;
    String accessibilityMoreInfo;
    int heroIconColorValue;
    String showNameTextColor;
    Float showNameFontSize;
    // 0x3fffff covers bits 0 to 21. The higher branch bits tested after this block are only added
    // inside it, so when no bit is set, nothing is read or applied.
    if ((dirtyFlags & 0x3fffffL) != 0L)
    {
      // The subtitle is re-read when its own bit or either view-model bit is set. A null view
      // model yields null LiveData, so subtitle becomes null and is applied as empty text.
      if ((dirtyFlags & 0x300002L) != 0L)
      {
        LiveData subTitleData;
        if (vm != null) {
          subTitleData = vm.getSubTitle();
        } else {
          subTitleData = null;
        }
        // Points slot 1 at the current LiveData, so a later change calls onFieldChange with
        // localFieldId 1. After setViewModel, this moves observation to the new view model's
        // object; with null it stops observing.
        updateLiveDataRegistration(1, subTitleData);
        if (subTitleData != null) {
          subTitle = (String)subTitleData.getValue();
        } else {
          subTitle = null;
        }
      }
      else
      {
        subTitle = null;
      }
      if ((dirtyFlags & 0x300004L) != 0L)
      {
        LiveData titleData;
        if (vm != null) {
          titleData = vm.getTitle();
        } else {
          titleData = null;
        }
        updateLiveDataRegistration(2, titleData);
        if (titleData != null) {
          title = (String)titleData.getValue();
        } else {
          title = null;
        }
      }
      else
      {
        title = null;
      }
      // Because these values come from plain getters, changing them inside an existing view model
      // does not update the views until setViewModel or invalidateAll runs.
      if (styleDirty != 0L)
      {
        PrimaryColor primaryColor;
        HeroIconColor heroIconColor;
        Languages.Language.Strings strings;
        Styles.Style style;
        if (vm != null)
        {
          primaryColor = vm.getPrimaryColor();
          heroIconColor = vm.getHeroIconColor();
          strings = vm.getStrings();
          style = vm.getStyle();
        }
        else
        {
          primaryColor = null;
          heroIconColor = null;
          strings = null;
          style = null;
        }
        primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
        // A missing hero icon colour becomes 0, and that 0 is still passed as the tint of the like
        // box and the options button.
        heroIconColorValue = heroIconColor != null ? heroIconColor.getColor() : 0;
        if (strings != null)
        {
          accessibilityMoreInfo = strings.getAccessibility_more_info();
          accessHomeMoreButton = strings.getAccess_home_more_button();
        }
        else
        {
          accessHomeMoreButton = null;
          accessibilityMoreInfo = null;
        }
        if (style != null)
        {
          showTimeFontSize = style.getShowTimeFontSize();
          blockLabelFontSize = style.getBlockLabelFontSize();
          showNameTextColor = style.getShowNameTextColor();
          showTimeTextColor = style.getShowTimeTextColor();
          blockLabelTextColor = style.getBlockLabelTextColor();
          showNameFontSize = style.getShowNameFontSize();
        }
        else
        {
          showNameFontSize = null;
          showTimeFontSize = null;
          blockLabelFontSize = null;
          showNameTextColor = null;
          showTimeTextColor = null;
          blockLabelTextColor = null;
        }
      }
      else
      {
        primaryColorValue = null;
        heroIconColorValue = 0;
        accessHomeMoreButton = null;
        showNameFontSize = null;
        accessibilityMoreInfo = null;
        showTimeFontSize = null;
        blockLabelFontSize = null;
        showNameTextColor = null;
        showTimeTextColor = null;
        blockLabelTextColor = null;
      }
      // Covers bits 3, 10, 11 and 15 plus 20 and 21. All four background inputs are read together
      // because the background call in the apply stage needs every one of them.
      long heroArtDirty = dirtyFlags & 0x308c08L;
      if (heroArtDirty != 0L)
      {
        LiveData heroArtErrorResData;
        LiveData heroArtErrorUrlData;
        LiveData heroBackgroundBlurData;
        LiveData heroArtUrlData;
        if (vm != null)
        {
          heroArtErrorResData = vm.getHeroArtErrorRes();
          heroArtErrorUrlData = vm.getHeroArtErrorUrl();
          heroBackgroundBlurData = vm.getHeroBackgroundBlur();
          heroArtUrlData = vm.getHeroArtUrl();
        }
        else
        {
          heroArtUrlData = null;
          heroArtErrorResData = null;
          heroArtErrorUrlData = null;
          heroBackgroundBlurData = null;
        }
        updateLiveDataRegistration(3, heroArtErrorResData);
        updateLiveDataRegistration(10, heroArtErrorUrlData);
        updateLiveDataRegistration(11, heroBackgroundBlurData);
        updateLiveDataRegistration(15, heroArtUrlData);
        if (heroArtErrorResData != null) {
          heroArtErrorRes = (Integer)heroArtErrorResData.getValue();
        } else {
          heroArtErrorRes = null;
        }
        heroArtErrorUrl = heroArtErrorUrlData != null ? (String)heroArtErrorUrlData.getValue() : null;
        Boolean heroBackgroundBlur = heroBackgroundBlurData != null ? (Boolean)heroBackgroundBlurData.getValue() : null;
        heroArtUrl = heroArtUrlData != null ? (String)heroArtUrlData.getValue() : null;
        boolean blurred = ViewDataBinding.safeUnbox(heroBackgroundBlur);
        if (heroArtDirty != 0L)
        {
          if (blurred) {
            dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L;
          }
        }
        // Example: blur true gives radius 10 and both size arguments equal to the
        // hero_background_blurred_image_size dimension in pixels. Blur false or null (safeUnbox
        // yields false) gives radius -1 and size -1.0F.
        blurredImageSize = blurred ? imgVwHeroBackground.getResources().getDimension(DimenRes.hero_background_blurred_image_size) : -1.0F;
        blurRadius = blurred ? 10 : -1;
      }
      else
      {
        heroArtErrorRes = null;
        heroArtUrl = null;
        heroArtErrorUrl = null;
        // This 0 is never applied, because the only reader is the background step under the same
        // mask.
        blurRadius = 0;
      }
      long descriptionDirty = dirtyFlags & 0x300010L;
      if (descriptionDirty != 0L)
      {
        LiveData descriptionAvailableData;
        if (vm != null) {
          descriptionAvailableData = vm.getDescriptionAvailable();
        } else {
          descriptionAvailableData = null;
        }
        updateLiveDataRegistration(4, descriptionAvailableData);
        // A null flag unboxes to false, which gives ALL_CORNERS; true gives TOP_CORNERS for
        // lytHeader.
        boolean descriptionAvailable = ViewDataBinding.safeUnbox(descriptionAvailableData != null ? (Boolean)descriptionAvailableData.getValue() : null);
        if (descriptionDirty != 0L) {
          dirtyFlags |= descriptionAvailable ? 0x80000000L : 0x40000000L;
        }
        if (descriptionAvailable) {
          headerCornerType = RoundedCornerType.TOP_CORNERS;
        } else {
          headerCornerType = RoundedCornerType.ALL_CORNERS;
        }
      }
      else
      {
        headerCornerType = null;
      }
      // The mask includes bits 0 and 8, the two progress sources. Live must be re-read whenever
      // either one changes, because it decides which one is used.
      long liveDirty = dirtyFlags & 0x300121L;
      if (liveDirty != 0L)
      {
        LiveData liveData;
        if (vm != null) {
          liveData = vm.getLive();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(5, liveData);
        live = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
        // Selects which progress source (show or on-demand) is read below
        if (liveDirty != 0L)
        {
          // Example: live true sets 0x800000000, so only showProgress (slot 8) is read below. Live
          // false, or a null value, sets 0x400000000, so only odProgress (slot 0) is read.
          if (live) {
            dirtyFlags |= 0x800000000L;
          } else {
            dirtyFlags |= 0x400000000L;
          }
        }
      }
      else
      {
        live = false;
      }
      if ((dirtyFlags & 0x300040L) != 0L)
      {
        LiveData playbackTypeData;
        if (vm != null) {
          playbackTypeData = vm.getPlaybackType();
        } else {
          playbackTypeData = null;
        }
        updateLiveDataRegistration(6, playbackTypeData);
        if (playbackTypeData != null) {
          playbackType = (String)playbackTypeData.getValue();
        } else {
          playbackType = null;
        }
      }
      else
      {
        playbackType = null;
      }
      long moreInfoDirty = dirtyFlags & 0x300080L;
      if (moreInfoDirty != 0L)
      {
        LiveData moreInfoVisibleData;
        if (vm != null) {
          moreInfoVisibleData = vm.getMoreInfoVisible();
        } else {
          moreInfoVisibleData = null;
        }
        updateLiveDataRegistration(7, moreInfoVisibleData);
        boolean moreInfoVisible = ViewDataBinding.safeUnbox(moreInfoVisibleData != null ? (Boolean)moreInfoVisibleData.getValue() : null);
        if (moreInfoDirty != 0L) {
          dirtyFlags |= moreInfoVisible ? 0x8000000L : 0x4000000L;
        }
        // A false or null value hides the button with GONE, so it takes no space in the row.
        if (!moreInfoVisible) {
          moreInfoVisibility = View.GONE;
        } else {
          moreInfoVisibility = View.VISIBLE;
        }
      }
      else
      {
        moreInfoVisibility = 0;
      }
      long progressPanelDirty = dirtyFlags & 0x300200L;
      if (progressPanelDirty != 0L)
      {
        LiveData progressPanelVisibleData;
        if (vm != null) {
          progressPanelVisibleData = vm.getProgressPanelVisible();
        } else {
          progressPanelVisibleData = null;
        }
        updateLiveDataRegistration(9, progressPanelVisibleData);
        boolean progressPanelVisible = ViewDataBinding.safeUnbox(progressPanelVisibleData != null ? (Boolean)progressPanelVisibleData.getValue() : null);
        if (progressPanelDirty != 0L) {
          dirtyFlags |= progressPanelVisible ? 0x20000000000L : 0x10000000000L;
        }
        // A false or null value removes the panel with GONE.
        if (!progressPanelVisible) {
          progressPanelVisibility = View.GONE;
        } else {
          progressPanelVisibility = View.VISIBLE;
        }
      }
      else
      {
        progressPanelVisibility = 0;
      }
      long artWorkDirty = dirtyFlags & 0x301000L;
      if (artWorkDirty != 0L)
      {
        LiveData artWorkVisibleData;
        if (vm != null) {
          artWorkVisibleData = vm.getArtWorkVisible();
        } else {
          artWorkVisibleData = null;
        }
        updateLiveDataRegistration(12, artWorkVisibleData);
        // A null value unboxes to false, so the artwork turns INVISIBLE and keeps its space.
        boolean artWorkVisible = ViewDataBinding.safeUnbox(artWorkVisibleData != null ? (Boolean)artWorkVisibleData.getValue() : null);
        if (artWorkDirty != 0L) {
          dirtyFlags |= artWorkVisible ? 0x200000000L : 0x100000000L;
        }
        if (!artWorkVisible) {
          // Hidden artwork uses View.INVISIBLE, so it keeps its space in the layout. The other
          // views use View.GONE.
          artWorkVisibility = View.INVISIBLE;
        } else {
          artWorkVisibility = View.VISIBLE;
        }
      }
      else
      {
        artWorkVisibility = 0;
      }
      long titleVisibleDirty = dirtyFlags & 0x302000L;
      if (titleVisibleDirty != 0L)
      {
        LiveData titleVisibleData;
        if (vm != null) {
          titleVisibleData = vm.getTitleVisible();
        } else {
          titleVisibleData = null;
        }
        updateLiveDataRegistration(13, titleVisibleData);
        boolean titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? (Boolean)titleVisibleData.getValue() : null);
        if (titleVisibleDirty != 0L) {
          dirtyFlags |= titleVisible ? 0x8000000000L : 0x4000000000L;
        }
        // A false or null value removes the title with GONE.
        if (!titleVisible) {
          titleVisibility = View.GONE;
        } else {
          titleVisibility = View.VISIBLE;
        }
      }
      else
      {
        titleVisibility = 0;
      }
      long subTitleVisibleDirty = dirtyFlags & 0x304000L;
      if (subTitleVisibleDirty != 0L)
      {
        LiveData subTitleVisibleData;
        if (vm != null) {
          subTitleVisibleData = vm.getSubTitleVisible();
        } else {
          subTitleVisibleData = null;
        }
        updateLiveDataRegistration(14, subTitleVisibleData);
        boolean subTitleVisible = ViewDataBinding.safeUnbox(subTitleVisibleData != null ? (Boolean)subTitleVisibleData.getValue() : null);
        if (subTitleVisibleDirty != 0L) {
          dirtyFlags |= subTitleVisible ? 0x80000000000L : 0x40000000000L;
        }
        // A false or null value removes the subtitle with GONE.
        if (!subTitleVisible) {
          subTitleVisibility = View.GONE;
        } else {
          subTitleVisibility = View.VISIBLE;
        }
      }
      else
      {
        subTitleVisibility = 0;
      }
      if ((dirtyFlags & 0x310000L) != 0L)
      {
        LiveData favouriteData;
        if (vm != null) {
          favouriteData = vm.isFavourite();
        } else {
          favouriteData = null;
        }
        updateLiveDataRegistration(16, favouriteData);
        // The boolean goes straight to the box's checked state; a null value means unchecked.
        favourite = ViewDataBinding.safeUnbox(favouriteData != null ? (Boolean)favouriteData.getValue() : null);
      }
      else
      {
        favourite = false;
      }
      long playbackTypeVisibleDirty = dirtyFlags & 0x320000L;
      if (playbackTypeVisibleDirty != 0L)
      {
        LiveData playbackTypeVisibleData;
        if (vm != null) {
          playbackTypeVisibleData = vm.getPlaybackTypeVisible();
        } else {
          playbackTypeVisibleData = null;
        }
        updateLiveDataRegistration(17, playbackTypeVisibleData);
        boolean playbackTypeVisible = ViewDataBinding.safeUnbox(playbackTypeVisibleData != null ? (Boolean)playbackTypeVisibleData.getValue() : null);
        if (playbackTypeVisibleDirty != 0L) {
          // A false or null value removes the playback-type label with GONE.
          dirtyFlags |= playbackTypeVisible ? 0x800000L : 0x400000L;
        }
        if (!playbackTypeVisible) {
          playbackTypeVisibility = View.GONE;
        } else {
          playbackTypeVisibility = View.VISIBLE;
        }
      }
      else
      {
        playbackTypeVisibility = 0;
      }
      if ((dirtyFlags & 0x340000L) != 0L)
      {
        LiveData titleMaxLinesData;
        if (vm != null) {
          titleMaxLinesData = vm.getTitleMaxLines();
        } else {
          titleMaxLinesData = null;
        }
        updateLiveDataRegistration(18, titleMaxLinesData);
        // A null value unboxes to 0, and that 0 is what setMaxLines receives.
        titleMaxLines = ViewDataBinding.safeUnbox(titleMaxLinesData != null ? (Integer)titleMaxLinesData.getValue() : null);
      }
      else
      {
        titleMaxLines = 0;
      }
      long trackFavouriteVisibleDirty = dirtyFlags & 0x380000L;
      if (trackFavouriteVisibleDirty != 0L)
      {
        LiveData trackFavouriteVisibleData;
        if (vm != null) {
          trackFavouriteVisibleData = vm.getTrackFavouriteVisible();
        } else {
          trackFavouriteVisibleData = null;
        }
        updateLiveDataRegistration(19, trackFavouriteVisibleData);
        boolean trackFavouriteVisible = ViewDataBinding.safeUnbox(trackFavouriteVisibleData != null ? (Boolean)trackFavouriteVisibleData.getValue() : null);
        if (trackFavouriteVisibleDirty != 0L) {
          dirtyFlags |= trackFavouriteVisible ? 0x2000000000L : 0x1000000000L;
        }
        // A false or null value removes the like box with GONE.
        trackFavouriteVisibility = trackFavouriteVisible ? View.VISIBLE : View.GONE;
      }
      else
      {
        trackFavouriteVisibility = 0;
      }
    }
    else
    {
      // Placeholders only: every apply step below has a mask inside bits 0 to 21, and none of
      // those bits is set here.
      blurredImageSize = 0.0F;
      live = false;
      trackFavouriteVisibility = 0;
      showNameTextColor = null;
      showTimeFontSize = null;
      showTimeTextColor = null;
      blockLabelTextColor = null;
      primaryColorValue = null;
      showNameFontSize = null;
      favourite = false;
      blockLabelFontSize = null;
      titleVisibility = 0;
      subTitleVisibility = 0;
      subTitle = null;
      heroIconColorValue = 0;
      blurRadius = 0;
      playbackTypeVisibility = 0;
      playbackType = null;
      progressPanelVisibility = 0;
      headerCornerType = null;
      artWorkVisibility = 0;
      moreInfoVisibility = 0;
      accessibilityMoreInfo = null;
      heroArtErrorRes = null;
      accessHomeMoreButton = null;
      heroArtUrl = null;
      heroArtErrorUrl = null;
      titleMaxLines = 0;
      title = null;
    }
    Integer odProgress;
    // This bit is only set when live was read as false in this pass, so odProgress is read and
    // observed only for content that is not live.
    if ((dirtyFlags & 0x400000000L) != 0L)
    {
      LiveData odProgressData;
      if (vm != null) {
        odProgressData = vm.getOdProgress();
      } else {
        odProgressData = null;
      }
      updateLiveDataRegistration(0, odProgressData);
      if (odProgressData != null) {
        odProgress = (Integer)odProgressData.getValue();
      } else {
        odProgress = null;
      }
    }
    else
    {
      odProgress = null;
    }
    Integer showProgress;
    // This bit is only set when live was read as true, so showProgress is read only for live
    // content.
    if ((dirtyFlags & 0x800000000L) != 0L)
    {
      LiveData showProgressData;
      if (vm != null) {
        showProgressData = vm.getShowProgress();
      } else {
        showProgressData = null;
      }
      updateLiveDataRegistration(8, showProgressData);
      if (showProgressData != null) {
        showProgress = (Integer)showProgressData.getValue();
      } else {
        showProgress = null;
      }
    }
    else
    {
      showProgress = null;
    }
    long progressDirty = dirtyFlags & 0x300121L;
    int progress;
    if (progressDirty != 0L) {
      // Example: live true with showProgress 42 gives 42. Live false with odProgress null gives 0
      // through safeUnbox. The source that was not read stays null but is not chosen.
      progress = ViewDataBinding.safeUnbox(live ? showProgress : odProgress);
    } else {
      progress = 0;
    }
    if ((dirtyFlags & 0x310000L) != 0L) {
      // The adapter only calls setChecked when the state differs. When it does,
      // likeCheckedListener writes the same value back; the pass that follows finds the box
      // unchanged, so the exchange stops there.
      CompoundButtonBindingAdapter.setChecked(ckBoxLike, favourite);
    }
    // One-time setup of listeners and static view attributes
    if ((0x200000L & dirtyFlags) != 0L)
    {
      // Only bit 21 gates this block, so setViewModel does not re-run it. The listeners are not
      // tied to a view model because each one reads the field when it fires.
      ckBoxLike.setOnClickListener(likeClickListener);
      // Passing null as the plain listener leaves only the inverse listener, so every checked
      // change writes isFavourite, including one made by the setChecked call above.
      CompoundButtonBindingAdapter.setListeners(ckBoxLike, null, likeCheckedListener);
      imgBtOptions.setOnClickListener(optionsClickListener);
      imgBtnMoreInfo.setOnClickListener(moreInfoClickListener);
      ImageView imgVwArt = this.imgVwArt;
      Boolean rounded = Boolean.TRUE;
      // Rounds the artwork and, below, the playback-type label once; the artwork also receives the
      // framework darker_gray colour as its last argument.
      app.image3.ViewExtensionsKt.setRoundedCorners(imgVwArt, rounded, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
      lytHeader.setAspectRatio(1.6F);
      app.image3.ViewExtensionsKt.setRoundedCorners(txtVwPlaybackType, rounded, null, null, null);
    }
    if ((dirtyFlags & 0x380000L) != 0L) {
      // Shows or hides the like box according to trackFavouriteVisible.
      ckBoxLike.setVisibility(trackFavouriteVisibility);
    }
    if ((0x300000L & dirtyFlags) != 0L)
    {
      // The same hero icon colour goes to both colour arguments of the check box, and also tints
      // the options button.
      CheckBoxStateDrawables.setCheckBoxStateListDrawable(ckBoxLike, likeSelectedDrawable, likeDrawable, Integer.valueOf(heroIconColorValue), Integer.valueOf(heroIconColorValue));
      ImageButtonBindingsKt.setImageIconColor(imgBtOptions, Integer.valueOf(heroIconColorValue));
      // The progress panel and the playback label both take the primary colour string as
      // background; a null colour is passed through unchanged.
      ViewExtensionsKt.setBackgroundColor(progPanelHero, primaryColorValue);
      ViewExtensionsKt.setBackgroundColor(txtVwPlaybackType, primaryColorValue);
      ViewExtensionsKt.setTextColor(txtVwPlaybackType, blockLabelTextColor);
      TextViewBindingsKt.setTextSizeSP(txtVwPlaybackType, blockLabelFontSize);
      ViewExtensionsKt.setTextColor(txtVwSubTitle, showTimeTextColor);
      TextViewBindingsKt.setTextSizeSP(txtVwSubTitle, showTimeFontSize);
      ViewExtensionsKt.setTextColor(txtVwTitle, showNameTextColor);
      TextViewBindingsKt.setTextSizeSP(txtVwTitle, showNameFontSize);
      // Content descriptions are applied only when the build SDK level is 4 or higher; they come
      // from the view model's strings.
      if (ViewDataBinding.getBuildSdkInt() >= 4)
      {
        imgBtOptions.setContentDescription(accessHomeMoreButton);
        imgBtnMoreInfo.setContentDescription(accessibilityMoreInfo);
      }
    }
    if ((dirtyFlags & 0x300080L) != 0L) {
      imgBtnMoreInfo.setVisibility(moreInfoVisibility);
    }
    if ((dirtyFlags & 0x301000L) != 0L) {
      this.imgVwArt.setVisibility(artWorkVisibility);
    }
    if ((0x308400L & dirtyFlags) != 0L) {
      // The artwork depends only on the two URLs (bits 10 and 15). It receives no error resource
      // and no blur, so a blur change leaves it untouched.
      images.ImageBindingAdapter.setImageUrl(this.imgVwArt, heroArtUrl, heroArtErrorUrl, null, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x308c08L) != 0L) {
      // The background takes every image input. Its mask equals the compute mask 0x308c08, so
      // placeholder values never reach this call.
      images.ImageBindingAdapter.setImageUrl(imgVwHeroBackground, heroArtUrl, heroArtErrorUrl, heroArtErrorRes, blurRadius, blurredImageSize, blurredImageSize, null, null, null, null);
    }
    if ((dirtyFlags & 0x300010L) != 0L) {
      // Runs only when headerCornerType was computed in this pass, so the value is never the null
      // placeholder.
      app.image3.ViewExtensionsKt.setRoundedCorners(lytHeader, null, null, headerCornerType, null);
    }
    if ((dirtyFlags & 0x300200L) != 0L) {
      progPanelHero.setVisibility(progressPanelVisibility);
    }
    if (progressDirty != 0L) {
      // Shares the mask of the live step, so the progress is set from whichever source that step
      // selected.
      HorizontalProgressBindingsKt.setProgress(progPanelHero, progress);
    }
    if ((dirtyFlags & 0x300040L) != 0L) {
      // A null playback type reaches the adapter as null text.
      TextViewBindingAdapter.setText(txtVwPlaybackType, playbackType);
    }
    if ((0x320000L & dirtyFlags) != 0L) {
      txtVwPlaybackType.setVisibility(playbackTypeVisibility);
    }
    if ((dirtyFlags & 0x300002L) != 0L) {
      TextViewBindingAdapter.setText(txtVwSubTitle, subTitle);
    }
    if ((0x304000L & dirtyFlags) != 0L) {
      txtVwSubTitle.setVisibility(subTitleVisibility);
    }
    if ((0x340000L & dirtyFlags) != 0L) {
      // Receives 0 when titleMaxLines is null, as noted above.
      txtVwTitle.setMaxLines(titleMaxLines);
    }
    if ((dirtyFlags & 0x300004L) != 0L) {
      TextViewBindingAdapter.setText(txtVwTitle, title);
    }
    if ((dirtyFlags & 0x302000L) != 0L) {
      txtVwTitle.setVisibility(titleVisibility);
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces any pending bits with bit 21 alone. Every compute and apply mask includes bit 21,
      // so the next pass refreshes all views and reruns the one-time setup.
      this.mDirtyFlags = 2097152L;
    }
    // Schedules the pass; executeBindings runs later, not inside this call.
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Only the viewModel variable is accepted; false tells the caller this layout has no variable
    // with that id.
    if (BindingIds.viewModel == variableId)
    {
      // A value that is not a NowPlaying1VM throws ClassCastException here.
      setViewModel((NowPlaying1VM)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(NowPlaying1VM viewModel)
  {
    // Written outside the lock. Bit 20, set under the lock, makes the next pass re-read every
    // view-model input and move every LiveData registration to the new object.
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x100000L;
    }
    // Tells observers of this binding that the viewModel property changed, then schedules a pass.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot passed to updateLiveDataRegistration, equal to the bit its handler
    // sets. A true result lets the framework schedule a rebind; unknown slots return false.
    switch (localFieldId)
    {
      case 0:
        return onOdProgressChanged((MutableLiveData)object, fieldId);
      case 1:
        return onSubTitleChanged((MutableLiveData)object, fieldId);
      case 2:
        return onTitleChanged((MutableLiveData)object, fieldId);
      case 3:
        return onHeroArtErrorResChanged((MutableLiveData)object, fieldId);
      case 4:
        return onDescriptionAvailableChanged((MutableLiveData)object, fieldId);
      case 5:
        return onLiveChanged((MutableLiveData)object, fieldId);
      case 6:
        return onPlaybackTypeChanged((MutableLiveData)object, fieldId);
      case 7:
        return onMoreInfoVisibleChanged((MutableLiveData)object, fieldId);
      case 8:
        return onShowProgressChanged((MutableLiveData)object, fieldId);
      case 9:
        return onProgressPanelVisibleChanged((MutableLiveData)object, fieldId);
      case 10:
        return onHeroArtErrorUrlChanged((MutableLiveData)object, fieldId);
      case 11:
        return onHeroBackgroundBlurChanged((MutableLiveData)object, fieldId);
      case 12:
        return onArtWorkVisibleChanged((MutableLiveData)object, fieldId);
      case 13:
        return onTitleVisibleChanged((MutableLiveData)object, fieldId);
      case 14:
        return onSubTitleVisibleChanged((MutableLiveData)object, fieldId);
      case 15:
        return onHeroArtUrlChanged((MutableLiveData)object, fieldId);
      case 16:
        return onIsFavouriteChanged((MutableLiveData)object, fieldId);
      case 17:
        return onPlaybackTypeVisibleChanged((MutableLiveData)object, fieldId);
      case 18:
        return onTitleMaxLinesChanged((MutableLiveData)object, fieldId);
      case 19:
        return onTrackFavouriteVisibleChanged((MutableLiveData)object, fieldId);
      default:
        return false;
    }
  }
}
