/*
 * Binds a news feed screen, a background container, a swipe-to-refresh layout and a news item
 * list, to a NewsFeedFragmentVM and a lifecycle owner. mDirtyFlags uses bit 1 for the observed
 * refreshing LiveData, 2 for the owner, 4 for the view model and 8 for a full invalidate. The
 * setters and onFieldChange set these bits and request a rebind. executeBindings clears the flags
 * and reapplies only the groups whose mask matches: the background and refresh listener, the list
 * items, and the refreshing state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.RefreshListener;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.core.news.NewsItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView;
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerViewKt;
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback;
import com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM;

import app.viewmodel.LiveDataHolder;

import java.util.List;

public class FragmentNewsFeedBinding extends NewsFeedFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The constructor's invalidateAll replaces the -1 with 8, and every mask below includes 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EmptyStateNewsFeedItemsRecyclerView newsItemsList;

    public FragmentNewsFeedBinding(final DataBindingComponent component, final View root) {
        // mapBindings fills three slots: 0 the container, 1 the swipe layout and 2 the news list.
        this(component, root, mapBindings(component, root, 3, FragmentNewsFeedBinding.sIncludes, FragmentNewsFeedBinding.sViewsWithIds));
    }

    private FragmentNewsFeedBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // There is one observed field, id 0, for the refreshing LiveData. The swipe layout from
        // slot 1 goes to the superclass, and this class reaches it as sTROnDemand.
        super(component, root, 1, (AIMSwipeToRefreshLayout) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.newsItemsList = (EmptyStateNewsFeedItemsRecyclerView) bindings[2];
        this.newsItemsList.setTag(null);
        this.sTROnDemand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only field id 0 is ever registered in executeBindings, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onRefreshingChanged((MutableLiveData<Boolean>)object, fieldId);
    }

    /**
     * Bit 1 matches only mask 0xD. A refreshing change therefore re-reads isRefreshing and
     * reapplies it, leaving the list and background alone.
     */
    private boolean onRefreshingChanged(final MutableLiveData<Boolean> Refreshing, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask of executeBindings, so the next pass redoes all of the work.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setLso(@Nullable final LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Two variables are accepted, lso and viewModel; any other id returns false and leaves the
        // flags unchanged.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewsFeedFragmentVM) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final NewsFeedFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int empty_text_id = 0;
        String backgroundColor = null;
        RefreshListener RefreshListener = null;
        Boolean Refreshing = null;
        Startup.Station.Feature Feature = null;
        LiveDataHolder<List<NewsItem>> NewsItems = null;
        NewsItemSelectionCallback NewsItemSelectionCallback = null;
        Startup.Station.Feed Feed = null;
        final LifecycleOwner lso = this.lso;
        final NewsFeedFragmentVM viewModel = this.viewModel;
        if ((0xFL & dirtyFlags) != 0x0L) {
            // The resource id is constant, but it is set under mask 0xE because it is passed only
            // to the list call guarded by the same mask.
            if ((0xEL & dirtyFlags) != 0x0L) {
                empty_text_id = DrawableIds.aim_noentries_rss;
            }
            if ((0xCL & dirtyFlags) != 0x0L) {
                Styles.Style Style = null;
                if (viewModel != null) {
                    Style = viewModel.getStyle();
                    RefreshListener = viewModel.getRefreshListener();
                }
                if (Style != null) {
                    backgroundColor = Style.getPrimaryBackgroundColor();
                }
            }
            if ((0xEL & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    Feature = viewModel.getFeature();
                    NewsItems = viewModel.getNewsItems();
                    NewsItemSelectionCallback = viewModel.getNewsItemListCallback();
                    Feed = viewModel.getFeed();
                }
            }
            if ((0xDL & dirtyFlags) != 0x0L) {
                LiveData Refreshing2 = null;
                if (viewModel != null) {
                    Refreshing2 = viewModel.isRefreshing();
                }
                // Re-registers field 0 against the current view model's LiveData. With a null view
                // model the registration is dropped, and Refreshing stays null.
                updateLiveDataRegistration(0, Refreshing2);
                if (Refreshing2 != null) {
                    Refreshing = (Boolean) Refreshing2.getValue();
                }
            }
        }
        // The background and refresh listener come only from the view model, so an owner change
        // (bit 2) does not reapply them.
        if ((0xCL & dirtyFlags) != 0x0L) {
            ViewExtensionsKt.setBackgroundColor(this.container, backgroundColor);
            com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setOnRefreshListener(this.sTROnDemand, RefreshListener);
        }
        if ((0xEL & dirtyFlags) != 0x0L) {
            NewsFeedItemsRecyclerViewKt.setNewsItems(this.newsItemsList, Feature, Feed, empty_text_id, NewsItems, lso, NewsItemSelectionCallback, true);
        }
        if ((0xDL & dirtyFlags) != 0x0L) {
            com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setEnabled(this.sTROnDemand, Refreshing);
        }
    }
}
