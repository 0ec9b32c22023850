/*
 * Builds Play Call values (HTTP verb plus URL) for the publix endpoints, so callers can get a URL
 * from typed ids instead of writing path strings by hand. Every method joins the same parts: the
 * prefix, a separator from _defaultPrefix, a "publix/" path whose id and filename segments are
 * bound through PathBindable and dynamicString, and a query string from queryString. Optional
 * query parameters are passed as None when they hold their default value, and those are left out
 * of the URL. No state is shared apart from the by-name prefix, which is evaluated again on every
 * call.
 */
package controllers.publix

import play.api.mvc.{Call, PathBindable, QueryStringBindable}

// Reverse router for the PublixInterceptor controller
class ReversePublixInterceptor(_prefix: => String) {

  /**
   * Adds a "/" only when the prefix lacks one, so the URL never gets a double slash: prefix "/"
   * gives "/publix/...", and prefix "/app" gives "/app/publix/...".
   */
  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * Gives the same URL as submitResultData, for example "/publix/5/7/resultData?srid=9", but with
   * POST rather than PUT, so the two are told apart only by the verb.
   */
  def appendResultData(studyId:Long, componentId:Long, srid:Long): Call = {
    Call(
      "POST", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/resultData" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

  /**
   * The filename goes through a String PathBindable and dynamicString, so it is encoded as a
   * single path segment rather than pasted in raw.
   */
  def uploadResultFile(studyId:Long, componentId:Long, srid:Long, filename:String): Call = {
    Call(
      "POST", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/files/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("filename", filename)) + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

  /**
   * Unlike the other result-file routes, componentId is an optional query parameter here, not a
   * path segment. It is always handed to the Optional bindable, which decides what an empty value
   * turns into.
   */
  def downloadResultFile(studyId:Long, srid:Long, filename:String, componentId:java.util.Optional[java.lang.Long]): Call = {
    Call(
      "GET", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/files/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("filename", filename)) + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid)), Some(implicitly[QueryStringBindable[java.util.Optional[java.lang.Long]]].unbind("componentId", componentId))))
    )
  }
    

  def submitResultData(studyId:Long, componentId:Long, srid:Long): Call = {
    Call(
      "PUT", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/resultData" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

  /**
   * A null message becomes None, so the URL carries only srid, for example
   * "/publix/5/abort?srid=9".
   */
  def abortStudy(studyId:Long, srid:Long, message:String = null): Call = {
    Call(
      "GET", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/abort" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid)), (if(message == null) None else Some(implicitly[QueryStringBindable[String]].unbind("message", message)))))
    )
  }
    

  /**
   * Only values that differ from the defaults are written: successful=true is left out and false
   * adds "successful=false". With message null as well, the URL is just "/publix/5/end?srid=9".
   */
  def finishStudy(studyId:Long, srid:Long, successful:Boolean = true, message:String = null): Call = {
    Call(
      "GET", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/end" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid)), (if(successful == true) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("successful", successful))), (if(message == null) None else Some(implicitly[QueryStringBindable[String]].unbind("message", message)))))
    )
  }
    

  def heartbeat(studyId:Long, srid:Long): Call = {
    Call(
      "POST", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/heartbeat" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

  def setStudySessionData(studyId:Long, srid:Long): Call = {
    Call(
      "POST", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/studySessionData" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

  /**
   * A batchId of -1 is the default and leaves the query string empty, giving "/publix/5/start".
   * Any other value, 3 for instance, gives "/publix/5/start?batchId=3".
   */
  def startStudy(studyId:Long, batchId:Long = -1L): Call = {
    Call(
      "GET", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/start" + play.core.routing.queryString(List((if(batchId == -1L) None else Some(implicitly[QueryStringBindable[Long]].unbind("batchId", batchId)))))
    )
  }
    

  def log(studyId:Long, componentId:Long, srid:Long): Call = {
    Call(
      "POST", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/log" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

  /**
   * Follows the same rule as abortStudy: the message is added only when it is not null, after
   * srid.
   */
  def startComponent(studyId:Long, componentId:Long, srid:Long, message:String = null): Call = {
    Call(
      "GET", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/start" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid)), (if(message == null) None else Some(implicitly[QueryStringBindable[String]].unbind("message", message)))))
    )
  }
    

  def getInitData(studyId:Long, componentId:Long, srid:Long): Call = {
    Call(
      "GET", 
      _prefix + { _defaultPrefix } + "publix/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/initData" + play.core.routing.queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("srid", srid))))
    )
  }
    

}
