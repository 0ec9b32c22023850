package examples

import controllers.publix.ReversePublixInterceptor

// Prints a few Calls of the reverse router under the prefix given as the first argument ("/" when none).
object PrintCalls {
  def main(args: Array[String]): Unit = {
    val router = new ReversePublixInterceptor(args.headOption.getOrElse("/"))
    Seq(
      router.startStudy(5, 7),
      router.startComponent(5, 2, 9),
      router.submitResultData(5, 2, 9),
      router.uploadResultFile(5, 2, 9, "results.csv"),
      router.finishStudy(5, 9)
    ).foreach(call => println(s"${call.method} ${call.url}"))
  }
}
