/* Stand-in for the ad SDK's listener of a drawn shape (only the type is used). */
package melbevo.pusaghblic.melbevo;

public interface ShapeListener {
}
