/*
 * Holds a layout node's attributes plus tracking events fired by name. The shorter constructors
 * chain to the five-argument one, which sets the defaults; apply with a name sends each matching
 * event, its url passed through UrlMacros.expand, to the Tracker instance.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LayoutNode
{
  public String name;
  public String role;
  public String kind;
  public NodeStyle style;
  public Object tag;
  public boolean visible;
  public int sortOrder;
  public String text;
  public int state;
  public int margin;
  public int flags;
  public int priority;
  public int zIndex;
  public int position;
  public LayoutNode parent;
  public List<TrackingEvent> children;
  public Map<String, Object> properties;
  public String key;
  public String testId;
  public Object data;
  public String title;
  public String description;
  public int weight;
  public LayoutNode nextSibling;
  
  public LayoutNode()
  {
    this("", "root", "CONTAINER", new NodeStyle());
  }
  
  public LayoutNode(String name, String role, String kind, NodeStyle style)
  {
    this(name, role, kind, style, new LinkedList<>());
  }
  
  /**
   * The events are copied into a fresh list, so later changes to the caller's list don't reach
   * this node; parent, key, title, description, data, weight and nextSibling keep Java defaults.
   */
  public LayoutNode(String name, String role, String kind, NodeStyle style, List<TrackingEvent> events)
  {
    this.name = name;
    this.role = role;
    this.kind = kind;
    this.style = style;
    tag = null;
    visible = false;
    sortOrder = 0;
    text = "";
    state = 0;
    margin = 0;
    flags = 0;
    priority = 2;
    zIndex = 0;
    position = -1;
    testId = "";
    new JSONObject();
    children = new LinkedList<>();
    children.addAll(events);
    properties = new HashMap<>();
  }
  
  public static void apply(@NonNull TrackingEvent event, @Nullable Map<String, String> macros)
  {
    Tracker.getInstance().send(UrlMacros.expand(event.url, macros), event.payload, true);
  }
  
  public final void setTestId(String value)
  {
    // Surrounding whitespace is dropped, and a null value throws NullPointerException from trim.
    testId = value.trim();
  }
  
  public final void apply(String eventName, @Nullable Map<String, String> macros)
  {
    if (children.size() == 0) {
      return;
    }
    // Each event whose name matches is sent, so duplicates fire once per entry; an unknown name
    // sends nothing.
    for (TrackingEvent event : children)
    {
      if (eventName.equals(event.name)) {
        apply(event, macros);
      }
    }
  }
  
  public final void setKey(@NonNull String value)
  {
    key = value.trim();
  }
}
