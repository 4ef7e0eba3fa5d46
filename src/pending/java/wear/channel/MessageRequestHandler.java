/*
 * Delivers a received request to an OnRequestListener and routes its answer to the sender; the
 * listener's Task is watched by a ResponseCompleteListener, while a null Task or a failed delivery
 * both lead to the same access$24900 call on the sender.
 */
package wear.channel;

import com.google.android.gms.common.api.internal.ListenerHolder;

import wearable.MessageClient;

import tasks.Task;

/** Listener callback for handling on-request callbacks. */
final class MessageRequestHandler implements ListenerHolder.Notifier {
  final ChannelSender callback;
  final ChannelNodesList event;

  MessageRequestHandler(ChannelNodesList channelNodesList, ChannelSender channelSender) {
    this.event = channelNodesList;
    this.callback = channelSender;
  }

  @Override
  public final void notifyListener(Object obj) {
    Task onRequest = ((MessageClient.OnRequestListener) obj).onRequest(this.event.getSourceNodeId(), this.event.getPath(), this.event.getData());
    if (onRequest == null) {
      // Returning here keeps a null Task from being dereferenced below.
      ChannelListenerRegistration.access$24900(this.callback);
      return;
    }
    ChannelSender channelSender = this.callback;
    onRequest.addOnCompleteListener(new ResponseCompleteListener(channelSender));
  }

  @Override
  public final void onNotifyListenerFailed() {
    ChannelListenerRegistration.access$24900(this.callback);
  }
}
