/*
 * Checks that DownloadWorker turns per-item finish and progress reports into calls on the
 * listener. Progress arrives as a percentage of the list's total size. Each failed item gives one
 * error with its url and code. The completion flag is false when an item failed.
 */
package app.download

import app.bio.download.BioResDownloadListener
import app.download.callback.DownloadWorker
import app.download.model.DownloadList
import app.download.model.Item
import app.download.request.DownloadItem
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class DownloadWorkerTest : AppTest() {
    private val progress = mutableListOf<Int>()
    private val errors = mutableListOf<String>()
    private var complete: Boolean? = null

    /**
     * The progress callback keeps only the percentage and ignores its first two arguments.
     */
    private val listener = object : BioResDownloadListener() {
        override fun onDownloadError(url: String, code: Int, message: String?) { errors += "$url $code" }
        override fun onDownloadComplete(success: Boolean) { complete = success }
    }.apply { callback = BioResDownloadListener.ProgressCallback { _, _, p -> progress += p } }

    private fun item(url: String, size: Long) = Item().also { it.url = url; it.size = size }

    @Test
    fun progressAndCompletionReachTheListener() {
        // Constructing DownloaderInitializer fills DownloadGlobals.registry, which is checked
        // next.
        DownloaderInitializer()
        assertNotNull(DownloadGlobals.registry)
        val list = DownloadList().apply { items.add(item("a", 400)); items.add(item("b", 600)) }
        val worker = DownloadWorker(list, listener)
        worker.onFinished(DownloadItem(list.items[0], list.param).apply { success = true })
        worker.onProgress(250)
        // Item a's 400 are done and 250 of b's 600 are in, so 650 of 1000 is 65.
        assertEquals(listOf(65), progress)
        // Code -21, with success left unset, marks b as failed. Completion may arrive later, so
        // the test waits for it.
        worker.onFinished(DownloadItem(list.items[1], list.param).apply { code = -21 })
        waitFor { complete != null }
        assertEquals(listOf("b -21"), errors)
        assertEquals(false, complete)
    }
}
