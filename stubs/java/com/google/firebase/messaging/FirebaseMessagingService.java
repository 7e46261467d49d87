package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base class. The real one needs Google's servers
 * and a google-services setup, which can't be had here; nothing delivers messages to it but the
 * code (or a test) that calls onMessageReceived.
 */
public class FirebaseMessagingService extends Service {
  public void onNewToken(String token) {}

  public void onMessageReceived(RemoteMessage remoteMessage) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
