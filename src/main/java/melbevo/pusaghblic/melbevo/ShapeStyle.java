/*
 * Holds mutable drawing settings for a shape: position, offset, pivot and size as Points, the
 * start marker and line style names, the stroke and fill colours, a stroke width of 10 and an
 * optional listener. The constructors replace empty colour strings with defaults, so a new style
 * never starts with an empty colour.
 */
package melbevo.pusaghblic.melbevo;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class ShapeStyle {
    public String fillColor;
    public String fillType;
    public String lineStyle;
    public ShapeListener listener;
    public Point offset;
    public Point pivot;
    public Point position;
    public Point size;
    public String startMarker;
    public String strokeColor;
    public float strokeWidth;

    /**
     * Passes "fill" as the fill type to the full constructor.
     */
    public ShapeStyle(int posX, int posY, int offsetX, int offsetY, int pivotX, int pivotY, int width, int height, String startMarker, String lineStyle, @NonNull String strokeColor, @NonNull String fillColor, @Nullable ShapeListener listener) {
        this(posX, posY, offsetX, offsetY, pivotX, pivotY, width, height, "fill", startMarker, lineStyle, strokeColor, fillColor, listener);
    }

    public String normalizedFillColor() {
        // Locale.US keeps the result the same on any device, so "#FF00AAbb" becomes "#ff00aabb".
        return fillColor.toLowerCase(Locale.US);
    }

    public ShapeStyle(int posX, int posY, int offsetX, int offsetY, int pivotX, int pivotY, int width, int height, String fillType, String startMarker, String lineStyle, @NonNull String strokeColor, @NonNull String fillColor, @Nullable ShapeListener listener) {
        this.offset = new Point(offsetX, offsetY);
        this.size = new Point(width, height);
        this.position = new Point(posX, posY);
        this.pivot = new Point(pivotX, pivotY);
        this.startMarker = startMarker;
        this.lineStyle = lineStyle;
        this.strokeWidth = 10.0f;
        this.fillType = fillType;
        // An empty stroke becomes opaque black and an empty fill becomes fully transparent; a null
        // string throws NullPointerException at length().
        this.strokeColor = strokeColor.length() == 0 ? "#ff000000" : strokeColor;
        this.fillColor = fillColor.length() == 0 ? "#00000000" : fillColor;
        this.listener = listener;
    }

    /**
     * Uses the same colour defaults as the full constructor and places every Point at the origin.
     */
    public ShapeStyle() {
        this.offset = new Point(0, 0);
        this.position = new Point(0, 0);
        this.size = new Point(0, 0);
        this.pivot = new Point(0, 0);
        this.startMarker = "none";
        this.lineStyle = "straight";
        this.fillType = "fill";
        this.listener = null;
        this.strokeWidth = 10.0f;
        this.strokeColor = "#ff000000";
        this.fillColor = "#00000000";
    }
}
