// Stand-in for the platform's settings: section "X" is X.properties on the classpath.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PropertyManager {

   public static String getStringValue(String section, String key, String defaultValue) {
      try {
         return ResourceBundle.getBundle(section).getString(key);
      } catch (MissingResourceException e) {
         return defaultValue;
      }
   }

}
