package app.core.shared.ui.main.message

/** The favourites list has the same states as the affinity-contacts list. */
typealias FavContactViewState = shared.app.core.ui.main.message.AffinityContactViewState
