/*
 * Holds an affinity score for one user id, both kept as nullable strings.
 */
package com.evrano.sanaig.library.model

data class AffinityInfo(
  var score: String? = null,
  var userId: String? = null
)
