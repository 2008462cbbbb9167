/*
 * Writes an XML declaration and one empty DataObject element whose type and name attributes come
 * from the data object, through the inherited writer.
 */
package com.ds.lcajwfcommon.lcajwfcmnservlets;

import java.io.IOException;
import java.io.PrintWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the data object as one XML element that carries its type and name.
 */
public class WfDownloadXMLImpl extends DownloadXMLBase {

   public void writeXML() throws IOException {
      final PrintWriter pw = getWriter();
      try {
         // StAX escapes attribute text, so a name such as Review & Approval is written as Review
         // &amp; Approval.
         final XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(pw);
         xml.writeStartDocument();
         xml.writeEmptyElement("DataObject");
         xml.writeAttribute("type", _dataObj.getObjectType());
         xml.writeAttribute("name", _dataObj.getObjectName());
         // writeEndDocument closes the element still open for attributes; flushing both writers
         // pushes the text out before writeXML returns.
         xml.writeEndDocument();
         xml.flush();
      } catch (XMLStreamException e) {
         // Stream errors are rewrapped as IOException, the only checked exception writeXML may
         // throw.
         throw new IOException(e);
      }
      pw.flush();
   }

}
