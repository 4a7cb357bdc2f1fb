/*
 * Runnable that, when run, passes the map given at construction to deliver on the owning task's
 * listener.
 */
package melbevo.pusaghblic.melbevo;

import java.util.Map;

public final class DeliveryRunnable
  implements Runnable
{
  public final DeliveryTask owner;
  public final Map map;
  
  public DeliveryRunnable(DeliveryTask owner, Map map)
  {
    this.owner = owner;
    this.map = map;
  }
  
  @Override
  public final void run()
  {
    owner.listener.deliver(map);
  }
}
