/*
 * Holds three mutable boolean flags, each true by default.
 */
package melbevo.pusaghblic.melbevo;

public final class FeatureFlags {
  public boolean enabled = true;
  public boolean visible = true;
  public boolean active = true;
}
