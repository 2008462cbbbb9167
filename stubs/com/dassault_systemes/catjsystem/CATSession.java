// Stand-in for the platform's user session, one per request (no sign-in): the user's messages.
package com.dassault_systemes.catjsystem;

import java.util.ArrayList;
import java.util.List;

public class CATSession {

   private final List<String> _messages = new ArrayList<>();

   public void addMessage(String message) {
      _messages.add(message);
   }

   public List<String> getMessages() {
      return _messages;
   }

}
