/*
 * Contract for an XML download writer: setters supply a session, a request and a data object, and
 * getFilename and writeXML give the download's name and body.
 */
package com.ds.lcajwfcommon.lcajwfcmnservlets;

import com.dassault_systemes.catjsystem.CATServletRequest;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.io.IOException;

/**
 * Writes the XML of one data object.
 */
public interface DownloadXMLIf {

   void setSession(CATSession session);

   void setRequest(CATServletRequest request);

   void setDataObject(ENOVIDataObject dataObj);

   String getFilename();

   void writeXML() throws IOException;

}
