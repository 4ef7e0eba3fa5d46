/*
 * Binds the phone and tablet play bar layout to a PhoneAndTabletPlayBarVM, three other bound
 * variables and twenty observed LiveData sources, and routes clicks on its buttons back into the
 * view models. Setters and LiveData change callbacks store the value or set a bit in dirtyFlags
 * and request a rebind; executeBindings later snapshots and clears those bits, reads only the
 * affected values, re-registers their observers and writes only the views whose mask bits are set.
 * Bit 24, set by invalidateAll, is part of every mask that writes a view, so a full rebind
 * recomputes all views and also attaches the click listeners and fixed colours. Four included
 * layouts are held as child bindings; they receive the lifecycle owner and invalidation from this
 * binding and run their own binding pass at the end of each parent pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.SeekBarBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.playbar.PlayBarItem;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.FlashingTextView;
import com.renvolia.templateapp.view.view.FlashingTextViewKt;
import com.renvolia.templateapp.view.view.PlayBarCarousel;
import com.renvolia.templateapp.view.view.PlayBarCarouselKt;
import com.renvolia.templateapp.view.view.PlayBarListener;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import app.download2.PlayerControlsViewModel;
import app.player.viewmodel.PlayerViewModel;
import app.theme.PrimaryColor;

import java.util.List;

public class PhoneAndTabletPlayBarBinding extends PlayBarBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Describes the four included layouts: each setIncludes call names the parent view index that
     * hosts the include, the layout tag, and the slot in the mapBindings array where the child
     * binding is stored. The 31 is the total slot count, views 0 to 26 plus includes 27 to 30.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Null, so mapBindings collects only the tagged views and the included bindings described
     * above, with no extra lookups by plain view id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new IncludedLayouts(31);
        // The include inside actionsLayout, slot 3, lands in slot 27, which the constructor hands
        // to the base constructor as the toolbar actions binding.
        includedLayouts.setIncludes(3,
                new String[]{"toolbar_common_actions"},
                new int[]{27},
                new int[]{LayoutIds.toolbar_common_actions});
        // The expandable card include sits inside contentFrame, slot 12, and its binding is stored
        // in slot 28.
        includedLayouts.setIncludes(12,
                new String[]{"playbar_expandable_card"},
                new int[]{28},
                new int[]{LayoutIds.playbar_expandable_card});
        // The back-to-start include sits inside rewindFrame, slot 21, so its visibility and
        // enabled state follow rewindFrame.
        includedLayouts.setIncludes(21,
                new String[]{"back_to_start"},
                new int[]{29},
                new int[]{LayoutIds.back_to_start});
        // The back-to-live include sits inside liveFrame, slot 25, and follows that frame's
        // visibility and enabled state the same way.
        includedLayouts.setIncludes(25,
                new String[]{"back_to_live"},
                new int[]{30},
                new int[]{LayoutIds.back_to_live});
        viewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootContainer;
    /**
     * Receives the collapse-card click and is VISIBLE only while an expanded play bar item exists,
     * INVISIBLE otherwise.
     */
    @NonNull
    private final FrameLayout playBarFrame;
    @NonNull
    private final AimTextView titleView;
    @NonNull
    private final AimTextView subTitleView;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final PlayBarCarousel playBarCarousel;
    @NonNull
    private final LinearLayout controlsLayout;
    @NonNull
    private final AimTextView progressTextView;
    @NonNull
    private final AimTextView durationTextView;
    /**
     * Shown only for a live service; a click on it seeks to live through source id 5.
     */
    @NonNull
    private final FrameLayout collapseFrame;
    /**
     * Shows the DVR live label and flashes only when progress is at its end while the player state
     * is PLAYING.
     */
    @NonNull
    private final FlashingTextView liveIndicatorView;
    /**
     * Its progress and secondary progress are forced to 0 whenever canPause is false.
     */
    @NonNull
    private final AIMSeekBar seekBar;
    @NonNull
    private final ImageView collapseButton;
    /**
     * Enabled and VISIBLE only when the service is live and can pause; otherwise disabled and
     * GONE.
     */
    @NonNull
    private final FrameLayout rewindFrame;
    @NonNull
    private final ImageView seekBackwardButton;
    @NonNull
    private final AIMPlayAndProgressButton playPauseButton;
    @NonNull
    private final ImageView seekForwardButton;
    /**
     * Shares rewindFrame's rule: enabled and VISIBLE only for a live service that can pause.
     */
    @NonNull
    private final FrameLayout liveFrame;
    @NonNull
    private final LinearLayoutCompat actionsLayout;
    /**
     * GONE rather than INVISIBLE when the sleep button is hidden, so it takes no space in the
     * actions row.
     */
    @NonNull
    private final FrameLayout sleepTimerFrame;
    @NonNull
    private final AIMImageView sleepTimerIcon;
    @NonNull
    private final LinearLayout nowPlayingInfoLayout;
    /**
     * A click resets the carousel position; its content description comes from the strings
     * variable, not from the view model.
     */
    @NonNull
    private final FrameLayout scheduleButtonFrame;
    /**
     * Gets the art URL, error URL and error resource together in one adapter call whenever any of
     * the three changes.
     */
    @NonNull
    private final AIMImageView artImageView;

    // state
    // bits 0-19 mark the observed fields by local id, 20-23 the variables, 24 a full rebind
    private long dirtyFlags = -1L;

    /**
     * Child binding for the include in rewindFrame; it receives the DVR start label each time the
     * view model is set.
     */
    @NonNull
    private final BackToStartBinding backToStartBinding;
    /**
     * Child binding for the include in liveFrame; it receives the DVR live label, the same text
     * the live indicator shows.
     */
    @NonNull
    private final BackToLiveBinding backToLiveBinding;
    /**
     * Enabled, and drawn at full alpha, only while hasNext is true; GONE for a live service.
     */
    @NonNull
    private final ImageView skipForwardButton;
    /**
     * Child binding for the expanded card; it is given the same PhoneAndTabletPlayBarVM as this
     * binding.
     */
    @NonNull
    private final PlayBarExpandableCardBinding expandableCardBinding;
    @NonNull
    private final ImageView skipBackwardButton;

    // listeners
    private final View.OnClickListener seekForwardListener;
    /**
     * Source id 11, attached to liveFrame. Source id 5 on collapseFrame calls the same seekToLive,
     * so both views lead to one action.
     */
    private final View.OnClickListener seekToLiveListener;
    private final View.OnClickListener seekBackwardListener;
    private final View.OnClickListener sleepTimerListener;
    private final View.OnClickListener playbackToggleListener;
    private final View.OnClickListener resetCarouselListener;
    private final View.OnClickListener skipBackwardListener;
    private final View.OnClickListener collapseCardListener;
    private final View.OnClickListener seekToStartListener;
    private final View.OnClickListener collapsePlayBarListener;
    private final View.OnClickListener skipForwardListener;
    private final View.OnClickListener seekToLiveFrameListener;

    /**
     * Public entry point: mapBindings walks root and fills a 31-slot array with the tagged views
     * and included bindings, which the private constructor then casts into fields. The casts fail
     * if root is not this layout.
     */
    public PhoneAndTabletPlayBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewsWithIds));
    }

    /**
     * The 20 passed to the base constructor is the number of observed local fields, matching ids 0
     * to 19 used by updateLiveDataRegistration and onFieldChange; slot 7 is the playback type text
     * view held by the base class.
     */
    private PhoneAndTabletPlayBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
                , (ToolbarCommonActionsBinding) bindings[27]
                , (AimTextView) bindings[7]
        );
        this.rootContainer = (FrameLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to locate the view, so the views carry
        // no binding tags afterwards.
        this.rootContainer.setTag(null);
        this.playBarFrame = (FrameLayout) bindings[1];
        this.playBarFrame.setTag(null);
        this.titleView = (AimTextView) bindings[10];
        this.titleView.setTag(null);
        this.subTitleView = (AimTextView) bindings[11];
        this.subTitleView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[12];
        this.contentFrame.setTag(null);
        this.expandableCardBinding = (PlayBarExpandableCardBinding) bindings[28];
        // Links the included binding to this one as its container; the same is done for the other
        // three child bindings.
        this.setContainedBinding(this.expandableCardBinding);
        this.playBarCarousel = (PlayBarCarousel) bindings[13];
        this.playBarCarousel.setTag(null);
        this.controlsLayout = (LinearLayout) bindings[14];
        this.controlsLayout.setTag(null);
        this.progressTextView = (AimTextView) bindings[15];
        this.progressTextView.setTag(null);
        this.durationTextView = (AimTextView) bindings[16];
        this.durationTextView.setTag(null);
        this.collapseFrame = (FrameLayout) bindings[17];
        this.collapseFrame.setTag(null);
        this.liveIndicatorView = (FlashingTextView) bindings[18];
        this.liveIndicatorView.setTag(null);
        this.seekBar = (AIMSeekBar) bindings[19];
        this.seekBar.setTag(null);
        this.collapseButton = (ImageView) bindings[2];
        this.collapseButton.setTag(null);
        this.skipBackwardButton = (ImageView) bindings[20];
        this.skipBackwardButton.setTag(null);
        this.rewindFrame = (FrameLayout) bindings[21];
        this.rewindFrame.setTag(null);
        this.backToStartBinding = (BackToStartBinding) bindings[29];
        this.setContainedBinding(this.backToStartBinding);
        this.seekBackwardButton = (ImageView) bindings[22];
        this.seekBackwardButton.setTag(null);
        this.playPauseButton = (AIMPlayAndProgressButton) bindings[23];
        this.playPauseButton.setTag(null);
        this.seekForwardButton = (ImageView) bindings[24];
        this.seekForwardButton.setTag(null);
        this.liveFrame = (FrameLayout) bindings[25];
        this.liveFrame.setTag(null);
        this.backToLiveBinding = (BackToLiveBinding) bindings[30];
        this.setContainedBinding(this.backToLiveBinding);
        this.skipForwardButton = (ImageView) bindings[26];
        this.skipForwardButton.setTag(null);
        this.actionsLayout = (LinearLayoutCompat) bindings[3];
        this.actionsLayout.setTag(null);
        this.sleepTimerFrame = (FrameLayout) bindings[4];
        this.sleepTimerFrame.setTag(null);
        this.sleepTimerIcon = (AIMImageView) bindings[5];
        this.sleepTimerIcon.setTag(null);
        this.nowPlayingInfoLayout = (LinearLayout) bindings[6];
        this.nowPlayingInfoLayout.setTag(null);
        this.scheduleButtonFrame = (FrameLayout) bindings[8];
        this.scheduleButtonFrame.setTag(null);
        this.artImageView = (AIMImageView) bindings[9];
        this.artImageView.setTag(null);
        // The toolbar child and the slot 7 text view come from the base class, so they are linked
        // and cleared here after the base constructor set them.
        this.setContainedBinding(this.playBarActions);
        this.txtVwPlaybackType.setTag(null);
        // Associates this binding with the root view so the root can be mapped back to it.
        this.setRootTag(root);
        // listeners
        this.seekForwardListener = new BindingClickListener(this, 10);
        // Each BindingClickListener carries this binding and a source id, and a click reaches
        // _internalCallbackOnClick with that id; the ids 1 to 12 used here must stay in step with
        // the cases there.
        this.seekToLiveListener = new BindingClickListener(this, 11);
        this.seekBackwardListener = new BindingClickListener(this, 8);
        this.sleepTimerListener = new BindingClickListener(this, 3);
        this.playbackToggleListener = new BindingClickListener(this, 9);
        this.resetCarouselListener = new BindingClickListener(this, 4);
        this.skipBackwardListener = new BindingClickListener(this, 6);
        this.collapseCardListener = new BindingClickListener(this, 1);
        this.seekToStartListener = new BindingClickListener(this, 7);
        this.collapsePlayBarListener = new BindingClickListener(this, 2);
        this.skipForwardListener = new BindingClickListener(this, 12);
        this.seekToLiveFrameListener = new BindingClickListener(this, 5);
        // Replaces the initial all-ones dirtyFlags with the full-rebind bit only and schedules the
        // first pass, which is where the listeners above get attached to their views.
        invalidateAll();
    }

    /**
     * Marks bit 17 when the included toolbar binding reports any change, so hasPendingBindings
     * reports work and a pass runs; the child is refreshed through executeBindingsOn at the end of
     * that pass.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding toolbarActions, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4; a new expanded item value recomputes playBarFrame visibility and the carousel's
     * accessibility importance.
     */
    private boolean onChangeExpandedPlayBarItem(androidx.lifecycle.MutableLiveData<PlayBarItemVM> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19; drives skipForwardButton's alpha and enabled state.
     */
    private boolean onChangeHasNext(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8; drives skipBackwardButton's alpha and enabled state.
     */
    private boolean onChangeHasPrevious(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14; controls duration, collapseFrame and skip button visibility, and, together with
     * canPause, the rewind and live frames.
     */
    private boolean onChangeLiveService(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6; toggles nowPlayingInfoLayout between VISIBLE and INVISIBLE.
     */
    private boolean onChangeNowPlayingInfoVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0; resends the item list, the carousel callback and the view model to the carousel.
     */
    private boolean onChangePlayBarItems(androidx.lifecycle.MutableLiveData<List<PlayBarItem>> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7; toggles sleepTimerFrame between VISIBLE and GONE.
     */
    private boolean onChangeShowSleepButton(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15; the art image mask includes bits 9, 10 and 15, so a change to any one rereads all
     * three image inputs.
     */
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10, the error URL of the art image, handled with the other two image inputs.
     */
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9, the main art image URL.
     */
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1; the buffer value reaches the seek bar's secondary progress only while canPause is
     * true.
     */
    private boolean onChangeBufferProgress(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16; the widest-reaching field, since canPause gates controls visibility, seek bar
     * progress, buffer progress, the live frames and the play button state.
     */
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3; sets seek button visibility and enabled state and is passed to the play button state.
     */
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2; only the duration text changes, its visibility follows liveService instead.
     */
    private boolean onChangeDuration(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13; feeds the play button state and, when progress is at its end, the live indicator
     * flashing.
     */
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AIMPlayerEvent.PlaybackState> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5; feeds seek bar progress and the at-end test used for flashing.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11; sets only progressTextView's text.
     */
    private boolean onChangeProgressText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18; sets only subTitleView's text.
     */
    private boolean onChangeSubTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12; sets only titleView's text.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a click by the listener's source id. Each case reads viewModel into a local once
     * and does nothing when it, or any view model further along the getter chain, is null, so
     * clicks before setViewModel are dropped. Unknown ids fall through with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.collapseExpandedCard();
                }
                break;
            }
            case 2: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.collapsePlayBar();
                }
                break;
            }
            case 3: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onSleepTimerSelected();
                }
                break;
            }
            case 4: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.resetCarouselPosition();
                }
                break;
            }
            case 5: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.seekToLive();
                }
                break;
            }
            case 6: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.skipBackward();
                }
                break;
            }
            case 7: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.seekToStartOfWindow();
                }
                break;
            }
            case 8: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // Seeking goes through the player view model behind taPlayBarVM, while skips,
                    // seek-to-live and seek-to-start go straight to the play bar view model.
                    TAPlayBarVM taPlayBarVM = viewModel.getTaPlayBarVM();
                    boolean taPlayBarVMNotNull = (taPlayBarVM != null);
                    if (taPlayBarVMNotNull) {
                        PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                        boolean playBarVMNotNull = (playBarVM != null);
                        if (playBarVMNotNull) {
                            playBarVM.seekBackward();
                        }
                    }
                }
                break;
            }
            case 9: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    TAPlayBarVM taPlayBarVM = viewModel.getTaPlayBarVM();
                    boolean taPlayBarVMNotNull = (taPlayBarVM != null);
                    if (taPlayBarVMNotNull) {
                        // The toggle is the deepest chain: viewModel, taPlayBarVM, playBarVM and
                        // then the playable item, each checked for null before the call.
                        PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                        boolean playBarVMNotNull = (playBarVM != null);
                        if (playBarVMNotNull) {
                            PlayerControlsViewModel playableItemVM = playBarVM.getPlayableItemVM();
                            boolean playableItemVMNotNull = (playableItemVM != null);
                            if (playableItemVMNotNull) {
                                playableItemVM.onPlaybackToggle();
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    TAPlayBarVM taPlayBarVM = viewModel.getTaPlayBarVM();
                    boolean taPlayBarVMNotNull = (taPlayBarVM != null);
                    if (taPlayBarVMNotNull) {
                        PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                        boolean playBarVMNotNull = (playBarVM != null);
                        if (playBarVMNotNull) {
                            playBarVM.seekForward();
                        }
                    }
                }
                break;
            }
            case 11: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.seekToLive();
                }
                break;
            }
            case 12: {
                PhoneAndTabletPlayBarVM viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.skipForward();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the four child bindings
     * does; only the read of the own flags is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (playBarActions.hasPendingBindings()) {
            return true;
        }
        if (expandableCardBinding.hasPendingBindings()) {
            return true;
        }
        if (backToStartBinding.hasPendingBindings()) {
            return true;
        }
        if (backToLiveBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages: compute values for the dirty bits, derive combined
     * values such as seek progress and flashing, then write each view whose mask matches. While
     * computing, extra high bits are ORed into the local copy; some of them gate later reads, such
     * as the buffer, progress position and player state reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The variables are read into locals once so the whole pass works from one set of values
        // even if a setter replaces a field meanwhile.
        final PrimaryColor primaryColor = this.primaryColor;
        final Languages.Language.Strings strings = this.strings;
        final ToolbarViewVM toolbarVM = this.toolbarVM;
        final PhoneAndTabletPlayBarVM viewModel = this.viewModel;

        String primaryColorColor;
        // Read only when primaryColor (bit 20) changed or on a full rebind; a null PrimaryColor
        // yields a null colour that is still passed to the play button.
        if ((dirtyFlags & 0x1100000L) != 0L && primaryColor != null) {
            primaryColorColor = primaryColor.getColor();
        } else {
            primaryColorColor = null;
        }

        String stringsAccessibilitySkipForward;
        String stringsScheduleProgrammeNowPlaying;
        String stringsAccessibilitySkipBackward;
        String stringsAccessButtonSleepTimer;
        String stringsAccessibilitySeekBackward;
        String stringsAccessHomePlayButton;
        String stringsAccessHomePauseButton;
        String stringsAccessHomeStopButton;
        String stringsAccessibilitySeekForward;
        // These accessibility strings come from the strings variable (bit 21), not from the view
        // model; a null strings object clears every content description set from them.
        if ((dirtyFlags & 0x1200000L) != 0L && strings != null) {
            stringsAccessHomeStopButton = strings.getAccess_home_stop_button();
            stringsAccessibilitySeekForward = strings.getAccessibility_seek_forward();
            stringsAccessHomePlayButton = strings.getAccess_home_play_button();
            stringsAccessHomePauseButton = strings.getAccess_home_pause_button();
            stringsAccessibilitySkipForward = strings.getAccessibility_skip_forward();
            stringsScheduleProgrammeNowPlaying = strings.getSchedule_programme_nowplaying();
            stringsAccessibilitySkipBackward = strings.getAccessibility_skip_backward();
            stringsAccessButtonSleepTimer = strings.getAccess_button_sleep_timer();
            stringsAccessibilitySeekBackward = strings.getAccessibility_seek_backward();
        } else {
            stringsAccessibilitySeekBackward = null;
            stringsAccessHomePlayButton = null;
            stringsAccessHomePauseButton = null;
            stringsAccessHomeStopButton = null;
            stringsAccessibilitySeekForward = null;
            stringsAccessibilitySkipForward = null;
            stringsScheduleProgrammeNowPlaying = null;
            stringsAccessibilitySkipBackward = null;
            stringsAccessButtonSleepTimer = null;
        }

        // Each value below gets a placeholder default in the branches where it is not computed,
        // such as null, false or 0, which equals View.VISIBLE. Those placeholders are not meant to
        // reach views: each write further down is guarded by a mask that also triggered the
        // computation.
        boolean canPause;
        boolean liveService;
        float hasNextAlpha;
        String subTitle;
        int playBarFrameVisibility;
        int collapseFrameVisibility;
        int durationVisibility;
        List<PlayBarItem> playBarItemsValue;
        String durationText;
        String artImageErrorUrl;
        PlayerControlsViewModel playableItemVM;
        androidx.lifecycle.LiveData progress;
        String progressText;
        float hasPreviousAlpha;
        boolean hasPrevious;
        int controlsVisibility;
        String taStringsScheduleProgrammeNowPlaying;
        boolean progressAtEnd;
        int carouselAccessibility;
        String stringsPlayerDvrControlStart;
        boolean hasNext;
        Integer artImageErrorRes;
        Integer progressValue;
        androidx.lifecycle.LiveData playerState;
        String stringsPlayerDvrControlLive;
        String title;
        int sleepButtonVisibility;
        int nowPlayingInfoVisibility;
        String artImageUrl;
        String stringsAccessibilityCollapsePlayer;
        PlayBarListener playBarCarouselCallback;
        AIMPlayerEvent.PlaybackState playbackState;
        Float blockLabelFontSize;
        int skipButtonsVisibility;
        int seekButtonsVisibility;
        boolean canSeek;

        // The mask covers bits 0 to 16, 18, 19, 23 and 24, so a change to only primaryColor,
        // strings, toolbarVM or the toolbar child (bit 17) skips all view model reads.
        if ((dirtyFlags & 0x18dffffL) != 0L) {
            if ((dirtyFlags & 0x1800001L) != 0L) {
                androidx.lifecycle.LiveData playBarItems;
                if (viewModel != null) {
                    playBarItems = viewModel.getPlayBarItems();
                    playBarCarouselCallback = viewModel.getPlayBarCarouselCallback();
                } else {
                    playBarItems = null;
                    playBarCarouselCallback = null;
                }
                // Registers an observer on the LiveData under local id 0, replacing any previous
                // one; passing null, as happens with a null viewModel, drops the observation.
                updateLiveDataRegistration(0, playBarItems);
                if (playBarItems != null) {
                    playBarItemsValue = (List<PlayBarItem>) playBarItems.getValue();
                } else {
                    playBarItemsValue = null;
                }
            } else {
                playBarItemsValue = null;
                playBarCarouselCallback = null;
            }
            // Everything read through taPlayBarVM and its player view model sits under this mask,
            // so a change in any of those fields, or a new viewModel, walks the getter chain
            // again.
            if ((dirtyFlags & 0x185fe2eL) != 0L) {
                TAPlayBarVM taPlayBarVM;
                if (viewModel != null) {
                    taPlayBarVM = viewModel.getTaPlayBarVM();
                } else {
                    taPlayBarVM = null;
                }
                // The label text and font size are read only on a new viewModel or a full rebind;
                // they are plain getters with no observer, so later changes to them are not picked
                // up.
                if ((dirtyFlags & 0x1800000L) != 0L) {
                    Languages.Language.Strings taPlayBarVMStrings;
                    Styles.Style taPlayBarVMStyle;
                    if (taPlayBarVM != null) {
                        taPlayBarVMStrings = taPlayBarVM.getStrings();
                        taPlayBarVMStyle = taPlayBarVM.getStyle();
                    } else {
                        taPlayBarVMStrings = null;
                        taPlayBarVMStyle = null;
                    }
                    if (taPlayBarVMStrings != null) {
                        taStringsScheduleProgrammeNowPlaying = taPlayBarVMStrings.getSchedule_programme_nowplaying();
                    } else {
                        taStringsScheduleProgrammeNowPlaying = null;
                    }
                    if (taPlayBarVMStyle != null) {
                        blockLabelFontSize = taPlayBarVMStyle.getBlockLabelFontSize();
                    } else {
                        blockLabelFontSize = null;
                    }
                } else {
                    taStringsScheduleProgrammeNowPlaying = null;
                    blockLabelFontSize = null;
                }
                PlayerViewModel playBarVM;
                if (taPlayBarVM != null) {
                    playBarVM = taPlayBarVM.getPlayBarVM();
                } else {
                    playBarVM = null;
                }
                // The three image inputs are registered and read together so the image adapter
                // always receives a matching set.
                if ((dirtyFlags & 0x1808600L) != 0L) {
                    androidx.lifecycle.LiveData artImageUrlData;
                    androidx.lifecycle.LiveData artImageErrorUrlData;
                    androidx.lifecycle.LiveData artImageErrorResData;
                    if (playBarVM != null) {
                        artImageUrlData = playBarVM.getArtImageUrl();
                        artImageErrorUrlData = playBarVM.getArtImageErrorUrl();
                        artImageErrorResData = playBarVM.getArtImageErrorRes();
                    } else {
                        artImageErrorResData = null;
                        artImageUrlData = null;
                        artImageErrorUrlData = null;
                    }
                    updateLiveDataRegistration(9, artImageUrlData);
                    updateLiveDataRegistration(10, artImageErrorUrlData);
                    updateLiveDataRegistration(15, artImageErrorResData);
                    if (artImageUrlData != null) {
                        artImageUrl = (String) artImageUrlData.getValue();
                    } else {
                        artImageUrl = null;
                    }
                    if (artImageErrorUrlData != null) {
                        artImageErrorUrl = (String) artImageErrorUrlData.getValue();
                    } else {
                        artImageErrorUrl = null;
                    }
                    if (artImageErrorResData != null) {
                        artImageErrorRes = (Integer) artImageErrorResData.getValue();
                    } else {
                        artImageErrorRes = null;
                    }
                } else {
                    artImageErrorRes = null;
                    artImageUrl = null;
                    artImageErrorUrl = null;
                }
                if ((dirtyFlags & 0x1801000L) != 0L) {
                    androidx.lifecycle.LiveData titleData;
                    if (playBarVM != null) {
                        titleData = playBarVM.getTitle();
                    } else {
                        titleData = null;
                    }
                    updateLiveDataRegistration(12, titleData);
                    if (titleData != null) {
                        title = (String) titleData.getValue();
                    } else {
                        title = null;
                    }
                } else {
                    title = null;
                }
                // The playable item view model is looked up whenever any of its observed fields or
                // the viewModel changed, because several later steps read through it.
                if ((dirtyFlags & 0x181682eL) != 0L) {
                    if (playBarVM != null) {
                        playableItemVM = playBarVM.getPlayableItemVM();
                    } else {
                        playableItemVM = null;
                    }
                    if ((dirtyFlags & 0x1800004L) != 0L) {
                        androidx.lifecycle.LiveData durationTextData;
                        if (playableItemVM != null) {
                            durationTextData = playableItemVM.getDurationText();
                        } else {
                            durationTextData = null;
                        }
                        updateLiveDataRegistration(2, durationTextData);
                        if (durationTextData != null) {
                            durationText = (String) durationTextData.getValue();
                        } else {
                            durationText = null;
                        }
                    } else {
                        durationText = null;
                    }
                    if ((dirtyFlags & 0x1812008L) != 0L) {
                        androidx.lifecycle.LiveData canSeekData;
                        if (playableItemVM != null) {
                            canSeekData = playableItemVM.getCanSeek();
                            playerState = playableItemVM.getPlayerState();
                        } else {
                            playerState = null;
                            canSeekData = null;
                        }
                        updateLiveDataRegistration(3, canSeekData);
                        updateLiveDataRegistration(13, playerState);
                        // A missing LiveData or a null value unboxes to false, so seek buttons
                        // start INVISIBLE and disabled until canSeek holds true.
                        Boolean canSeekValue = canSeekData != null ? (Boolean) canSeekData.getValue() : null;
                        if (playerState != null) {
                            playbackState = (AIMPlayerEvent.PlaybackState) playerState.getValue();
                        } else {
                            playbackState = null;
                        }
                        canSeek = ViewDataBinding.safeUnbox(canSeekValue);
                        if ((dirtyFlags & 0x1800008L) != 0L) {
                            dirtyFlags |= canSeek ? 68719476736L : 34359738368L;
                        }
                        // INVISIBLE rather than GONE keeps the layout of the controls row stable
                        // while seeking is unavailable.
                        if ((dirtyFlags & 0x1800008L) != 0L && !canSeek) {
                            seekButtonsVisibility = View.INVISIBLE;
                        } else {
                            seekButtonsVisibility = View.VISIBLE;
                        }
                    } else {
                        playerState = null;
                        canSeek = false;
                        playbackState = null;
                        seekButtonsVisibility = 0;
                    }
                    long progressFlags = dirtyFlags & 0x1802020L;
                    if (progressFlags != 0L) {
                        if (playableItemVM != null) {
                            progress = playableItemVM.getProgress();
                        } else {
                            progress = null;
                        }
                        updateLiveDataRegistration(5, progress);
                        if (progress != null) {
                            progressValue = (Integer) progress.getValue();
                        } else {
                            progressValue = null;
                        }
                        // Example: progress 99 or 100 counts as at end and 98 does not; a null
                        // value unboxes to 0 and is not at end.
                        progressAtEnd = ViewDataBinding.safeUnbox(progressValue) >= 99;
                        if (progressFlags != 0L) {
                            if (progressAtEnd) {
                                // This bit is what later allows the player state to be read for
                                // flashing, so the state is examined only when progress is at its
                                // end.
                                dirtyFlags |= 0x40000000000L;
                            } else {
                                dirtyFlags |= 0x20000000000L;
                            }
                        }
                    } else {
                        progress = null;
                        progressAtEnd = false;
                        progressValue = null;
                    }
                    if ((dirtyFlags & 0x1800800L) != 0L) {
                        androidx.lifecycle.LiveData progressTextData;
                        if (playableItemVM != null) {
                            progressTextData = playableItemVM.getProgressText();
                        } else {
                            progressTextData = null;
                        }
                        updateLiveDataRegistration(11, progressTextData);
                        if (progressTextData != null) {
                            progressText = (String) progressTextData.getValue();
                        } else {
                            progressText = null;
                        }
                    } else {
                        progressText = null;
                    }
                    // The mask covers canPause and every field combined with it (buffer, canSeek,
                    // progress, player state, liveService), so canPause is recomputed whenever any
                    // of those changes.
                    if ((dirtyFlags & 0x181602aL) != 0L) {
                        androidx.lifecycle.LiveData canPauseData;
                        if (playableItemVM != null) {
                            canPauseData = playableItemVM.getCanPause();
                        } else {
                            canPauseData = null;
                        }
                        updateLiveDataRegistration(16, canPauseData);
                        canPause = ViewDataBinding.safeUnbox(canPauseData != null ? (Boolean) canPauseData.getValue() : null);
                        if ((dirtyFlags & 0x1810020L) != 0L) {
                            if (canPause) {
                                // This bit later allows the progress position to be read; with
                                // canPause false the position is not read and the seek bar gets 0.
                                dirtyFlags |= 0x400000000L;
                            } else {
                                dirtyFlags |= 0x200000000L;
                            }
                        }
                        if ((dirtyFlags & 0x1814000L) != 0L) {
                            dirtyFlags |= canPause ? 70368744177664L : 35184372088832L;
                        }
                        if ((dirtyFlags & 0x1810002L) != 0L) {
                            if (canPause) {
                                // This bit later allows the buffer progress to be read; with
                                // canPause false the buffer LiveData is not read in this pass.
                                dirtyFlags |= 0x100000000000000L;
                            } else {
                                dirtyFlags |= 0x80000000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x1810000L) != 0L) {
                            dirtyFlags |= canPause ? 288230376151711744L : 144115188075855872L;
                        }
                        if ((dirtyFlags & 0x1810000L) != 0L) {
                            // Example: canPause false hides the whole controls row but leaves its
                            // space; a null value counts as false.
                            controlsVisibility = canPause ? View.VISIBLE : View.INVISIBLE;
                        } else {
                            controlsVisibility = 0;
                        }
                    } else {
                        canPause = false;
                        controlsVisibility = 0;
                    }
                } else {
                    progressText = null;
                    canPause = false;
                    controlsVisibility = 0;
                    playbackState = null;
                    durationText = null;
                    playableItemVM = null;
                    progress = null;
                    playerState = null;
                    canSeek = false;
                    progressAtEnd = false;
                    seekButtonsVisibility = 0;
                    progressValue = null;
                }
                if ((dirtyFlags & 0x1840000L) != 0L) {
                    androidx.lifecycle.LiveData subTitleData;
                    if (playBarVM != null) {
                        subTitleData = playBarVM.getSubTitle();
                    } else {
                        subTitleData = null;
                    }
                    updateLiveDataRegistration(18, subTitleData);
                    if (subTitleData != null) {
                        subTitle = (String) subTitleData.getValue();
                    } else {
                        subTitle = null;
                    }
                } else {
                    subTitle = null;
                }
            } else {
                subTitle = null;
                progressText = null;
                canPause = false;
                controlsVisibility = 0;
                playbackState = null;
                taStringsScheduleProgrammeNowPlaying = null;
                blockLabelFontSize = null;
                artImageErrorRes = null;
                title = null;
                artImageUrl = null;
                durationText = null;
                artImageErrorUrl = null;
                playableItemVM = null;
                progress = null;
                playerState = null;
                canSeek = false;
                progressAtEnd = false;
                seekButtonsVisibility = 0;
                progressValue = null;
            }
            long expandedFlags = dirtyFlags & 0x1800010L;
            // The expanded item counts as present only when the LiveData holds a non-null
            // PlayBarItemVM; a null viewModel or an unset value means no expanded card.
            if (expandedFlags != 0L) {
                androidx.lifecycle.LiveData expandedPlayBarItemVM;
                if (viewModel != null) {
                    expandedPlayBarItemVM = viewModel.getExpandedPlayBarItemVM();
                } else {
                    expandedPlayBarItemVM = null;
                }
                updateLiveDataRegistration(4, expandedPlayBarItemVM);
                boolean hasExpandedItem = (expandedPlayBarItemVM != null
                        ? (PlayBarItemVM) expandedPlayBarItemVM.getValue() : null) != null;
                if (expandedFlags != 0L) {
                    if (hasExpandedItem) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 17592186044416L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 8796093022208L;
                    }
                }
                // Example: with an expanded item the frame becomes VISIBLE and the carousel is
                // hidden from accessibility with its descendants, so focus cannot reach the
                // carousel under the card.
                playBarFrameVisibility = hasExpandedItem ? View.VISIBLE : View.INVISIBLE;
                // hide the carousel from accessibility while a card is expanded over it
                carouselAccessibility = hasExpandedItem
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            } else {
                carouselAccessibility = 0;
                playBarFrameVisibility = 0;
            }
            long nowPlayingFlags = dirtyFlags & 0x1800040L;
            if (nowPlayingFlags != 0L) {
                androidx.lifecycle.LiveData nowPlayingInfoVisible;
                if (viewModel != null) {
                    nowPlayingInfoVisible = viewModel.getNowPlayingInfoVisible();
                } else {
                    nowPlayingInfoVisible = null;
                }
                updateLiveDataRegistration(6, nowPlayingInfoVisible);
                // A null value unboxes to false, so the now-playing info starts INVISIBLE and
                // keeps its space.
                boolean showNowPlayingInfo = ViewDataBinding.safeUnbox(nowPlayingInfoVisible != null
                        ? (Boolean) nowPlayingInfoVisible.getValue() : null);
                if (nowPlayingFlags != 0L) {
                    dirtyFlags |= showNowPlayingInfo ? 1125899906842624L : 562949953421312L;
                }
                nowPlayingInfoVisibility = showNowPlayingInfo ? View.VISIBLE : View.INVISIBLE;
            } else {
                nowPlayingInfoVisibility = 0;
            }
            long sleepButtonFlags = dirtyFlags & 0x1800080L;
            if (sleepButtonFlags != 0L) {
                androidx.lifecycle.LiveData showSleepButton;
                if (viewModel != null) {
                    showSleepButton = viewModel.getShowSleepButton();
                } else {
                    showSleepButton = null;
                }
                updateLiveDataRegistration(7, showSleepButton);
                // A null value unboxes to false and the sleep frame is GONE, freeing its space in
                // the actions row.
                boolean sleepButtonShown = ViewDataBinding.safeUnbox(showSleepButton != null
                        ? (Boolean) showSleepButton.getValue() : null);
                if (sleepButtonFlags != 0L) {
                    dirtyFlags |= sleepButtonShown ? 18014398509481984L : 9007199254740992L;
                }
                sleepButtonVisibility = sleepButtonShown ? View.VISIBLE : View.GONE;
            } else {
                sleepButtonVisibility = 0;
            }
            long hasPreviousFlags = dirtyFlags & 0x1800100L;
            if (hasPreviousFlags != 0L) {
                androidx.lifecycle.LiveData hasPreviousData;
                if (viewModel != null) {
                    hasPreviousData = viewModel.getHasPrevious();
                } else {
                    hasPreviousData = null;
                }
                updateLiveDataRegistration(8, hasPreviousData);
                hasPrevious = ViewDataBinding.safeUnbox(hasPreviousData != null
                        ? (Boolean) hasPreviousData.getValue() : null);
                if (hasPreviousFlags != 0L) {
                    dirtyFlags |= hasPrevious ? 268435456L : 134217728L;
                }
                // Example: hasPrevious true gives alpha 1.0 and an enabled button, false gives
                // alpha 0.5 and a disabled one.
                hasPreviousAlpha = hasPrevious ? 1.0f : 0.5f;
            } else {
                hasPreviousAlpha = 0.0f;
                hasPrevious = false;
            }
            // The mask includes canPause (bit 16) as well as liveService, so liveService is reread
            // whenever canPause changes, since the live frames depend on both.
            if ((dirtyFlags & 0x1814000L) != 0L) {
                androidx.lifecycle.LiveData liveServiceData;
                if (viewModel != null) {
                    liveServiceData = viewModel.isLiveService();
                } else {
                    liveServiceData = null;
                }
                updateLiveDataRegistration(14, liveServiceData);
                liveService = ViewDataBinding.safeUnbox(liveServiceData != null
                        ? (Boolean) liveServiceData.getValue() : null);
                if ((dirtyFlags & 0x1804000L) != 0L) {
                    if (liveService) {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 140737488355328L;
                    }
                }
                if ((dirtyFlags & 0x1814000L) != 0L) {
                    dirtyFlags |= liveService ? 4503599627370496L : 2251799813685248L;
                }
                long liveFlags = dirtyFlags & 0x1804000L;
                if (liveFlags != 0L) {
                    // Example: a live service shows collapseFrame, hides the duration and removes
                    // both skip buttons with GONE; a non-live one shows the duration, hides
                    // collapseFrame and shows the skip buttons.
                    collapseFrameVisibility = liveService ? View.VISIBLE : View.INVISIBLE;
                    durationVisibility = liveService ? View.INVISIBLE : View.VISIBLE;
                    boolean notLive = !liveService;
                    if (liveFlags != 0L) {
                        dirtyFlags |= notLive ? 1073741824L : 536870912L;
                    }
                    skipButtonsVisibility = notLive ? View.VISIBLE : View.GONE;
                } else {
                    skipButtonsVisibility = 0;
                    collapseFrameVisibility = 0;
                    durationVisibility = 0;
                }
            } else {
                liveService = false;
                skipButtonsVisibility = 0;
                collapseFrameVisibility = 0;
                durationVisibility = 0;
            }
            if ((dirtyFlags & 0x1800000L) != 0L) {
                // The collapse description and both DVR labels come from the view model's strings
                // and are not observed, so they refresh only on a new viewModel or a full rebind.
                Languages.Language.Strings viewModelStrings;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                } else {
                    viewModelStrings = null;
                }
                if (viewModelStrings != null) {
                    stringsAccessibilityCollapsePlayer = viewModelStrings.getAccessibility_collapse_player();
                    stringsPlayerDvrControlLive = viewModelStrings.getPlayer_dvr_control_live();
                    stringsPlayerDvrControlStart = viewModelStrings.getPlayer_dvr_control_start();
                } else {
                    stringsPlayerDvrControlStart = null;
                    stringsAccessibilityCollapsePlayer = null;
                    stringsPlayerDvrControlLive = null;
                }
            } else {
                stringsPlayerDvrControlStart = null;
                stringsAccessibilityCollapsePlayer = null;
                stringsPlayerDvrControlLive = null;
            }
            long hasNextFlags = dirtyFlags & 0x1880000L;
            if (hasNextFlags != 0L) {
                androidx.lifecycle.LiveData hasNextData;
                if (viewModel != null) {
                    hasNextData = viewModel.getHasNext();
                } else {
                    hasNextData = null;
                }
                updateLiveDataRegistration(19, hasNextData);
                // A null value unboxes to false, giving alpha 0.5 and a disabled skip forward
                // button.
                hasNext = ViewDataBinding.safeUnbox(hasNextData != null ? (Boolean) hasNextData.getValue() : null);
                if (hasNextFlags != 0L) {
                    dirtyFlags |= hasNext ? 1099511627776L : 549755813888L;
                }
                hasNextAlpha = hasNext ? 1.0f : 0.5f;
            } else {
                hasNextAlpha = 0.0f;
                hasNext = false;
            }
        } else {
            blockLabelFontSize = null;
            liveService = false;
            subTitle = null;
            taStringsScheduleProgrammeNowPlaying = null;
            playBarFrameVisibility = 0;
            stringsAccessibilityCollapsePlayer = null;
            stringsPlayerDvrControlLive = null;
            title = null;
            carouselAccessibility = 0;
            stringsPlayerDvrControlStart = null;
            playableItemVM = null;
            playBarCarouselCallback = null;
            nowPlayingInfoVisibility = 0;
            sleepButtonVisibility = 0;
            hasNext = false;
            playbackState = null;
            hasPrevious = false;
            hasPreviousAlpha = 0.0f;
            skipButtonsVisibility = 0;
            durationText = null;
            artImageErrorRes = null;
            progress = null;
            playerState = null;
            artImageUrl = null;
            artImageErrorUrl = null;
            progressAtEnd = false;
            progressValue = null;
            progressText = null;
            canPause = false;
            controlsVisibility = 0;
            playBarItemsValue = null;
            hasNextAlpha = 0.0f;
            canSeek = false;
            seekButtonsVisibility = 0;
            collapseFrameVisibility = 0;
            durationVisibility = 0;
        }

        int bufferProgress;
        // Only set when canPause is true while the buffer mask matched; otherwise the buffer
        // LiveData is not read and its registration at id 1 is left unchanged.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            androidx.lifecycle.LiveData bufferProgressData;
            if (playableItemVM != null) {
                bufferProgressData = playableItemVM.getBufferProgress();
            } else {
                bufferProgressData = null;
            }
            updateLiveDataRegistration(1, bufferProgressData);
            bufferProgress = ViewDataBinding.safeUnbox(bufferProgressData != null
                    ? (Integer) bufferProgressData.getValue() : null);
        } else {
            bufferProgress = 0;
        }
        int progressPosition;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            // Reads the progress LiveData again through the playable item, falling back to the
            // value captured earlier when that item is null.
            androidx.lifecycle.LiveData progressData = playableItemVM != null ? playableItemVM.getProgress() : progress;
            updateLiveDataRegistration(5, progressData);
            progressPosition = ViewDataBinding.safeUnbox(progressData != null
                    ? (Integer) progressData.getValue() : progressValue);
        } else {
            progressPosition = 0;
        }
        boolean isPlaying;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            androidx.lifecycle.LiveData playerStateData = playableItemVM != null ? playableItemVM.getPlayerState() : playerState;
            updateLiveDataRegistration(13, playerStateData);
            playbackState = playerStateData != null
                    ? (AIMPlayerEvent.PlaybackState) playerStateData.getValue() : playbackState;
            // Only the PLAYING state counts; any other state, or null, leaves isPlaying false.
            isPlaying = playbackState == AIMPlayerEvent.PlaybackState.PLAYING;
        } else {
            isPlaying = false;
        }
        long liveControlFlags = dirtyFlags & 0x1814000L;
        boolean liveControlsEnabled;
        int liveControlsVisibility;
        if (liveControlFlags != 0L) {
            // Example: liveService true and canPause true enable the frames and make them VISIBLE;
            // if either is false they are disabled and GONE.
            liveControlsEnabled = canPause ? liveService : false;
            boolean showLiveControls = liveService ? canPause : false;
            if (liveControlFlags != 0L) {
                dirtyFlags |= showLiveControls ? 4294967296L : 2147483648L;
            }
            liveControlsVisibility = showLiveControls ? View.VISIBLE : View.GONE;
        } else {
            liveControlsEnabled = false;
            liveControlsVisibility = 0;
        }
        long seekProgressFlags = dirtyFlags & 0x1810020L;
        int seekProgress;
        if (seekProgressFlags != 0L) {
            // Example: canPause true with progress 42 puts the seek bar at 42; canPause false puts
            // it at 0 whatever the progress is.
            seekProgress = !canPause ? 0 : progressPosition;
        } else {
            seekProgress = 0;
        }
        long flashFlags = dirtyFlags & 0x1802020L;
        boolean shouldFlash;
        if (flashFlags != 0L) {
            // Example: progress 99 with state PLAYING makes the live indicator flash; progress 99
            // while paused, or progress 98 while playing, does not.
            shouldFlash = !progressAtEnd ? false : isPlaying;
        } else {
            shouldFlash = false;
        }
        long bufferFlags = dirtyFlags & 0x1810002L;
        int secondaryProgress;
        if (bufferFlags != 0L) {
            // Buffer progress follows the same rule as progress: shown only while canPause is
            // true, otherwise 0.
            secondaryProgress = !canPause ? 0 : bufferProgress;
        } else {
            secondaryProgress = 0;
        }

        // one-time setup on a full rebind
        if ((dirtyFlags & 0x1000000L) != 0L) {
            this.playBarFrame.setOnClickListener(collapseCardListener);
            this.collapseFrame.setOnClickListener(seekToLiveFrameListener);
            ViewExtensionsKt.setBackgroundColor(this.collapseFrame, "#FFFFFF");
            this.collapseButton.setOnClickListener(collapsePlayBarListener);
            this.skipBackwardButton.setOnClickListener(skipBackwardListener);
            this.rewindFrame.setOnClickListener(seekToStartListener);
            this.seekBackwardButton.setOnClickListener(seekBackwardListener);
            this.playPauseButton.setOnClickListener(playbackToggleListener);
            this.seekForwardButton.setOnClickListener(seekForwardListener);
            this.liveFrame.setOnClickListener(seekToLiveListener);
            this.skipForwardButton.setOnClickListener(skipForwardListener);
            this.sleepTimerFrame.setOnClickListener(sleepTimerListener);
            ImageViewBindingsKt.setImageIconColor(this.sleepTimerIcon, "#FFFFFF");
            this.scheduleButtonFrame.setOnClickListener(resetCarouselListener);
            // Gives the schedule button frame rounded corners using the small corner radius
            // dimension and the platform darker gray colour.
            app.image3.ViewExtensionsKt.setRoundedCorners(((android.view.View) this.scheduleButtonFrame), null, this.scheduleButtonFrame.getResources().getDimension(DimenRes.small_corner_radius), null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.playBarActions.setActionColor("#FFFFFF");
            ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, "#FFFFFF");
            app.image3.ViewExtensionsKt.setRoundedCorners(((android.view.View) this.txtVwPlaybackType), Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x1800010L) != 0L) {
            this.playBarFrame.setVisibility(playBarFrameVisibility);
            // setImportantForAccessibility only exists from API 16, so older platforms skip the
            // call.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.playBarCarousel.setImportantForAccessibility(carouselAccessibility);
            }
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x1840000L) != 0L) {
            TextViewBindingAdapter.setText(this.subTitleView, subTitle);
        }
        if ((dirtyFlags & 0x1800000L) != 0L) {
            // These values depend only on the viewModel, and the seek bar listener receives the
            // playable item view model, which may be null.
            this.expandableCardBinding.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.liveIndicatorView, stringsPlayerDvrControlLive);
            SeekBarBindingsKt.setOnSeekBarChangeListener(this.seekBar, playableItemVM);
            this.backToStartBinding.setStartText(stringsPlayerDvrControlStart);
            this.backToLiveBinding.setLiveText(stringsPlayerDvrControlLive);
            TextViewBindingAdapter.setText(this.txtVwPlaybackType, taStringsScheduleProgrammeNowPlaying);
            TextViewBindingsKt.setTextSizeSP(this.txtVwPlaybackType, blockLabelFontSize);
            // setContentDescription is guarded for platforms below API 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.collapseButton.setContentDescription(stringsAccessibilityCollapsePlayer);
            }
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            // The carousel receives items, callback and viewModel together, so a new item list is
            // always paired with the current callback.
            PlayBarCarouselKt.setPlayBarItems(this.playBarCarousel, playBarItemsValue, playBarCarouselCallback, viewModel);
        }
        if ((dirtyFlags & 0x1810000L) != 0L) {
            this.controlsLayout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x1800800L) != 0L) {
            TextViewBindingAdapter.setText(this.progressTextView, progressText);
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            TextViewBindingAdapter.setText(this.durationTextView, durationText);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            // Duration, collapse frame and skip buttons switch together on liveService alone.
            this.durationTextView.setVisibility(durationVisibility);
            this.collapseFrame.setVisibility(collapseFrameVisibility);
            this.skipBackwardButton.setVisibility(skipButtonsVisibility);
            this.skipForwardButton.setVisibility(skipButtonsVisibility);
        }
        if (flashFlags != 0L) {
            FlashingTextViewKt.setShouldflash(this.liveIndicatorView, shouldFlash);
        }
        if (seekProgressFlags != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekProgress);
        }
        if (bufferFlags != 0L) {
            // Secondary progress draws the buffered range behind the main progress on the seek
            // bar.
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
        if ((dirtyFlags & 0x1800100L) != 0L) {
            // setAlpha only exists from API 11; the enabled state is set on every platform.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.skipBackwardButton.setAlpha(hasPreviousAlpha);
            }
            this.skipBackwardButton.setEnabled(hasPrevious);
        }
        if ((dirtyFlags & 0x1200000L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.skipBackwardButton.setContentDescription(stringsAccessibilitySkipBackward);
                this.seekBackwardButton.setContentDescription(stringsAccessibilitySeekBackward);
                this.seekForwardButton.setContentDescription(stringsAccessibilitySeekForward);
                this.skipForwardButton.setContentDescription(stringsAccessibilitySkipForward);
                this.sleepTimerIcon.setContentDescription(stringsAccessButtonSleepTimer);
                this.scheduleButtonFrame.setContentDescription(stringsScheduleProgrammeNowPlaying);
            }
            // The play button receives all three of its play, pause and stop descriptions in one
            // call, so they refresh together.
            PlayButtonBindingAdapter.setContentDescription(this.playPauseButton, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
        }
        if ((dirtyFlags & 0x1814000L) != 0L) {
            // Disabling as well as hiding the frames keeps clicks on the back-to-start and
            // back-to-live controls from reaching their listeners.
            this.rewindFrame.setEnabled(liveControlsEnabled);
            this.rewindFrame.setVisibility(liveControlsVisibility);
            this.liveFrame.setEnabled(liveControlsEnabled);
            this.liveFrame.setVisibility(liveControlsVisibility);
        }
        if ((dirtyFlags & 0x1800008L) != 0L) {
            this.seekBackwardButton.setVisibility(seekButtonsVisibility);
            this.seekBackwardButton.setEnabled(canSeek);
            this.seekForwardButton.setVisibility(seekButtonsVisibility);
            this.seekForwardButton.setEnabled(canSeek);
        }
        if ((dirtyFlags & 0x1100000L) != 0L) {
            PlayButtonBindingAdapter.setColor(this.playPauseButton, primaryColorColor);
        }
        if ((dirtyFlags & 0x1812008L) != 0L) {
            // The play button is updated when the player state, canPause or canSeek changes, and
            // all three are recomputed under each other's bits, so it never receives a stale mix.
            PlayButtonBindingAdapter.setPlaybackState(this.playPauseButton, playbackState, canPause, canSeek);
        }
        if ((dirtyFlags & 0x1880000L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.skipForwardButton.setAlpha(hasNextAlpha);
            }
            this.skipForwardButton.setEnabled(hasNext);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            this.sleepTimerFrame.setVisibility(sleepButtonVisibility);
        }
        if ((dirtyFlags & 0x1800040L) != 0L) {
            this.nowPlayingInfoLayout.setVisibility(nowPlayingInfoVisibility);
        }
        if ((dirtyFlags & 0x1808600L) != 0L) {
            // The seven trailing nulls leave the adapter's remaining image options unset.
            images.ImageBindingAdapter.setImageUrl(this.artImageView, artImageUrl, artImageErrorUrl, artImageErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1400000L) != 0L) {
            // Only toolbarVM (bit 22) or a full rebind passes the view model to the toolbar child.
            this.playBarActions.setViewModel(toolbarVM);
        }
        // Children run after the parent so values passed to them earlier in this pass, such as the
        // view model and labels, take effect now.
        executeBindingsOn(playBarActions);
        executeBindingsOn(expandableCardBinding);
        executeBindingsOn(backToStartBinding);
        executeBindingsOn(backToLiveBinding);
    }

    /**
     * Assigns rather than ORs the full-rebind bit, since bit 24 alone makes every view write run;
     * each child is invalidated too before a pass is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000000L;
        }
        playBarActions.invalidateAll();
        expandableCardBinding.invalidateAll();
        backToStartBinding.invalidateAll();
        backToLiveBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Passing the owner on lets the children's LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playBarActions.setLifecycleOwner(lifecycleOwner);
        expandableCardBinding.setLifecycleOwner(lifecycleOwner);
        backToStartBinding.setLifecycleOwner(lifecycleOwner);
        backToLiveBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each setter stores the value in the inherited field, sets its variable bit, notifies
     * listeners for that property and requests a rebind; the views change only in the next pass.
     */
    @Override
    public void setPrimaryColor(@Nullable PrimaryColor primaryColor) {
        this.primaryColor = primaryColor;
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BindingIds.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable Languages.Language.Strings strings) {
        // Bit 21 refreshes only the content descriptions built from this object.
        this.strings = strings;
        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BindingIds.strings);
        super.requestRebind();
    }

    @Override
    public void setToolbarVM(@Nullable ToolbarViewVM toolbarVM) {
        // Bit 22 only forwards the view model to the toolbar child.
        this.toolbarVM = toolbarVM;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BindingIds.toolbarVM);
        super.requestRebind();
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare; a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        } else if (BindingIds.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        } else if (BindingIds.toolbarVM == variableId) {
            setToolbarVM((ToolbarViewVM) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((PhoneAndTabletPlayBarVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneAndTabletPlayBarVM viewModel) {
        // Bit 23 is in nearly every compute mask, so a new viewModel makes the next pass reread
        // and re-register every observed LiveData reached through it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each observed local id to its handler, which marks the matching bit; an unknown id
     * returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayBarItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeBufferProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeDuration((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeExpandedPlayBarItem((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeNowPlayingInfoVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeShowSleepButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeHasPrevious((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeProgressText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangePlayerState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeLiveService((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return onChangeCanPause((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17:
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 18:
                return onChangeSubTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19:
                return onChangeHasNext((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
}
