/* Stand-in for the ad SDK's ad container, the object an AdBase renders for (only the type is used). */
package melbevo.pusaghblic.melbevo;

public interface AdContainer {
}
