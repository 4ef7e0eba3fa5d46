package com.renvolia.templateapp.view.fragment.news.newssearch;

/**
     * The interface that is used to abstract the injection.
     */
    public interface NewsSearchFragmentInjector {
        /**
         * Implemented by the generated component; filling in the fragment's dependencies.
         */
        void injectNewsSearchFragment(NewsSearchFragment fragment);
    }
