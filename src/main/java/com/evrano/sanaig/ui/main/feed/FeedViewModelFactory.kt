package com.evrano.sanaig.ui.main.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.client.shared.domain.FeedUseCase

class FeedViewModelFactory(private val feedUseCase: FeedUseCase)
    : ViewModelProvider.Factory {

    /**
     * Returns a FeedViewModel whatever modelClass asks for; the cast to T is unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FeedViewModel(feedUseCase) as T
    }
}
