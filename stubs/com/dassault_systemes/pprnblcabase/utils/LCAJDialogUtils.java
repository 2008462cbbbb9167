// Stand-in for the platform's database: reads stubs/dataobjects.properties at each call.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class LCAJDialogUtils {

   public static ENOVIDataObject getDataObject(CATSession session, String uuid) {
      final Properties objects = new Properties();
      try (InputStream in = new FileInputStream("stubs/dataobjects.properties")) {
         objects.load(in);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      final String type = objects.getProperty(uuid + ".type");
      final String name = objects.getProperty(uuid + ".name");
      if (type == null) {
         return null;
      }
      return new ENOVIDataObject() {
         public String getObjectName() {
            return name;
         }

         public String getObjectType() {
            return type;
         }
      };
   }

}
