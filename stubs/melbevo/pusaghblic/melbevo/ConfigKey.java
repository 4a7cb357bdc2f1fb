/* Stand-in for the ad SDK's mark on the field that keys a config module. */
package melbevo.pusaghblic.melbevo;

public @interface ConfigKey {
}
