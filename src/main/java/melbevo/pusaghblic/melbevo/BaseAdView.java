/*
 * FrameLayout base whose view type is fixed at construction; subclasses implement bind, which
 * receives a payload, view settings, a size and a callback.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView
  extends FrameLayout
{
  public final int viewType;
  
  public BaseAdView(Context context, int viewType)
  {
    super(context);
    this.viewType = viewType;
  }
  
  public final int getType()
  {
    return viewType;
  }
  
  public abstract void bind(AdPayload payload, ViewSettings settings, int width, int height, Callback callback);
  
  public interface Callback {}
}
