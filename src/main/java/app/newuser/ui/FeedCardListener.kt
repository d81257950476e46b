/*
 * Callbacks for a card's like and ignore buttons, given the adapter and the row position.
 */
package app.newuser.ui

interface FeedCardListener {
    fun onLike(adapter: FeedCardAdapter, position: Int)
    fun onIgnore(adapter: FeedCardAdapter, position: Int)
}
