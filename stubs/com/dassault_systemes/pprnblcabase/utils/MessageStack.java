// Stand-in for the platform's user messages: catalog "X" is X.properties on the classpath.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

import java.util.ResourceBundle;

public class MessageStack {

   public static void pushErrorMessage(String catalog, String key, CATSession session) {
      session.addMessage(ResourceBundle.getBundle(catalog).getString(key));
   }

}
