/*
 * Starts an embedded Jetty once for the class, on a free port, with the web app from
 * src/main/webapp. It then checks the WfDownloadXMLServlet mapping over real HTTP: one object
 * downloads as an attachment whose XML carries its type and name, and bad paths get a 404 whose
 * page holds the user message.
 */
package com.ds.lcajwfcommon.lcajwfcmnservlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import javax.xml.parsers.DocumentBuilderFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Requests to the web app in an embedded Jetty.
 */
public class WfDownloadXMLServletTest {

   private static Server _server;

   @BeforeClass
   public static void start() throws Exception {
      // Port 0 lets the system pick a free port, and get reads the chosen one from the first
      // connector.
      _server = new Server(0);
      _server.setHandler(new WebAppContext("src/main/webapp", "/"));
      _server.start();
   }

   @AfterClass
   public static void stop() throws Exception {
      _server.stop();
   }

   private static HttpURLConnection get(String path) throws Exception {
      final int port = ((ServerConnector) _server.getConnectors()[0]).getLocalPort();
      return (HttpURLConnection) new URL("http://localhost:" + port + "/WfDownloadXMLServlet/"
            + path).openConnection();
   }

   @Test
   public void downloadsObjectXML() throws Exception {
      final HttpURLConnection conn = get("a200");
      assertEquals(200, conn.getResponseCode());
      assertEquals("text/xml", conn.getContentType());
      // The expected file name is the object name with spaces turned into underscores.
      assertEquals("attachment; filename=\"Review_&_Approval.xml\"",
            conn.getHeaderField("Content-Disposition"));
      final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(conn.getInputStream()).getDocumentElement();
      assertEquals("WfActivity", root.getAttribute("type"));
      assertEquals("Review & Approval", root.getAttribute("name"));
   }

   @Test
   public void refusesWithUserMessage() throws Exception {
      // Each case pairs a path with text the 404 page must contain: the empty path and d300 expect
      // "names no object", and zzz expects the not-found text.
      final String[][] cases = { { "", "names no object" }, { "zzz", "No object was found" },
            { "d300", "names no object" } };
      for (final String[] c : cases) {
         final HttpURLConnection conn = get(c[0]);
         assertEquals(404, conn.getResponseCode());
         // Error bodies come from getErrorStream, and the \A delimiter reads the whole stream as
         // one token.
         final String page = new Scanner(conn.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
         assertTrue(page, page.contains(c[1]));
      }
   }

}
