/* Stand-in for the ad SDK's style of a native ad asset (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class AssetStyle {
}
