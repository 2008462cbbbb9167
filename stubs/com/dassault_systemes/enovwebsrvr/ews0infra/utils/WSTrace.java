// Stand-in for the platform's method trace: prints to standard error.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace {

   private final String _method;

   WSTrace(String method) {
      _method = method;
      System.err.println(_method + " start");
   }

   public void println(String text) {
      System.err.println(_method + ": " + text);
   }

   public void printError(String text) {
      System.err.println(_method + " ERROR: " + text);
   }

   public void printError(Exception e) {
      printError(e.toString());
   }

   public void endMethod() {
      System.err.println(_method + " end");
   }

}
