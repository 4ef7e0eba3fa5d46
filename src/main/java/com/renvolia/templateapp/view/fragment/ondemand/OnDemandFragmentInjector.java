package com.renvolia.templateapp.view.fragment.ondemand;

/**
     * The interface that is used to abstract the injection.
     */
    public interface OnDemandFragmentInjector {
        /**
         * Implemented by the generated component; filling in the fragment's dependencies.
         */
        void injectOnDemandFragment(OnDemandFragment fragment);
    }
