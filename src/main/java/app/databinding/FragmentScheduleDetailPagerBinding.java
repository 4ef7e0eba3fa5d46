/*
 * Declares the typed binding for the fragment_schedule_detail_pager layout, which exposes no view
 * references at all. The constructor only forwards the binding component, the root and the local
 * field count. A subclass implements setViewModel for the ScheduleDetailPagerFragmentVM slot. The
 * static inflate and bind overloads go through ViewDataBinding with this layout's id and default
 * the component to DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.View;

public abstract class FragmentScheduleDetailPagerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This stays null until setViewModel is called, and getViewModel returns it unchanged.
     */
    protected com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM viewModel;

    protected FragmentScheduleDetailPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM viewModel);
    public com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM getViewModel() {
        return viewModel;
    }
    /**
     * Delegates to the deprecated component overload below, the only place where this layout is
     * inflated with no parent.
     */
    public static FragmentScheduleDetailPagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleDetailPagerBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (FragmentScheduleDetailPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_schedule_detail_pager, null, false, component);
    }
    /**
     * This overload lets the caller give a parent for layout params and choose whether the result
     * is attached to it.
     */
    public static FragmentScheduleDetailPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleDetailPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentScheduleDetailPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_schedule_detail_pager, root, attachToRoot, component);
    }
    public static FragmentScheduleDetailPagerBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleDetailPagerBinding bind(android.view.View view, Object component) {
        // The cast assumes view is the root of the fragment_schedule_detail_pager layout.
        return (FragmentScheduleDetailPagerBinding)bind(component, view, com.renvolia.templateapp.LayoutIds.fragment_schedule_detail_pager);
    }
}
