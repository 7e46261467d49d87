package com.google.firebase.iid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase's instance id, which needs Google's servers. It hands out one token per
 * sender id for the life of the process, as the real one keeps a token until it is rotated.
 */
public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private final Map<String, String> tokens = new HashMap<>();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public synchronized String getToken(String senderId, String scope) {
    return tokens.computeIfAbsent(senderId + "/" + scope, k -> UUID.randomUUID().toString());
  }
}
