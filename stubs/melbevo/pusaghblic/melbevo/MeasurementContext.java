/* Stand-in for the ad SDK's measurement context (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class MeasurementContext {
}
