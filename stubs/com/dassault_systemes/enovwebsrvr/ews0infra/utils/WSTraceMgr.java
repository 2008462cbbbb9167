// Stand-in for the platform's trace manager: starts a trace that prints to standard error.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr {

   public static WSTrace startMethod(String traceName, String method) {
      return new WSTrace(traceName + " " + method);
   }

}
