/* Stand-in for the ad SDK's owner of timers (only the type is used). */
package melbevo.pusaghblic.melbevo;

public interface TimerOwner {
}
