/* Stand-in for the ad SDK's style of a layout node (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class NodeStyle {
}
