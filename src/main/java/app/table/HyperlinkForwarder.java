/*
 * Passes hyperlink events from a text component to another listener. Each event is rebuilt as a
 * LabelHyperlinkEvent whose source is the stored view event's source, and the label is attached to
 * it.
 */
package app.table;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkForwarder implements HyperlinkListener
{
  private final TextLabel label;
  private final HyperlinkListener callback;
  private final ViewEvent sourceEvent;
  private final HyperlinkSupport owner;
  
  HyperlinkForwarder(HyperlinkSupport owner, HyperlinkListener listener, ViewEvent sourceEvent, TextLabel label)
  {
    this.owner = owner;
    this.callback = listener;
    this.sourceEvent = sourceEvent;
    this.label = label;
  }
  
  /**
   * The type, URL, description and element are copied over; only the source changes, and the label
   * is added.
   */
  public void hyperlinkUpdate(HyperlinkEvent e) {
    this.callback.hyperlinkUpdate(new LabelHyperlinkEvent(this.sourceEvent.getSource(), e.getEventType(), e.getURL(), e.getDescription(), e.getSourceElement(), this.label));
  }
}
