// Stand-in for the platform's data object: what the download reads of it.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIDataObject {

   String getObjectName();

   String getObjectType();

}
