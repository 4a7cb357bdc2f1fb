/* Stand-in for the ad SDK's view settings a view binds with (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class ViewSettings {
}
