/*
 * Compares dotted version strings part by part as integers. isNewerVersion walks the shared
 * leading parts and returns at the first numeric difference. isSameVersion needs equal part counts
 * and every part numeric and equal.
 */
package app.session

class VersionComparator {
    fun isNewerVersion(newVersion: String, oldVersion: String): Boolean {
        val newParts = newVersion.split("\\.".toRegex())
        val oldParts = oldVersion.split("\\.".toRegex())
        val minCount = Math.min(newParts.size, oldParts.size)
        for (i in 0 until minCount) {
            // Empty or non-numeric parts are skipped rather than compared. For example, 1.10
            // against 1.9 gives true at 10 > 9, and 1.b.3 against 1.a.2 skips the letters and
            // gives true at the third part.
            if (newParts[i].isNotEmpty() && oldParts[i].isNotEmpty()) {
                try {
                    val newCode = Integer.parseInt(newParts[i])
                    val oldCode = Integer.parseInt(oldParts[i])
                    if (newCode > oldCode) return true
                    if (newCode < oldCode) return false
                } catch (t: Throwable) {}
            }
        }
        // When all shared parts tie, the result is true only if newVersion has more parts. For
        // example, 1.2.0 against 1.2 gives true.
        return newParts.size > minCount
    }

    fun isSameVersion(versionA: String, versionB: String): Boolean {
        val partsA = versionA.split("\\.".toRegex())
        val partsB = versionB.split("\\.".toRegex())
        // "1.0" and "1.0.0" have two and three parts, so they never count as the same here.
        if (partsA.size != partsB.size) return false
        for (i in partsA.indices) {
            try {
                val codeA = Integer.parseInt(partsA[i])
                val codeB = Integer.parseInt(partsB[i])
                if (codeB != codeA) return false
            } catch (t: Throwable) {
                // A non-numeric part gives false even when both strings hold the same text;
                // "1.beta" against "1.beta" is false.
                return false
            }
        }
        return true
    }
}
