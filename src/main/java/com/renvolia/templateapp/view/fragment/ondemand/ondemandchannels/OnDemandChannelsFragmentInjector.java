package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels;

/**
     * The interface that is used to abstract the injection.
     */
    public interface OnDemandChannelsFragmentInjector {
        /**
         * Implemented by the generated component; filling in the fragment's dependencies.
         */
        void injectOnDemandChannelsFragment(OnDemandChannelsFragment fragment);
    }
