// Stand-in for the platform's servlet request: gives the output of the response it wraps.
package com.dassault_systemes.catjsystem;

import java.io.IOException;
import java.io.OutputStream;
import javax.servlet.http.HttpServletResponse;

public class CATServletRequest {

   private final HttpServletResponse _response;

   public CATServletRequest(HttpServletResponse response) {
      _response = response;
   }

   public OutputStream getOutput() throws IOException {
      return _response.getOutputStream();
   }

}
