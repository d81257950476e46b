/*
 * Immutable event payload carrying affinity info, which defaults to null.
 */
package app.inject.main.profile

import com.evrano.sanaig.library.model.AffinityInfo

data class AffinityState(val affinityInfo: AffinityInfo? = null)
