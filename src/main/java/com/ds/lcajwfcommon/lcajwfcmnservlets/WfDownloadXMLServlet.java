/*
 * Serves an XML download for the data object named by the first segment of the path info.
 * parsePathInfo resolves that object and picks a handler class from the "WFDownloadXML" properties
 * by object type. It creates the handler and passes it the session, request and object, then
 * stores both the object and the handler as request parameters. getFilename and sendData later
 * read the handler back from those parameters, so they depend on parsePathInfo having stored it.
 * Each failure traces the cause, pushes a message from the wfDownloadXMLServlet catalog and
 * returns false.
 */
package com.ds.lcajwfcommon.lcajwfcmnservlets;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajctntmgmt.lcajctntmgmtservlets.DownloadServletBase;
import com.ds.lcajctntmgmt.lcajctntmgmtservlets.LCAServletRequestInfo;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Servlet that downloads the XML of a data object identified by the uuid in
 * the path info.
 */
public class WfDownloadXMLServlet extends DownloadServletBase {

   private static final String TRACE_NAME = "LCAJWfCommon.LCAJWfCmnServlets.WFDownloadXMLServlet";

   private static final String MSG_FILE = "wfDownloadXMLServlet";

   protected static final String DATA_OBJ_PARM = "DataObj";

   protected static final String DOWNLOAD_ITF_IMPL_PARM = "DownloadImpl";

   protected ENOVIDataObject getDataObj(LCAServletRequestInfo reqInfo) {
      // Null is passed as the fallback, so a request that parsePathInfo did not fill gives null.
      return (ENOVIDataObject) reqInfo.getParameter(DATA_OBJ_PARM, null);
   }

   protected DownloadXMLIf getDownloadImpl(LCAServletRequestInfo reqInfo) {
      return (DownloadXMLIf) reqInfo.getParameter(DOWNLOAD_ITF_IMPL_PARM, null);
   }

   protected boolean parsePathInfo(LCAServletRequestInfo reqInfo) {

      final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFDownloadXMLServlet::request");

      try {
         // the first token of the pathInfo is the uuid: "/uuid/..."
         if (reqInfo._pathInfo == null) {
            trace.printError("_pathInfo is null");
            MessageStack.pushErrorMessage(MSG_FILE, "Message.InvalidInput", reqInfo._session);
            return false;
         }

         // The tokenizer skips empty tokens, so "/abc-123/extra" and "//abc-123" both yield
         // "abc-123", while a path of just "/" has no tokens.
         final StringTokenizer st = new StringTokenizer(reqInfo._pathInfo, "/");
         if (!st.hasMoreTokens()) {
            trace.printError("no uuid in _pathInfo: " + reqInfo._pathInfo);
            MessageStack.pushErrorMessage(MSG_FILE, "Message.InvalidInput", reqInfo._session);
            return false;
         }

         // check and make sure the uuid given is valid
         final String uuid = st.nextToken();
         final ENOVIDataObject dataObj = LCAJDialogUtils.getDataObject(reqInfo._session, uuid);
         if (dataObj == null) {
            trace.printError("Failed to get data object from uuid: " + uuid);
            MessageStack.pushErrorMessage(MSG_FILE, "Message.NoDocument", reqInfo._session);
            return false;
         }
         reqInfo.addParameter(DATA_OBJ_PARM, dataObj);

         // get the class that will handle writing the xml...
         final String objType = dataObj.getObjectType();
         // A null default means an unmapped object type gives a null class name, which falls
         // through to the failure branch below.
         final String className = PropertyManager.getStringValue("WFDownloadXML", objType, null);
         trace.println("download impl class = " + className);
         DownloadXMLIf downloadImpl = null;
         try {
            if (className != null) {
               // The configured class needs a public no-argument constructor, and it must
               // implement DownloadXMLIf.
               downloadImpl = (DownloadXMLIf) Class.forName(className).newInstance();
            }
         } catch (Exception e) {
            // Any exception is only traced and leaves downloadImpl null. This covers an unknown
            // class, a failed constructor or a failed cast, and the null check below reports it.
            trace.printError(e);
         }

         // if no download impl can be found then fail...
         if (downloadImpl == null) {
            trace.printError("no download impl for object type: " + objType);
            MessageStack.pushErrorMessage(MSG_FILE, "Message.InvalidInput", reqInfo._session);
            return false;
         }

         // set some info into the download impl, and add the download impl into
         // the request parameters...
         downloadImpl.setSession(reqInfo._session);
         downloadImpl.setRequest(reqInfo._request);
         downloadImpl.setDataObject(dataObj);
         reqInfo.addParameter(DOWNLOAD_ITF_IMPL_PARM, downloadImpl);

         return true;
      } finally {
         // Runs on every return path, including the early failures.
         trace.endMethod();
      }

   }

   @Override
   protected String getMimeType(LCAServletRequestInfo reqInfo) {
      return "text/xml";
   }

   @Override
   protected String getFilename(LCAServletRequestInfo reqInfo) {
      // There is no null check here, so this relies on parsePathInfo having stored a handler.
      return getDownloadImpl(reqInfo).getFilename();
   }

   @Override
   protected void sendData(LCAServletRequestInfo reqInfo) throws IOException {
      final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFDownloadXMLServlet::sendData");

      try {
         // The handler writes the XML straight to the request's output stream.
         getDownloadImpl(reqInfo).writeXML();
      } finally {
         trace.endMethod();
      }

   }

   @Override
   protected String getMsgCatalog(LCAServletRequestInfo reqInfo) {
      return MSG_FILE;
   }

   @Override
   protected boolean forceDownload(LCAServletRequestInfo reqInfo) {
      return true;
   }

}
