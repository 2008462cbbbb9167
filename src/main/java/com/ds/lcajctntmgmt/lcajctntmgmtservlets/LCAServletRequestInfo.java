/*
 * Bundles the path info, a fresh session and a platform request that wraps the response, plus a
 * name-to-object map the download hooks use to pass values between calls.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtservlets;

import com.dassault_systemes.catjsystem.CATServletRequest;
import com.dassault_systemes.catjsystem.CATSession;

import java.util.HashMap;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One request to a download servlet, with parameters that its hooks hand on.
 */
public class LCAServletRequestInfo {

   public final String _pathInfo;

   /**
    * Each instance gets its own session, so messages pushed during one request stay with it.
    */
   public final CATSession _session = new CATSession();

   public final CATServletRequest _request;

   private final Map<String, Object> _parameters = new HashMap<>();

   public LCAServletRequestInfo(HttpServletRequest request, HttpServletResponse response) {
      // The servlet API gives null here when the URL has no extra path after the servlet mapping.
      _pathInfo = request.getPathInfo();
      _request = new CATServletRequest(response);
   }

   /**
    * Gives defaultValue only for a name never added; a name added with a null value gives null.
    */
   public Object getParameter(String name, Object defaultValue) {
      return _parameters.getOrDefault(name, defaultValue);
   }

   /**
    * Adding a name again replaces its earlier value.
    */
   public void addParameter(String name, Object value) {
      _parameters.put(name, value);
   }

}
