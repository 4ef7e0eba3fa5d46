/*
 * Reacts to a request Task finishing: on success its result, cast to a byte array, goes to
 * sendCompleted with true; on failure access$24900 is called on the sender instead.
 */
package wear.channel;

import tasks.OnCompleteListener;
import tasks.Task;

/** An on-complete callback to notify the caller of a handled request. */
public final class ResponseCompleteListener implements OnCompleteListener {
  public final ChannelSender callback;

  public ResponseCompleteListener(ChannelSender channelSender) {
    this.callback = channelSender;
  }

  @Override
  public final void onComplete(Task task) {
    ChannelSender channelSender = this.callback;
    if (task.isSuccessful()) {
      ChannelListenerRegistration.sendCompleted(channelSender, true, (byte[]) task.getResult());
    } else {
      task.getException();
      ChannelListenerRegistration.access$24900(channelSender);
    }
  }
}
