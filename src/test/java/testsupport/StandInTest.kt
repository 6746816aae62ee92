package testsupport

import java.io.File
import java.nio.file.Files
import org.junit.After
import stubserver.StubServer

/**
 * The set-up the stand-in tests share: the stand-in web services' [server], started on [folder] (a new temp data folder
 * unless the test names one) before the test's own fields, and stopped after the test's own @After, with the app's
 * acma.stub.url setting cleared. With [setUrl] the setting names the server from the start; without, the test sets it
 * when it starts its Koin container.
 */
abstract class StandInTest(protected val folder: File = Files.createTempDirectory("stub").toFile(), setUrl: Boolean = false) {
    protected val server = StubServer(folder).start().also { if (setUrl) System.setProperty("acma.stub.url", it.url) }

    @After
    fun stopStandIn() {
        server.stop()
        System.clearProperty("acma.stub.url")
    }
}
