/* Stand-in for the ad SDK's visibility record (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class VisibilityCompat {
}
