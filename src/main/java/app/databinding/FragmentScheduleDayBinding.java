/*
 * Binds a schedule day screen, a container and an episode list, to a ScheduleDayFragmentVM and a
 * lifecycle owner. It observes no fields. Dirty bits are 1 for the owner, 2 for the view model and
 * 4 for a full invalidate. Any of these makes executeBindings re-read the callback, episodes and
 * feature and pass them, with the owner, to ScheduleEpisodesKt.setEpisodes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.DrawableIds;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.view.view.EmptyStateScheduleEpisodesRecyclerView;
import com.renvolia.templateapp.view.view.EpisodeSelectionCallback;
import com.renvolia.templateapp.view.view.ScheduleEpisodesKt;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM;

import java.util.List;

public class FragmentScheduleDayBinding extends ScheduleDayFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The constructor's invalidateAll replaces the -1 with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EmptyStateScheduleEpisodesRecyclerView episodesList;

    public FragmentScheduleDayBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // mapBindings fills two slots: 0 the container and 1 the episode list.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleDayBinding(@NonNull final DataBindingComponent component, @NonNull final View root, @NonNull final Object[] bindings) {
        // Zero observed fields, so no LiveData is ever registered here.
        super(component, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.episodesList = (EmptyStateScheduleEpisodesRecyclerView) bindings[1];
        this.episodesList.setTag(null);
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
        // With nothing registered, no field change can request a rebind. New episodes reach the
        // list only through the setters or invalidateAll.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone, which mask 0x7 in executeBindings includes.
            this.mDirtyFlags = 4L; // 0b100
        }
        requestRebind();
    }

    @Override
    public void setLso(@Nullable final LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only lso and viewModel are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            this.setLso((LifecycleOwner) value);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((ScheduleDayFragmentVM) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final ScheduleDayFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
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
        EpisodeSelectionCallback EpisodeSelectionCallback = null;
        int Text_largeIntegerList = 0;
        List<Episode> chartHourContentList = null;
        Startup.Station.Feature Feature = null;
        final LifecycleOwner lso = this.lso;
        final ScheduleDayFragmentVM viewModel = this.viewModel;
        if ((0x7L & dirtyFlags) != 0x0L) {
            // Set under the same mask as the setEpisodes call below, so the value passed is always
            // the one just assigned.
            Text_largeIntegerList = DrawableIds.aim_noentries_schedule;
            if (viewModel != null) {
                EpisodeSelectionCallback = viewModel.getCallback();
                chartHourContentList = viewModel.getEpisodes();
                Feature = viewModel.getFeature();
            }
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            ScheduleEpisodesKt.setEpisodes(this.episodesList, Feature, chartHourContentList, Text_largeIntegerList, lso, EpisodeSelectionCallback, true);
        }
    }
}
