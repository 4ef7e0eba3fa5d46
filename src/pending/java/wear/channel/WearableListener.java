/*
 * Binder interface through which listener events are delivered, covering data, message, node,
 * peer, connection and channel events plus incoming requests. Every method may throw
 * RemoteException, since an implementation can be a proxy forwarding calls to another process.
 */
package wear.channel;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

/** a callback of receiver WearableListener. */
public interface WearableListener extends IInterface {
  public void onDataChanged(DataHolder dataHolder)  throws RemoteException;
  public void onMessageReceived(ChannelNodesList channelNodesList)  throws RemoteException;
  public void onConnectedNodesChanged(List list)  throws RemoteException;
  public void onPeerConnected(ChannelDataEvent channelDataEvent)  throws RemoteException;
  public void onPeerDisconnected(ChannelDataEvent channelDataEvent)  throws RemoteException;
  public void onConnectionInfo(ChannelEventListenerProxy channelEventListenerProxy)  throws RemoteException;
  public void onChannelOpened(ChannelInfo channelInfo)  throws RemoteException;
  public void onChannelClosed(ChannelCloseEvent channelCloseEvent)  throws RemoteException;
  public void onInputClosed(ChannelEvent channelEvent)  throws RemoteException;
  public void onOutputClosed(ChannelPayload channelPayload)  throws RemoteException;
  /**
   * Unlike onMessageReceived, a request also carries a ChannelSender, the type
   * MessageRequestHandler passes to its completion path.
   */
  public void onRequestReceived(ChannelNodesList channelNodesList, ChannelSender channelSender)  throws RemoteException;
}
