/*
 * Creates a FeedViewModel with the given feed config for whatever class is requested; modelClass
 * is not checked, so the cast is unchecked.
 */
package com.evrano.sanaig.ui.main.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.session.FeedConfig

class FeedViewModelFactory(private val feedUseCase: FeedConfig)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedViewModel(feedUseCase) as T
    }
}
