package com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail;

/**
     * The interface that is used to abstract the injection.
     */
    public interface OnDemandDetailFragmentInjector {
        /**
         * Implemented by the generated component; filling in the fragment's dependencies.
         */
        void injectOnDemandDetailFragment(OnDemandDetailFragment fragment);
    }
