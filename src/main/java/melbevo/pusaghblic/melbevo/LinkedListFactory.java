/*
 * Returns a new empty LinkedList on each create call; AdResponse uses it for ads.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;

import java.util.LinkedList;

public final class LinkedListFactory
  implements adsdk.internal.util.json.factory.ObjectFactory
{
  @Override
  @NonNull
  public final Object create()
  {
    return new LinkedList<>();
  }
}
