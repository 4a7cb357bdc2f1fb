/*
 * Declares no members, so implementing it only marks a type.
 */
package melbevo.pusaghblic.melbevo;

public interface AdMarker {}
