package com.renvolia.templateapp.view.fragment.news.newsfeed;

/**
     * The interface that is used to abstract the injection.
     */
    public interface NewsFeedFragmentInjector {
        /**
         * Implemented by the generated component; filling in the fragment's dependencies.
         */
        void injectNewsFeedFragment(NewsFeedFragment fragment);
    }
