/*
 * Base class for XML download handlers. The servlet calls the three setters first, giving the
 * handler a session, a request and the data object. getFilename builds the download name from the
 * object's name, and getWriter wraps the request's output stream as UTF-8 text for the handler's
 * XML. The writeXML method the servlet calls is not implemented here.
 */
package com.ds.lcajwfcommon.lcajwfcmnservlets;

import com.dassault_systemes.catjsystem.CATServletRequest;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public abstract class DownloadXMLBase implements DownloadXMLIf {

   protected CATSession _session;

   private CATServletRequest _request;

   protected ENOVIDataObject _dataObj;

   public void setSession(CATSession session) {
      _session = session;
   }

   public void setRequest(CATServletRequest request) {
      _request = request;
   }

   public void setDataObject(ENOVIDataObject dataObj) {
      _dataObj = dataObj;
   }

   public String getFilename() {

      String name = _dataObj.getObjectName();
      // Only spaces change: an object named "Order Form v2" becomes "Order_Form v2" →
      // "Order_Form_v2.xml"; other characters pass through unchanged.
      name = name.replace(' ', '_');
      return name + ".xml";
   }

   protected PrintWriter getWriter() throws IOException, UnsupportedEncodingException {
      final OutputStream os = _request.getOutput();
      final OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
      final BufferedWriter bw = new BufferedWriter(writer);
      // The writer buffers its output, so the caller must flush or close it or the XML may never
      // reach the response.
      return new PrintWriter(bw);
   }

}
