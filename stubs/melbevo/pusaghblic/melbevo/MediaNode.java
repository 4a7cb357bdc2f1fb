/* Stand-in for the ad SDK's media node (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class MediaNode {
}
