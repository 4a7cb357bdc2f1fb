/*
 * Declares an empty interface, so implementing it only tags a type.
 */
package melbevo.pusaghblic.melbevo;

public interface Marker {
}
