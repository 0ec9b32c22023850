/*
 * Checks that ReversePublixInterceptor builds the right Play Call, meaning the HTTP method and the
 * URL, for each publix endpoint. Each test asks the router for a Call and compares it, as one
 * "METHOD url" string, with the expected text. The later tests cover rules shared by all
 * endpoints: how the prefix is joined, leaving out default arguments, and encoding file names.
 */
package controllers.publix

import org.junit.Assert.assertEquals
import org.junit.Test
import play.api.mvc.Call

class ReversePublixInterceptorTest {

  private val router = new ReversePublixInterceptor("/")

  private def assertCall(method: String, url: String, call: Call): Unit =
    // Method and URL are joined into one string, so a mismatch in either shows up in a single
    // failure message.
    assertEquals(s"$method $url", s"${call.method} ${call.url}")

  // One test a job, each with the values its defaults would leave out given explicitly.

  @Test def startStudy(): Unit =
    assertCall("GET", "/publix/5/start?batchId=7", router.startStudy(5, 7))

  @Test def startComponent(): Unit =
    assertCall("GET", "/publix/1/2/start?srid=3&message=hi", router.startComponent(1, 2, 3, "hi"))

  @Test def getInitData(): Unit =
    assertCall("GET", "/publix/1/2/initData?srid=3", router.getInitData(1, 2, 3))

  @Test def submitResultData(): Unit =
    // This has the same path as appendResultData, so only the method, PUT here and POST there,
    // tells the two apart.
    assertCall("PUT", "/publix/1/2/resultData?srid=3", router.submitResultData(1, 2, 3))

  @Test def appendResultData(): Unit =
    assertCall("POST", "/publix/1/2/resultData?srid=3", router.appendResultData(1, 2, 3))

  @Test def uploadResultFile(): Unit =
    assertCall("POST", "/publix/1/2/files/data.txt?srid=3", router.uploadResultFile(1, 2, 3, "data.txt"))

  @Test def downloadResultFile(): Unit =
    assertCall("GET", "/publix/1/files/data.txt?srid=3&componentId=2",
      router.downloadResultFile(1, 3, "data.txt", java.util.Optional.of(2L)))

  @Test def setStudySessionData(): Unit =
    assertCall("POST", "/publix/1/studySessionData?srid=3", router.setStudySessionData(1, 3))

  @Test def heartbeat(): Unit =
    assertCall("POST", "/publix/1/heartbeat?srid=3", router.heartbeat(1, 3))

  @Test def log(): Unit =
    assertCall("POST", "/publix/1/2/log?srid=3", router.log(1, 2, 3))

  @Test def abortStudy(): Unit =
    assertCall("GET", "/publix/1/abort?srid=2&message=stop", router.abortStudy(1, 2, "stop"))

  @Test def finishStudy(): Unit =
    // The URL keeps the parameter order srid, successful, message.
    assertCall("GET", "/publix/3/end?srid=9&successful=false&message=bye", router.finishStudy(3, 9, false, "bye"))

  // The rules the jobs rest on.

  @Test def prefixWithoutSlashGetsOne(): Unit =
    // The router adds a slash after "/app", which gives "/app/publix/1/heartbeat" rather than
    // "/apppublix/1/heartbeat".
    assertCall("POST", "/app/publix/1/heartbeat?srid=3", new ReversePublixInterceptor("/app").heartbeat(1, 3))

  @Test def defaultsAreLeftOutOfTheUrl(): Unit = {
    assertCall("GET", "/publix/5/start", router.startStudy(5))
    assertCall("GET", "/publix/1/2/start?srid=3", router.startComponent(1, 2, 3))
    assertCall("GET", "/publix/1/abort?srid=2", router.abortStudy(1, 2))
    assertCall("GET", "/publix/3/end?srid=9", router.finishStudy(3, 9))
  }

  @Test def filenameStaysOnePathSegment(): Unit =
    // The slash in "a/b" becomes %2F, so the name stays one path segment.
    assertCall("POST", "/publix/1/2/files/a%2Fb?srid=3", router.uploadResultFile(1, 2, 3, "a/b"))

  @Test def emptyComponentIdLeavesNoParameter(): Unit =
    // An empty Optional adds no componentId, so only srid is left in the query.
    assertCall("GET", "/publix/1/files/data.txt?srid=3",
      router.downloadResultFile(1, 3, "data.txt", java.util.Optional.empty[java.lang.Long]()))
}
