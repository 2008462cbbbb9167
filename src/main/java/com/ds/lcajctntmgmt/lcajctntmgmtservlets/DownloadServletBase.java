/*
 * Base for servlets that answer a GET with a file. Subclass hooks run in a fixed order on one
 * LCAServletRequestInfo: parsePathInfo first, then getMimeType, forceDownload and getFilename for
 * the headers, and last sendData. Any failure is answered with an error status whose text is the
 * request session's collected messages.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtservlets;

import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.io.IOException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that sends data as a file; a failure answers with the session's messages.
 */
public abstract class DownloadServletBase extends HttpServlet {

   /**
    * Returning false answers 404 with the messages the hook put in the session. It runs before
    * every other hook, so it can store values with addParameter for them.
    */
   protected abstract boolean parsePathInfo(LCAServletRequestInfo reqInfo);

   protected abstract String getMimeType(LCAServletRequestInfo reqInfo);

   protected abstract String getFilename(LCAServletRequestInfo reqInfo);

   protected abstract void sendData(LCAServletRequestInfo reqInfo) throws IOException;

   protected abstract String getMsgCatalog(LCAServletRequestInfo reqInfo);

   protected abstract boolean forceDownload(LCAServletRequestInfo reqInfo);

   @Override
   protected void doGet(HttpServletRequest request, HttpServletResponse response)
         throws IOException {
      final LCAServletRequestInfo reqInfo = new LCAServletRequestInfo(request, response);
      if (!parsePathInfo(reqInfo)) {
         sendMessages(response, HttpServletResponse.SC_NOT_FOUND, reqInfo);
         return;
      }
      // Headers are set before sendData because they can no longer change once body output commits
      // the response.
      response.setContentType(getMimeType(reqInfo));
      response.setHeader("Content-Disposition", (forceDownload(reqInfo) ? "attachment" : "inline")
            + "; filename=\"" + getFilename(reqInfo) + "\"");
      try {
         sendData(reqInfo);
      } catch (IOException e) {
         // An I/O failure while sending becomes the catalog's Message.DownloadFailed text plus a
         // 500.
         MessageStack.pushErrorMessage(getMsgCatalog(reqInfo), "Message.DownloadFailed",
               reqInfo._session);
         sendMessages(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, reqInfo);
      }
   }

   private void sendMessages(HttpServletResponse response, int status, LCAServletRequestInfo reqInfo)
         throws IOException {
      // Messages are joined by single spaces, and a session without messages gives an empty error
      // text.
      response.sendError(status, String.join(" ", reqInfo._session.getMessages()));
   }

}
